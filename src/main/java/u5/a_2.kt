package u5

import org.koin.core.qualifier.StringQualifier

/** The root scope's qualifier (Koin keeps its own internal), under the name the app's Koin code uses. */
object a_2 {
    @JvmField
    val e = StringQualifier("_root_")
}
