package presenter

import contract.PrivacyListPresenter
import contract.PrivacyListView
import oblatia.ApiProvider

/** Loads the service agreements for [view]; a failed load leaves the list as it is. */
class PrivacyListPresenterImpl(private val view: PrivacyListView) : PrivacyListPresenter {
    override fun loadPrivacyList() {
        ApiProvider.get().getUserPrivacy { success, data ->
            if (success) view.showPrivacyList(true, data)
        }
    }
}
