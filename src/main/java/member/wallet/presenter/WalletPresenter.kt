/*
 * Connects the wallet screen to WalletApi: each method issues one request and sends its callback
 * to the optional view, or to a callback from the caller for the Zfb auth-parameter and face
 * checks. Bill data reaches the view only on success, and member info comes from local
 * MemberSession storage. exchange checks the amounts before it chooses which API call to make.
 */
package member.wallet.presenter

import app.env.ToastUtils
import app.session2.MemberSession
import com.cydanix.feature.member.member_wallet.bean.ExchangeTypeBean
import com.cydanix.feature.member.member_wallet.bean.ZfbAuthParamsResult
import contract.WalletContract
import contract.WalletView
import oblatia.ApiProvider
import oblatia.WalletApi

class WalletPresenter(mView: WalletView?) : WalletContract {

    val view: WalletView? = mView
    private var model: WalletApi = ApiProvider.instance.service

    override fun loadBill(memberId: String?, refresh: Boolean) {

        model.getBill(
            memberId
        ) { success, bean ->
            if (success)
                // When the bill request fails, nothing is called on the view.
                view?.showBillsInfo(bean, refresh)
        }
    }

    fun loadMemberInfo(memberId: String?) {
        // No network call is made; the current member is read from session storage and shown
        // directly.
        view?.showMemberInfo(MemberSession.storage.currentMember())
    }

    fun checkWithdraw(money: Long?) {
        // A null amount is sent as 0.
        model.previewWithdraw(money = money ?: 0L) { success, bean, resp ->
            view?.onWithDrawInfoChecked(success, bean, resp)
        }
    }

    fun checkZfbStatus() {
        model.getZfbAuthStatus() {success, resp->
            view?.onZfbStatusChecked(success, resp)
        }
    }

    fun checkZfbAuthParams(cb: ((success:Boolean, params: ZfbAuthParamsResult?)->Unit)) {
        model.getZfbAuthParams() { success, result->
            cb.invoke(success, result)
        }
    }

    fun checkZfbFace(cb: ((success:Boolean)->Unit)) {
        // The caller's callback goes straight to the API, so the caller gets the success flag
        // unchanged.
        model.checkZfbFace(cb)
    }

    fun verifyZfbFace(faceToken: String?) {
        model.verifyZfbFace(faceToken) { success, result->
            view?.onZfbFaceCompleted(success, result)
        }
    }

    fun exchange(bean: ExchangeTypeBean, type: Int) {
        // This score check runs for every type, including type 2, which exchanges balance, so a
        // zero score also blocks a balance exchange.
        if (bean.score <= 0) {
            ToastUtils.showToast("要兑换的红钻不能为空或负值")
            return
        }
        // After the score check, any type other than 0, 1 or 2 does nothing.
        when(type) {
            // Types 0 and 1 both send the same score to exchangeScore and differ only in the
            // second argument: 1 for type 0 and 0 for type 1.
            0 -> {
                model.exchangeScore(bean.score, 1) { success ->
                    if (success == true) view?.onExchangeSuccess(type)
                }
            }
            1 -> {
                model.exchangeScore(bean.score, 0) { success ->
                    if (success == true) view?.onExchangeSuccess(type)
                }
            }
            2 -> {
                // Type 2 also needs a positive balance; otherwise a toast is shown and no request
                // is sent.
                if (bean.balance <= 0) {
                    ToastUtils.showToast("要兑换的余额不能为空或负值")
                } else {
                    model.exchangeBalance(bean.balance) { success ->
                        if (success == true) view?.onExchangeSuccess(type)
                    }
                }
            }
            else -> {}
        }
    }



}
