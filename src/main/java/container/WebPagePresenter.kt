package container

import android.content.Intent
import com.daltavia.feature.webview.ui.WebListener

/** Drives an H5 container page's WebView: setup, JS calls, back navigation and results. */
interface WebPagePresenter {
    fun config(isTransparent: Boolean)
    fun callJSMethod(method: String?, param: String?)
    fun popBack(callback: () -> Unit)
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun onDestroy()
    fun getMListener(): WebListener?
    fun setMListener(listener: WebListener?)
}
