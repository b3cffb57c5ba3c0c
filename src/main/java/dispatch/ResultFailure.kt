package dispatch

// A failed result value carrying its exception
class ResultFailure(@JvmField val exception: Throwable)
