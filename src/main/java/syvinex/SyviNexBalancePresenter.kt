/*
 * Fetches the asset balance with AssetApi.getAsset and reports to the BalanceView: a non-null
 * reply body goes to showBalance, while a null body, a failure callback or an error each end in
 * loadBalanceFailed.
 */
package syvinex

import syvinex.api.AssetApi
import httpcall.enqueueResult
import app.auth.HttpClientManager
import welnelin.BalanceView
import welnelin.RefreshPresenter

class SyviNexBalancePresenter( val view: BalanceView): RefreshPresenter {
    override fun refresh() {
        HttpClientManager.getApi(
            AssetApi::class.java
        ).getAsset().enqueueResult {
            onSuccess { _, response ->
                if (response != null) {
                    view.showBalance(response)
                } else {
                   view.loadBalanceFailed()
                }
            }
            onFailure { _, result -> view.loadBalanceFailed() }
            onError { _, e -> view.loadBalanceFailed() }
        }
    }
}
