/*
 * Sends a bank-account binding request through the shared WalletApi service and reports the
 * outcome to the view, echoing back the submitted account and phone number.
 */
package member.wallet.presenter

import contract.BankBindContract
import contract.BankBindView
import oblatia.ApiProvider
import oblatia.WalletApi

class BankBindPresenter(mView: BankBindView) : BankBindContract {

    val view: BankBindView? = mView
    private var model: WalletApi = ApiProvider.instance.service

    override fun bindBank(bankCount: String, phoneNumber: String) {
        model.bindBank(bankCount, phoneNumber) { success ->
            view?.onBindFinish(success, bankCount, phoneNumber)
        }
    }
}
