/*
 * Builds its view in code: a row with an address field and an open button, above a WebView that
 * fills the rest. Open loads the trimmed address into the WebView, with JavaScript and DOM storage
 * enabled. Because a plain WebViewClient is set, links load inside the view rather than being
 * passed to another app.
 */
package com.cydanix.member.setting.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.daltavia.core.uikit.containers.BaseFragment

/** "/dev/browser": a test browser for H5 pages; loads the typed address in a plain WebView. */
class DevBrowserFragment : BaseFragment() {
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val web = WebView(context).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = WebViewClient()
        }
        val input = EditText(context).apply { hint = "https://"; setSingleLine() }
        val go = Button(context).apply {
            text = "打开"
            // An empty address is ignored. Otherwise the text goes to loadUrl as typed, and no
            // scheme is added.
            setOnClickListener { input.text.toString().trim().takeIf { it.isNotEmpty() }?.let { web.loadUrl(it) } }
        }
        val bar = LinearLayout(context).apply {
            // Width 0 with weight 1 gives the field whatever width the button leaves.
            addView(input, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(go)
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(bar)
            // Height 0 with weight 1 gives the WebView all the height below the bar.
            addView(web, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }
}
