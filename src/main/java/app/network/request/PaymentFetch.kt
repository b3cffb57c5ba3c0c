package app.network.request

class PaymentFetch(
    private val repository: RecentlyRepository,
    private val orderNo: String,
    private val payType: String
) {
    /**
     * Both keys are always sent, built from the constructor arguments.
     */
    suspend operator fun invoke() = repository.getService()
        .payment(hashMapOf("orderNo" to orderNo, "payType" to payType))
}
