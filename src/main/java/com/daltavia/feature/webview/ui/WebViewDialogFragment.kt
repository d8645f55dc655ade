/*
 * Shows a web page in a full-screen dialog by hosting a WebContentFragment as a child fragment.
 * Settings come from `newInstance` or from field injection. `onCreateView` reads the fields only
 * when it creates a new content fragment, so they must be set before the view is made. A
 * page-level back from the web content closes the dialog.
 */
package com.daltavia.feature.webview.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import com.daltavia.core.uikit.containers.BaseDialogFragment
import webview.R

/** An H5 page in a dialog: a transparent full-screen [WebContentFragment] over the current page. */
class WebViewDialogFragment : BaseDialogFragment() {
    var url: String? = null
    var js_enable: Boolean = true
    var show_loading: Boolean = true
    var show_title: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A fixed id, so a content fragment restored after recreation finds its container again.
        val root = FrameLayout(inflater.context).apply { id = R.id.content_container }
        // A new listener object is made on every view creation. When the content reports
        // `onWebViewGoBack`, the dialog closes with `dismissAllowingStateLoss`, which does not
        // throw if the state has already been saved.
        val listener = object : WebListener {
            override fun onWebViewGoBack() {
                dismissAllowingStateLoss()
            }

            override fun onPageFinished(view: android.webkit.WebView?, url: String?) {}
            override fun onReceivedError(view: android.webkit.WebView?, errorCode: Int, description: String?, failingUrl: String?) {}
            override fun onPageStarted(view: android.webkit.WebView?, url: String?, favicon: android.graphics.Bitmap?) {}
        }
        // Only the first creation adds the content fragment. After recreation the restored child
        // is found by tag and only gets this pass's new listener, because the old listener does
        // not survive recreation.
        if (childFragmentManager.findFragmentByTag(TAG_CONTENT) == null) {
            val content = WebContentFragment().apply {
                arguments = Bundle().apply {
                    putString("url", this@WebViewDialogFragment.url)
                    putBoolean("js_enable", this@WebViewDialogFragment.js_enable)
                    putBoolean("is_transparent", true)
                }
                setWebListener(listener)
            }
            // `commitNow` attaches the fragment to the container before `root` is returned. The
            // `AllowingStateLoss` form keeps the commit from throwing after the state has been
            // saved.
            childFragmentManager.beginTransaction().add(root.id, content, TAG_CONTENT).commitNowAllowingStateLoss()
        } else {
            (childFragmentManager.findFragmentByTag(TAG_CONTENT) as? WebContentFragment)?.setWebListener(listener)
        }
        return root
    }

    override fun onStart() {
        super.onStart()
        // This runs in `onStart`, once the dialog window exists, and stretches the window to the
        // whole screen in both directions.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    companion object {
        private const val TAG_CONTENT = "content"

        /**
         * Writes every value both to the arguments bundle and to the fields. The fields serve this
         * instance directly. After recreation the fields start again at their defaults, and only
         * the bundle still holds the values.
         */
        fun newInstance(url: String, jsEnable: Boolean, showLoading: Boolean, showTitle: Boolean) = WebViewDialogFragment().apply {
            arguments = Bundle().apply {
                putString("url", url)
                putBoolean("js_enable", jsEnable)
                putBoolean("show_loading", showLoading)
                putBoolean("show_title", showTitle)
            }
            this.url = url
            js_enable = jsEnable
            show_loading = showLoading
            show_title = showTitle
        }
    }
}
