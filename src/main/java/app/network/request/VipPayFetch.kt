package app.network.request

class VipPayFetch(
    private val repository: RecentlyRepository,
    private val productId: String,
    private val payType: String
) {
    /**
     * Both keys are always sent, built from the constructor arguments.
     */
    suspend operator fun invoke() = repository.getService()
        .getVipPay(hashMapOf("productId" to productId, "payType" to payType))
}
