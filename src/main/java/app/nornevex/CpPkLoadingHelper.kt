/*
 * Keeps one loading dialog at a time: showLoading dismisses any previous dialog before showing a
 * new one built from time, and dismissLoading closes the latest one.
 */
package app.nornevex

import app.navigation.DefaultNavigator
import app.res.values.ValueIdsNonary
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveLoadingDialog

/**
 * 加载中对话框
 */
object CpPkLoadingHelper {

    private var loadingDialog: PublicLiveLoadingDialog? = null

    fun showLoading(time: Int) {
        loadingDialog?.dismissAllowingStateLoss()
        loadingDialog = PublicLiveLoadingDialog.newInstance(time)
            ?.apply { setStyle(0, ValueIdsNonary.loadingDialogStyle) }
        loadingDialog?.let { DefaultNavigator.showDialog(it) }
    }

    fun dismissLoading() {
        loadingDialog?.dismissAllowingStateLoss()
    }
}
