/*
 * Wraps the one-tap verification SDK: init starts it, and its completion marks the manager
 * initialised and runs a background pre-login whatever code comes back. A successful pre-login is
 * cached in verifyResult and posted as a sticky VerifySuccessEvent. login runs a fresh pre-login
 * and, only if that succeeds, calls loginAuth and writes the token and operator into the result.
 * preLogin reports failure at once if called before initialisation or while another request is
 * pending.
 */
package app.login.talnoro

import android.content.Context
import app.eventbus.EventBus
import app.login.config.LoginSdkHolder
import app.login.event.VerifySuccessEvent
import azzh.Operator
import cn.com.elradex.login.talnoro.bean.JVerifyResultBean
import cn.jiguang.verifysdk.api.JVerificationInterface
import login.api2.LoginFeature
import org.json.JSONObject

object JVerifyManager {
    val TAG = JVerifyManager::class.java.simpleName

    /**
     * Written from the SDK callback and read by callers on other threads. It turns true after init
     * completes even when init reports a failure code.
     */
    @Volatile
    private var initialized = false
    private var lastSecurityNum: String? = ""
    /**
     * Replaced on each successful pre-login and never cleared here, so a later failed pre-login
     * leaves the earlier result in place.
     */
    var verifyResult: JVerifyResultBean? = null
        private set

    fun init(context: Context) {
        LoginFeature.feature.i(TAG, "initialize ::")
        JVerificationInterface.setDebugMode(false)
        JVerificationInterface.init(context, LoginSdkHolder.config.initTimeout) { code, message ->
            initialized = true
            if (code == 8000) {
                LoginFeature.feature.i(TAG, "initialize :: success")
                preLogin(context)
            } else {
                preLogin(context)
                LoginFeature.feature.e(TAG, "initialize :: failed : code = $code msg = $message")
            }
        }
    }

    /**
     * A result whose securityNum is blank, for example "   ", counts as unavailable.
     */
    fun isLoginAvailable(): Boolean = verifyResult != null && !verifyResult?.securityNum.isNullOrBlank()

    fun login(callback: (success: Boolean, result: JVerifyResultBean?) -> Unit) {
        LoginFeature.feature.i(TAG, "login ::")
        val context = LoginSdkHolder.getAppContext()
        // In this case the method returns without invoking callback.
        if (context == null) {
            LoginFeature.feature.e(TAG, "login :: context is null")
            return
        }

        // fromLogin = true stops this pre-login from posting the sticky event and lets a failing
        // code still reach the callback.
        preLogin(context, fromLogin = true, callback = { success: Boolean, result: JVerifyResultBean? ->
            if (success && result != null) {
                LoginFeature.feature.e(TAG, "login :: preLogin success")
                // Only code 6000 is treated as success. The result being filled in is the same
                // object cached in verifyResult, so the token and vendor also appear there.
                JVerificationInterface.loginAuth(context, LoginSdkHolder.config.loginTimeout) { code: Int, content: String?, vendor: String?, json: JSONObject? ->
                    if (code == 6000) {
                        // content holds the login token here, so it is kept out of the log
                        LoginFeature.feature.i(TAG, "login :: success : code = $code  vendor = $vendor")
                        // The SDK cache is cleared only after a successful auth; a failed auth
                        // leaves it in place.
                        clearPreLoginCache(context)
                        result.content = content
                        result.vendor = Operator.fromVendorCode(vendor)
                        callback(true, result)
                    } else {
                        LoginFeature.feature.e(TAG, "login :: failed : login failed : code = $code content = $content  operator = $vendor")
                        callback(false, null)
                    }
                }
            } else {
                LoginFeature.feature.e(TAG, "login :: failed : preLogin failed")
                callback(false, null)
            }
        })
    }

    private fun preLogin(
        context: Context,
        fromLogin: Boolean = false,
        callback: ((success: Boolean, result: JVerifyResultBean?) -> Unit)? = null
    ) {
        LoginFeature.feature.i(TAG, "preLogin :: isInitialized = $initialized")
        if (!initialized) {
            LoginFeature.feature.i(TAG, "preLogin :: talnoRo has not initialized, skipped")
            callback?.invoke(false, null)
            return
        }
        // Prevents overlapping requests: a login started while the init-triggered pre-login is
        // still pending fails immediately instead of waiting.
        if (preLoginInProgress) {
            LoginFeature.feature.i(TAG, "jPushPreLoginInternal :: requesting, skipped")
            callback?.invoke(false, null)
            return
        }
        preLoginInProgress = true
        JVerificationInterface.preLogin(context, LoginSdkHolder.config.preLoginTimeout) { code: Int, content: String?, vendor: String?, securityNum: String?, json: JSONObject? ->
            preLoginInProgress = false
            LoginFeature.feature.i(TAG, "preLogin :: code = $code，content = $content, vendor = $vendor, securityNum = $securityNum")
            lastSecurityNum = securityNum
            // Only 7000 counts as success. On any other code a background pre-login invokes no
            // callback and posts nothing, and verifyResult keeps its earlier value.
            if (code == 7000) {
                val operator = Operator.fromVendorCode(vendor)
                val result = JVerifyResultBean(securityNum = securityNum, content = content, vendor = operator)
                verifyResult = result
                callback?.invoke(true, result)
                // Only background pre-logins post the event, so a login flow does not broadcast
                // its own intermediate result.
                if (!fromLogin) {
                    EventBus.postSticky(VerifySuccessEvent(result))
                }
            } else {
                if (fromLogin) {
                    callback?.invoke(false, null)
                }
            }
        }
    }

    private fun clearPreLoginCache(context: Context) {
        JVerificationInterface.clearPreLoginCache(context)
    }

    @Volatile
    private var preLoginInProgress: Boolean = false
}
