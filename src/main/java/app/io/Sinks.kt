package app.io

import java.io.Closeable

/** A sink that can be closed. */
interface ClosableSink : Closeable

/** The object whose monitor serializes a sink's writes and its close. */
interface SyncSink
