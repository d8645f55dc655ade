/*
 * Hosts a WebContentFragment under a title bar and connects it to navigation. onCreateView reads
 * route flags, rewrites and sanitizes url, then initWebContent sets title-bar visibility, reuses
 * or adds the child tagged "content" and binds a WebListener. initBack sends both the title-bar
 * back button and system back through the child's popBack. The shared mCurrClickingBack flag stops
 * a go-back callback from navigating up a second time while a back press is being handled.
 * onCreate switches the window to adjust-resize, and onDestroy restores the earlier soft-input
 * mode.
 */
package com.daltavia.feature.webview.ui

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.feature.webview.databinding.WebviewFragmentBinding
import app.config2.ChannelConfig
import app.domain2.DomainWhitelist
import app.navigation.DefaultNavigator
import router.Router
import webview.R
import webview.WebViewLog
import webview.WebViewManager

/**
 * H5 容器页面，负责标题栏、返回键和软键盘模式的处理，并承载 [WebContentFragment]。
 */
class WebViewFragment : BaseFragment() {
    private val TAG = "WebViewActivity"

    /**
     * Filled by WebViewFragmentInjection; onCreateView rewrites and sanitizes it before
     * initWebContent reads its showTopBar query and passes it to the child.
     */
    var url: String? = null

    var title: String? = null

    var js_enable: Boolean = true

    var show_loading: Boolean = true

    var post_data: String? = null

    var show_title: Boolean = true

    var show_title_bar: Boolean = true

    var ignore_appeal: Boolean = false

    var is_transparent: Boolean = false

    var is_reload_url_on_create_view: Boolean = true

    /**
     * Soft-input mode the activity had before onCreate changed it; null when there was no
     * activity, so onDestroy then restores nothing.
     */
    private var preSoftMode: Int? = null

    private var _binding: WebviewFragmentBinding? = null
    private val binding: WebviewFragmentBinding get() = _binding!!
    var contentFragment: WebContentFragment? = null
    /**
     * True only while a back press is inside popBack, so an onWebViewGoBack fired synchronously in
     * that span skips its own navigateUp.
     */
    private var mCurrClickingBack: Boolean = false

    private fun bindWebListener() {
        contentFragment?.setWebListener(object : WebListener {
            override fun onWebViewGoBack() {
                WebViewLog.logger.i(
                    TAG,
                    "initWebContent -> onWebViewGoBack :: mCurrClickingBack = $mCurrClickingBack"
                )
                WebViewManager.getConfig().webViewLogListener?.onRelease()
                // 如果正在点击返回键退出页面，那么不自动执行 Activity 返回功能
                if (!mCurrClickingBack) {
                    DefaultNavigator.navigateUp()
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // Shows the loaded page's title in the title bar; a null view leaves the text
                // null.
                binding.titleBar.titleText.text = view?.title

                WebViewManager.getConfig().webViewLogListener?.onPageFinished(view, url)
            }

            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                WebViewManager.getConfig().webViewLogListener?.onReceivedError(
                    view,
                    errorCode,
                    description,
                    failingUrl
                )
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                WebViewManager.getConfig().webViewLogListener?.onPageStarted(view, url, favicon)
            }
        })
    }

    private fun initBack() {
        binding.titleBar.backButton.setOnClickListener {
            mCurrClickingBack = true
            // popBack gets navigate-up as its fallback action; the flag is reset right after
            // popBack returns, so only callbacks made during the call see true.
            contentFragment?.popBack { DefaultNavigator.navigateUp() }
            mCurrClickingBack = false
        }
        setOnBackListener {
            mCurrClickingBack = true
            contentFragment?.popBack {
                // System back skips navigation once the activity's fragment manager has saved its
                // state.
                if (activity?.supportFragmentManager?.isStateSaved == true) {
                    return@popBack
                }
                DefaultNavigator.navigateUp()
            }
            mCurrClickingBack = false
        }
    }

