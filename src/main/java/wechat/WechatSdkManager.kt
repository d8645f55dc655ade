/*
 * Wraps the WeChat SDK to start an authorization login, check its reply and hand the result to
 * waiting callers. login queues a callback and sends a request tagged with a fresh random state;
 * handleIntent passes SDK events on but drops auth replies whose state is not the last one issued;
 * notifyResult then fires each queued callback once. confirmPay sends a merchant-transfer request
 * when the client is new enough.
 */
package wechat

import android.content.Context
import android.content.Intent
import app.env.ToastUtils
import wxauth.AuthResult
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.security.SecureRandom
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 微信 SDK 管理器
 *
 * 封装微信 SDK 的获得、授权回调处理等功能
 */
class WechatSdkManager(context: Context) {

    private val TAG = WechatSdkManager::class.java.simpleName

    internal val wxApi = WXAPIFactory.createWXAPI(context, WeChatLogin.config.appId, WeChatLogin.config.checkList)
    private val random = SecureRandom()
    /**
     * Volatile so a value written by login is seen where handleIntent reads it; empty means no
     * auth reply is expected.
     */
    @Volatile
    private var state = ""
    private val scope = "snsapi_userinfo"
    private val callbacks: CopyOnWriteArrayList<(AuthResult) -> Unit> = CopyOnWriteArrayList()

    /**
     * 启动微信登录授权
     *
     * @param callback 微信授权回调
     */
    fun login(callback: (AuthResult) -> Unit) {
        callbacks += callback

        // A new login replaces the state, so a reply to an earlier request is ignored, while that
        // request's callback stays queued and still receives the next notified result.
        state = newState()
        val req = SendAuth.Req()
        req.scope = scope
        req.state = state
        val success = wxApi?.sendReq(req) ?: false
        logger.i(TAG, "login :: scope = $scope, uniq = $state, success = $success")
    }

    /**
     * 监听通过登录授权可以处理的 Intent
     *
     * @param intent intent
     * @param apiEventHandler 微信事件处理器
     */
    fun handleIntent(intent: Intent, apiEventHandler: IWXAPIEventHandler) {
        logger.i(TAG, "handleIntent :: intent = $intent")
        wxApi?.handleIntent(intent, object : IWXAPIEventHandler {
            override fun onReq(req: BaseReq?) {
                apiEventHandler.onReq(req)
            }

            override fun onResp(resp: BaseResp?) {
                // Only auth responses are checked; other response types reach the handler
                // unchanged.
                if (resp is SendAuth.Resp) {
                    val expected = state
                    if (expected.isEmpty() || resp.state != expected) {
                        logger.i(TAG, "handleIntent :: auth response state mismatch, ignored")
                        return
                    }
                    // Clearing after a match makes a repeated reply with the same state fail the
                    // check.
                    state = ""
                }
                apiEventHandler.onResp(resp)
            }
        })
    }

    private fun newState(): String {
        val bytes = ByteArray(16)
        random.nextBytes(bytes)
        // 16 random bytes give a 32-character lowercase hex string.
        return bytes.joinToString("") { "%02x".format(it) }
    }

    /**
     * 微信授权请求处理结果
     *
     * @param result 微信授权请求后返回的数据+结果
     */
    fun notifyResult(result: AuthResult) {
        // Only the callbacks registered before delivery are removed, so each fires at most once.
        val pending = callbacks.toList()
        callbacks.removeAll(pending)
        pending.forEach {
            logger.i(TAG, "notifyResult ::")
            it.invoke(result)
        }
    }

    fun confirmPay(query:String) {
        // 微信客户端需支持的最低 API 版本
        val support = wxApi.wxAppSupportAPI >= 620889344
        if (support) {
            val req = WXOpenBusinessView.Req()
            req.businessType = "requestMerchantTransfer"    // 固定值
            req.query = query
            val ret = wxApi.sendReq(req)
            logger.i(TAG, "confirmPay :: sendReq ret = $ret")
        } else {
            ToastUtils.show("请升级微信版本")
        }
    }
}
