package oblatia

/**
 * Holds one shared, reassignable service instance for every caller.
 */
object ApiProvider {
    @JvmField
    var service: WalletServiceImpl = WalletServiceImpl()
    
    /**
     * Returns whatever instance `service` holds now, typed as WalletService.
     */
    fun getService(): WalletService {
        return service
    }
}
