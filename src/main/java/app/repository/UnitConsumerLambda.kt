package app.repository

/**
 * Callback that ignores its argument; both instances behave the same.
 */
internal class UnitConsumerLambda(val index: Int) : Function1<Any, Unit> {

    override fun invoke(it: Any) {}

    /**
     * index only tells the two instances apart; invoke never reads it.
     */
    companion object {
        val INSTANCE = UnitConsumerLambda(0)
        val OTHER_INSTANCE = UnitConsumerLambda(1)
    }
}
