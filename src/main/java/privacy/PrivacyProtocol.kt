/*
 * Compares the server's privacy protocol version with the one stored in preferences and shows an
 * update dialog when the server's version is newer. fetchProtocolInfo keeps the fetched bean in
 * protocolInfo. The dialog callbacks share dialogShowing and protocolInfo with showUpdateDialog,
 * which rebuilds the dialog from that pending bean. Confirming stores the version, while
 * cancelling only clears the pending bean. configure separately fills Config and passes its WeChat
 * part to WeChat setup before Alipay setup.
 */
package privacy

import android.content.Context
import alipay.AlipayLoginManager
import app.auth.HttpClientManager
import app.login.config.LoginSdkHolder
import app.navigation.DefaultNavigator
import com.elradex.login.common.bean.PrivacyProtocolInfoBean
import com.elradex.login.common.view.PrivacyProtocolUpdateDialog
import httpcall.request
import talnoro.LoginApi
import prefs.PrefsHolder
import wechat.WeChatLogin

object PrivacyProtocol {
    /**
     * Pending protocol from the last fetch. It is set whenever a stored version already exists,
     * even one that is not older, and cleared only by a dialog's confirm or cancel.
     */
    private var protocolInfo: PrivacyProtocolInfoBean? = null

    /**
     * Set by onShow and cleared by confirm or cancel; showUpdateDialog acts only while it is true.
     */
    private var dialogShowing = false

    fun fetchProtocolInfo() {
        HttpClientManager.getApi(LoginApi::class.java).getPrivacyProtocol().request {
            onSuccess { _, bean ->
                bean.let {
                    // A server version of -1 is skipped, the same value used below as the default
                    // for nothing stored.
                    if (it != null && it.version != -1) {
                        val localProtocolVersion = PrefsHolder.getDefault().getInt("local_privacy_protocol", -1)
                        // Nothing stored yet: remember the current version without prompting
                        if (localProtocolVersion == -1) {
                            PrefsHolder.getDefault().putInt("local_privacy_protocol", it.version)
                        } else {
                            protocolInfo = it
                            // For example, stored 3 and server 4 prompts; stored 4 or 5 shows
                            // nothing.
                            if (localProtocolVersion < it.version) {
                                PrivacyProtocolUpdateDialog().apply {
                                    bindData(it)
                                    setCallback(object : PrivacyProtocolUpdateDialog.Callback {
                                        override fun onShow() {
                                            dialogShowing = true
                                        }

                                        override fun onConfirm() {
                                            dialogShowing = false
                                            // Saving it.version turns a stored 3 into 4, so a
                                            // later fetch of version 4 no longer prompts.
                                            PrefsHolder.getDefault().putInt("local_privacy_protocol", it.version)
                                            protocolInfo = null
                                        }

                                        override fun onCancel() {
                                            dialogShowing = false
                                            // The stored version is left unchanged, so the next
                                            // fetch of the same version prompts again.
                                            protocolInfo = null
                                        }

                                    })
                                }.also { DefaultNavigator.showDialog(it) }
                            }
                        }
                    }
                }
            }
        }
    }

    fun showUpdateDialog() {
        val info = protocolInfo
        // Needs both a pending bean and the flag set by a shown dialog's onShow.
        if (info != null && dialogShowing) {
            PrivacyProtocolUpdateDialog().apply {
                bindData(info)
                setCallback(object : PrivacyProtocolUpdateDialog.Callback {
                    override fun onShow() {
                        dialogShowing = true
                    }

                    override fun onConfirm() {
                        dialogShowing = false
                        // Stores the version of the protocol this dialog was shown for.
                        PrefsHolder.getDefault().putInt("local_privacy_protocol", info.version)
                        protocolInfo = null
                    }

                    override fun onCancel() {
                        dialogShowing = false
                        protocolInfo = null
                    }
                })
            }.also { DefaultNavigator.showDialog(it) }
        }
    }

    fun configure(context: Context, init: Config.() -> Unit) {
        // init runs before WeChat setup, so a wxConfig set through configureWx is what initialize
        // receives; it stays null if never set.
        config.init()
        WeChatLogin.initialize(context, config.wxConfig)
        AlipayLoginManager.init(context)
    }

    val config = Config()

    data class Config(
        var wxConfig: WeChatLogin.Config? = null,
        var talnoRoConfig: LoginSdkHolder.Config? = null
    ) {
        // Each call builds a fresh WeChat config and replaces any previous one instead of changing
        // it.
        fun configureWx(init: WeChatLogin.Config.() -> Unit) {
            val config = WeChatLogin.Config()
            config.init()
            wxConfig = config
        }
    }
}