    private fun initWebContent() {
        binding.titleBar.titleText.visibility =
            if (show_title) View.VISIBLE else View.GONE
        binding.titleBar.root.visibility = if (show_title_bar) {
            // Defaults to "1", so the bar shows unless the url carries showTopBar=0; for example
            // "...?showTopBar=0" hides the bar and turns on immersive mode.
            var showTopBar = 1.toString()
            // Uri.getQueryParameter throws for opaque URIs such as "mailto:x"; any failure keeps
            // the default.
            try {
                showTopBar = Uri.parse(url).getQueryParameter("showTopBar") ?: 1.toString()
            } catch (ignored: Throwable) {
            }
            if (showTopBar == "0") {
                setImmersive(true)
                View.GONE
            } else {
                View.VISIBLE
            }
        } else {
            setImmersive(true)
            View.GONE
        }

        // 复用已有的 WebContentFragment
        val existingFragment = childFragmentManager.findFragmentByTag("content") as? WebContentFragment
        // When the view is recreated, the child is still in childFragmentManager, so only its
        // reload flag and listener are refreshed and its arguments are left as they were.
        if (existingFragment != null) {
            contentFragment = existingFragment
            contentFragment?.reloadWhenOnReCreateView = is_reload_url_on_create_view
            bindWebListener()
            return
        }

        contentFragment = WebContentFragment()
        contentFragment?.reloadWhenOnReCreateView = is_reload_url_on_create_view
        bindWebListener()

        val contentArguments = Bundle()
        contentArguments.putString("url", url)
        contentArguments.putBoolean("js_enable", js_enable)
        contentArguments.putString("post_data", post_data)
        contentArguments.putBoolean("is_transparent", is_transparent)
        contentArguments.putBoolean("is_reload_url_on_create_view", is_reload_url_on_create_view)
        contentFragment?.arguments = contentArguments

        contentFragment?.let {
            // The synchronous commit attaches the child before initBack runs, even if state was
            // already saved.
            childFragmentManager
                .beginTransaction()
                .add(R.id.content_container, it, "content")
                .commitNowAllowingStateLoss()
        }
    }

    // 优先读取 key，缺失时读取 key_origin；支持 Boolean 以及 "true"/"1" 字符串
    private fun resolveBooleanRouteQuery(key: String, fallback: Boolean): Boolean {
        // A key that is present with a null value also falls through to the _origin key.
        val value = arguments?.get(key) ?: arguments?.get("${key}_origin")
        // Strings give true for "true" in any case or for "1" and false otherwise, so "yes" gives
        // false, not the fallback; only a missing or other-typed value returns the fallback.
        return (value as? Boolean)
            ?: (value as? String)?.let { it.equals("true", true) || it == "1" }
            ?: fallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLightStatus(true)
        preSoftMode = activity?.window?.attributes?.softInputMode
        // The page area shrinks above the soft keyboard; the previous mode was saved just above so
        // onDestroy can restore it.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = WebviewFragmentBinding.inflate(inflater)
        Router.attach(this)
        // The injected value is the fallback, so route arguments win when they are present.
        is_reload_url_on_create_view = resolveBooleanRouteQuery(
            "is_reload_url_on_create_view",
            is_reload_url_on_create_view
        )
        // The host swap runs before sanitizing, so the value passed to sanitize already carries
        // ChannelConfig's domain; a null url is sanitized as an empty string.
        if (this.url?.contains("legacy-host.example/") == true) {
            this.url = this.url?.replace("legacy-host.example/", "${ChannelConfig.getDomain()}/")
        }
        this.url = DomainWhitelist.sanitize(this.url ?: "")
        initWebContent()
        initBack()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        if (ignore_appeal) {
            Router.open("/reset/ignore/appeal")
        }
        // Restores the mode saved in onCreate; skipped when none was saved or the activity is
        // gone.
        preSoftMode?.let { mode ->
            activity?.window?.setSoftInputMode(mode)
        }
    }
}
