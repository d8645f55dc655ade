/*
 * Forwards an exchange request for a member and amount to WalletApi and hands the success flag and
 * result to the view, if one was given.
 */
package member.wallet.presenter

import contract.ExchangeView
import oblatia.ApiProvider
import oblatia.WalletApi

class ExchangePresenter(mView: ExchangeView?) {

    val view: ExchangeView? = mView
    private var model: WalletApi = ApiProvider.instance.service


    fun exchange(memberId: String?, money: Int?) {

        model.exchange(memberId, money = money) { success, result ->
            view?.onExchangeFinish(success, result)
        }
    }
}
