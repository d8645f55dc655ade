/*
 * Fetches the wallet and the rose products through WalletService and turns each answer into a
 * success flag plus data.
 */
package model

import app.auth.HttpClientManager
import app.session2.MemberSession
import com.cydanix.pay.api.bean.NewRoseResponse
import com.cydanix.pay.api.bean.ProductWrapper
import httpcall.enqueueBaseResult
import wallet.api.WalletService

/** The rose shop's data: the member's coins and the rose products on sale. */
class BuyRoseModel {
    /**
     * Calls HttpClientManager.create on every access.
     */
    private val api get() = HttpClientManager.create(WalletService::class.java)

    fun getWalletInfo(callback: (Boolean, NewRoseResponse?) -> Unit) {
        // A missing uid is sent as an empty string; errors and failures both give false and null.
        api.getWalletInfo(MemberSession.getUid().orEmpty()).enqueueBaseResult(false) {
            onSuccess { data -> callback(true, data) }
            onError { _ -> callback(false, null) }
            onFailure { _ -> callback(false, null) }
        }
    }

    fun getProducts(category: String, skuType: String, callback: (Boolean, String?, ProductWrapper?) -> Unit) {
        api.getProductList(category, skuType).enqueueBaseResult(false) {
            onSuccess { data -> callback(true, null, data) }
            // The server's error text or the exception message arrives as the second argument.
            onError { result -> callback(false, result.error, null) }
            onFailure { t -> callback(false, t.message, null) }
        }
    }
}
