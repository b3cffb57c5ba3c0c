package clock

/** The server's time as seen from this device: local time plus the offset last measured. */
class ServerClock {
    var offsetMillis = 0L

    fun sync(serverMillis: Long) {
        offsetMillis = serverMillis - System.currentTimeMillis()
    }

    fun now(): Long = System.currentTimeMillis() + offsetMillis
}
