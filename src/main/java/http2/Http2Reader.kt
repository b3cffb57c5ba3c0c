package http2

/** Reads frames for [connection]. */
class Http2Reader(val connection: Http2Connection)
