package start

import android.webkit.ValueCallback
import android.webkit.WebView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView

/** Robolectric's WebView keeping every script evaluated on it, in order (Robolectric's own keeps the last only). */
@Implements(WebView::class)
class ScriptsWebView : ShadowWebView() {
    val scripts: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    @Implementation
    override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) {
        scripts += script
        super.evaluateJavascript(script, callback)
    }
}
