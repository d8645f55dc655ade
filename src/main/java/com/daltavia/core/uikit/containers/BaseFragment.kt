package com.daltavia.core.uikit.containers

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.daltavia.core.uikit.containers.delegate.BaseDelegate
import router.Router

/**
 * A screen in the nav host. Its route parameters are injected in onCreate. While resumed it sets
 * the status bar: transparent when [immersive] (the route's "container_immersive" too), else the
 * route's "container_status_color" or the host's saved color, with dark or light icons.
 */
open class BaseFragment(private var immersive: Boolean = false) : Fragment(), AutoTrackContainer {
    private val delegate = BaseDelegate()
    private var lightStatus: Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        delegate.bindFragment(this)
        Router.inject(this)
    }

    private var visibleOnce = false

    override fun onResume() {
        super.onResume()
        applyStatusBar()
        if (!isHidden) {
            onFragmentVisible(!visibleOnce, parentFragment?.isHidden != true)
            visibleOnce = true
        }
    }

    override fun onPause() {
        super.onPause()
        if (!isHidden) onFragmentInVisible()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!isResumed) return
        if (hidden) {
            onFragmentInVisible()
        } else {
            onFragmentVisible(!visibleOnce, parentFragment?.isHidden != true)
            visibleOnce = true
        }
    }

    /** The screen came to the user (resumed and not hidden); [isFirstVisible] the first time. */
    open fun onFragmentVisible(isFirstVisible: Boolean, isParentVisible: Boolean) {}

    /** The screen left the user (paused while shown, or hidden while resumed). */
    open fun onFragmentInVisible() {}

    override fun setOnBackListener(listener: () -> Unit) = delegate.setOnBackListener(listener)

    fun setImmersive(immersive: Boolean) {
        this.immersive = immersive
        if (isResumed) applyStatusBar()
    }

    /** Colors the host window's navigation bar. */
    fun setNavbarColor(color: Int) {
        activity?.window?.navigationBarColor = color
    }

    /** Dark (light = true) or light navigation bar icons on the host window. */
    @Suppress("DEPRECATION")
    fun setLightNavbar(light: Boolean) {
        val decor = activity?.window?.decorView ?: return
        val flag = View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        decor.systemUiVisibility = if (light) decor.systemUiVisibility or flag else decor.systemUiVisibility and flag.inv()
    }

    fun setLightStatus(light: Boolean) {
        lightStatus = light
        if (isResumed) applyStatusBar()
    }

    @Suppress("DEPRECATION")
    private fun applyStatusBar() {
        val window = activity?.window ?: return
        val theme = ContainerTheme.theme
        val args = arguments
        window.statusBarColor = when {
            immersive || args?.getBoolean("container_immersive") == true -> Color.TRANSPARENT
            args?.containsKey("container_status_color") == true -> args.getInt("container_status_color")
            else -> theme.statusBarColor
        }
        val light = lightStatus ?: theme.isLightStatusBar
        val flags = window.decorView.systemUiVisibility
        window.decorView.systemUiVisibility =
            if (light) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}
