package app.env

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import app.config2.ChannelConfig
import app.httpdns.DnsManager
import cyvinex.CyviNex

object AppInfo{

    /**
     * Volatile makes writes visible across threads; the other fields here carry no such guarantee.
     */
    @Volatile
    var debugMode = false

    @set:JvmName("putAppNameOverride")
    var appNameOverride: String? = null

    @get:JvmName("channelValue")
    var channel: String? = null

    private var versionName: String? = null

    @JvmStatic fun isDebugMode(): Boolean = debugMode
    @JvmStatic fun isDebug(): Boolean = debugMode
    @JvmStatic fun getChannel(): String? = channel
    @JvmStatic fun getContext(): Context = requireContext()
    @JvmStatic fun context(): Context = requireContext()
    @JvmStatic fun setAppNameOverride(name: String?) { appNameOverride = name }
    /** The override when one is set, else the name registered for the package. */
    @JvmStatic fun getAppName(): String = appNameOverride ?: appName
    @JvmStatic fun setVersionName(name: String?) { versionName = name }
    @JvmStatic fun getAppVersion(): String? = versionName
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
                ChannelConfig.channel.lumo -> "Lumo"
                ChannelConfig.channel.pivo -> "Pivo"
                ChannelConfig.channel.zenta -> "Zenta"
                ChannelConfig.channel.mirra -> "Mirra"
                ChannelConfig.channel.novi -> "Novi"
                ChannelConfig.channel.quill -> "Quill"
                ChannelConfig.channel.tando -> "Tando"
                ChannelConfig.channel.veya -> "Veya"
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
            val mainAppPackage = ChannelConfig.channel.mirra
            return packageName == mainAppPackage
        }


    /**
     * 是否为主应用或变体包3
     */
    @JvmStatic
    val isAnyKnownApp: Boolean
        get() = isMainApp || isVariantThree

    /**
     * 是否为变体包2
     */
    @JvmStatic
    val isVariantTwo: Boolean
        get() = requireContext().packageName == ChannelConfig.channel.lumo

    /**
     * 是否为变体包3
     */
    @JvmStatic
    val isVariantThree: Boolean
        get() = requireContext().packageName == ChannelConfig.channel.veya


    //是否是测试版本
    @JvmStatic
    val isTestConfig: Boolean
        get() =
            DnsManager.getConfig().settings.mode.contains("test1")



    // 记录当前 Activity
    @SuppressLint("StaticFieldLeak")
    var currentActivity: Activity? = null




}
