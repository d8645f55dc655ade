package app.env

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import app.config2.ChannelConfig
import app.httpdns.DnsManager
import cyvinex.CyviNex

object AppInfo{

    /**
     * True while one of the app's activities is resumed (the Application's ActivityTracker sets it);
     * [isForeground] reads it too. Volatile makes writes visible across threads; the other fields
     * here carry no such guarantee.
     */
    @Volatile
    var debugMode = false

    var appNameOverride: String? = null

    @get:JvmName("channelValue")
    var channel: String? = null

    var versionName: String? = null

    /** The page an action starts from and the page before it, for the analytics of what it opens. */
    var sourcePageName: String? = null
    var referPageName: String? = null
    @JvmStatic fun setSourcePage(page: String?) { sourcePageName = page }
    @JvmStatic fun setReferPage(page: String?) { referPageName = page }

    @JvmStatic fun isDebugMode(): Boolean = debugMode
    @JvmStatic fun isDebug(): Boolean = debugMode
    @JvmStatic fun getChannel(): String? = channel
    @JvmStatic fun getContext(): Context = requireContext()
    @JvmStatic fun context(): Context = requireContext()
    /** The app key the Application sets in appNameOverride, handed to the game SDKs. */
    @JvmStatic fun getApiKey(): String? = appNameOverride
    @JvmStatic fun getAppName(): String = appName
    @JvmStatic fun getAppVersion(): String? = versionName
    @JvmStatic fun isForeground(): Boolean = debugMode
    @JvmStatic fun isTestEnv(): Boolean = isTestConfig
    @JvmStatic fun isTestEnvironment(): Boolean = isTestConfig
    @JvmStatic fun isTestServer(): Boolean = isTestConfig
    @JvmStatic val isTest: Boolean get() = isTestConfig

    @JvmStatic
    fun requireContext(): Context {
        // Throws IllegalStateException whenever CyviNex.appContext or its get() is null.
        return CyviNex.appContext?.get()
            ?: throw IllegalStateException("CommonModule not initialized yet!")
    }


    @JvmStatic
    @get:JvmName("appNameValue")
    val appName: String
        get() {
            val s = requireContext().packageName


            //返回
            return when (s) {
                ChannelConfig.getPackageNames().lumo -> "Lumo"
                ChannelConfig.getPackageNames().pivo -> "Pivo"
                ChannelConfig.getPackageNames().zenta -> "Zenta"
                ChannelConfig.getPackageNames().mirra -> "Mirra"
                ChannelConfig.getPackageNames().novi -> "Novi"
                ChannelConfig.getPackageNames().quill -> "Quill"
                ChannelConfig.getPackageNames().tando -> "Tando"
                ChannelConfig.getPackageNames().veya -> "Veya"
                else -> {
                    // Any package not listed above throws IllegalStateException, so each new
                    // package name needs an entry here.
                    error("未登记的包名：${s}，请在 AppUtil.getAppName() 中补充对应应用名称")
                }
            }
        }


    /**
     * 是否为主应用
     */
    @JvmStatic
    val isMainApp: Boolean
        get() {
            val packageName = requireContext().packageName
            // The main app is identified by the mirra package name.
            val mainAppPackage = ChannelConfig.getPackageNames().mirra
            return packageName == mainAppPackage
        }


    /**
     * 是否为主应用或变体包3
     */
    @JvmStatic
    val isAnyKnownApp: Boolean
        get() = isMainApp || isVariantThree

    /** Set by a build made for store review: family upgrades then skip the coin confirmation. Off otherwise. */
    @JvmStatic
    var reviewOnly: Boolean = false

    @JvmStatic
    fun isCyrerexReviewOnly(): Boolean = reviewOnly

    /** Families of the app's own builds upgrade by themselves; elsewhere the upgrade button shows. */
    @JvmStatic
    fun isAutoUpgradeEnabled(): Boolean = isAnyKnownApp

    /** The welcome dialog for new family students shows in the app's own builds. */
    @JvmStatic
    fun isFamilyWelcomeEnabled(): Boolean = isAnyKnownApp

    /**
     * 是否为变体包1
     */
    @JvmStatic
    fun isVariantOne(): Boolean = requireContext().packageName == ChannelConfig.getPackageNames().pivo

    /**
     * 是否为变体包2
     */
    @JvmStatic
    val isVariantTwo: Boolean
        get() = requireContext().packageName == ChannelConfig.getPackageNames().lumo

    /**
     * 是否为变体包3
     */
    @JvmStatic
    val isVariantThree: Boolean
        get() = requireContext().packageName == ChannelConfig.getPackageNames().veya


    //是否是测试版本
    @JvmStatic
    val isTestConfig: Boolean
        get() =
            DnsManager.config.apiConfig.serverUrl.contains("test1")



    // 记录当前 Activity
    @SuppressLint("StaticFieldLeak")
    var currentActivity: Activity? = null

    /** One nudge of [view]: down by a quarter of its height and back, in 800 ms. */
    @JvmStatic
    fun downUpAnimator(view: android.view.View): android.animation.Animator =
        android.animation.ObjectAnimator.ofFloat(view, "translationY", 0f, view.height / 4f, 0f).setDuration(800)

    /** One pulse of [view]: up to 1.1 times its size and back, in 800 ms. */
    @JvmStatic
    fun scaleAnimator(view: android.view.View): android.animation.Animator = android.animation.AnimatorSet().apply {
        playTogether(
            android.animation.ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.1f, 1f),
            android.animation.ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.1f, 1f),
        )
        duration = 800
    }
}
