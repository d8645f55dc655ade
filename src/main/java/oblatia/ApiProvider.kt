/*
 * Singleton with a reassignable service field; getService and get both return its current value.
 */
package oblatia

object ApiProvider {
    @JvmField
    var service: WalletServiceImpl = WalletServiceImpl()
    
    fun getService(): WalletApi {
        return service
    }

    val instance: ApiProvider get() = this

    fun get(): WalletApi = service
}
