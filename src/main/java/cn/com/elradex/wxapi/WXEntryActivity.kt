/*
 * Receives WeChat SDK callbacks: onCreate and onNewIntent both give the incoming intent to
 * WeChatLogin.wxService.handleIntent with this activity as the handler, which then calls onResp.
 * For authorization responses it turns the error code into an AuthResult status, adds code and
 * state on success, sends the result through notifyResult and closes the activity. Share responses
 * of type 2 are only logged before closing, and type 26 simply closes.
 */
package cn.com.elradex.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import wechat.AuthResultCode
import wxauth.AuthResult

import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

import wechat.LoginWechatLogger
import wechat.WeChatLogin

/**
 * 处理微信回调（授权登录、分享等）的 Activity
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    private val TAG = WXEntryActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WeChatLogin.wxService.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // An instance that is already running gets later intents here, so they are handled exactly
        // as in onCreate.
        WeChatLogin.wxService.handleIntent(intent, this)
    }

    /**
     * Requests coming from WeChat are ignored.
     */
    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        LoginWechatLogger.logger.i(TAG, "onResp:: type = ${resp.type}, code = ${resp.errCode} msg = ${resp.errStr}")
        val type = resp.type
        when (type) {
            ConstantsAPI.COMMAND_SENDAUTH -> {  // 处理微信授权登录
                // User cancel becomes CANCEL, an explicit denial and any unlisted error code both
                // become DENY, and only ERR_OK adds data to the result.
                when (resp.errCode) {
                    BaseResp.ErrCode.ERR_USER_CANCEL -> {
                        LoginWechatLogger.logger.i(TAG, "onResp:: CANCEL, msg = ${resp.errStr}")
                        val result = AuthResult()
                        result.status = AuthResultCode.CANCEL.code
                        WeChatLogin.wxService.notifyResult(result)
                        finish()
                    }
                    BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                        LoginWechatLogger.logger.i(TAG, "onResp:: DENIED, msg = ${resp.errStr}")
                        val result = AuthResult()
                        result.status = AuthResultCode.DENY.code
                        WeChatLogin.wxService.notifyResult(result)
                        finish()
                    }
                    BaseResp.ErrCode.ERR_OK -> {
                        // The type check exposes code and state, which go into extras under the
                        // keys code and state next to the OK status.
                        if (resp is SendAuth.Resp) {
                            LoginWechatLogger.logger.i(TAG, "onResp:: OK, msg = ${resp.errStr}")
                            val result = AuthResult()
                            result.status = AuthResultCode.OK.code
                            result.extras["code"] = resp.code
                            result.extras["state"] = resp.state
                            WeChatLogin.wxService.notifyResult(result)
                            finish()
                        }
                    }
                    else -> {
                        // Unlisted error codes are reported with the same DENY status as an
                        // explicit denial, not a separate one.
                        LoginWechatLogger.logger.i(TAG, "onResp:: UNKNOWN, code = ${resp.errCode} msg = ${resp.errStr}")
                        val result = AuthResult()
                        result.status = AuthResultCode.DENY.code
                        WeChatLogin.wxService.notifyResult(result)
                        finish()
                    }
                }
            }
            // Only OK and cancel are logged here, and no result is sent to wxService; the activity
            // closes whatever the error code.
            2 -> {  //微信分享
                when (resp.errCode) {
                    BaseResp.ErrCode.ERR_OK -> {
                        LoginWechatLogger.logger.i(TAG, "onResp:: ERR_OK, code = ${resp.errCode} msg = ${resp.errStr}")
                    }
                    BaseResp.ErrCode.ERR_USER_CANCEL -> {
                        LoginWechatLogger.logger.i(TAG, "onResp:: ERR_USER_CANCEL, code = ${resp.errCode} msg = ${resp.errStr}")
                    }
                }
                finish()
            }
            // Type 26 closes the activity without logging or notifying.
            26 -> {
                finish()
            }
        }
    }

}
