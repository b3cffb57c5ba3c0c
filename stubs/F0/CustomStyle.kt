// Stand-in for the maker's ad module: the colours an ad's button is drawn in.
package F0

class CustomStyle {
    var buttonColor: Int = 0xFF6A3DE8.toInt()
    var buttonBorderColor: Int = 0xFF6A3DE8.toInt()
}
