/*
 * Handles the wallet's withdrawal and points-to-cash steps, each started from a RouteRequest whose
 * parameters it reads. Work goes through the shared WalletApi, and results come back either on a
 * RouterCallback completed later or by navigating to a further route. pointsToCash opens a points
 * route and goes on to a withdraw route only if that route reports true. bindAndWithDraw binds
 * WeChat or Alipay through a login route, then asks WalletApi to withdraw. A withdraw-success flag
 * is kept in prefs under one key, which this object reads and resets.
 */
package member.wallet

import oblatia.ApiProvider
import oblatia.WalletApi
import com.daltavia.core.router.callback.RouterCallback
import com.cydanix.core.common.data.alipay.AlipayLoginResponse
import com.cydanix.core.common.data.wechat.WeChatLoginResponse
import com.cydanix.feature.common.bean.bean.WithDrawCheckResultBean
import com.cydanix.feature.member.member_wallet.bean.WithDrawResult
import com.daltavia.core.common.api.ApiResult
import cyvanex.ConfigManager
import logging.Logger2
import prefs.PrefsHolder
import router.RouteRequest
import router.Router
import app.session2.MemberSession
import task.TaskRunner
import app.env.ChannelUtil
import app.env.ToastUtils

/**
 * 会员钱包模块
 */
object MemberWallet {

    private val moduleName = "MemberWalletModule"

    /**
     * Resolved once when the object is first used; every handler here shares this one instance.
     */
    val walletService: WalletApi = ApiProvider.get()

    /**
     * 查询提现检查结果，未开启支付宝提现开关时延迟返回 null
     */
    fun checkWithDraw(requireRoute: RouteRequest): RouterCallback<WithDrawCheckResultBean> {
        // Returned before it is completed, so callers must attach their handling with then.
        val result = RouterCallback<WithDrawCheckResultBean>()
        // Any missing level in the config chain yields null, and the == true test treats that the
        // same as the switch being off.
        val abTest = ConfigManager.moduleConfigLive.get()?.tt_ab_switch?.ab_alipay_withdraw?.is_switch_on == true
        if (abTest) {
            walletService.queryWithDraw { success, bean ->
                if (success) {
                    result.complete(bean)
                } else {
                    // A failed query completes with null, just as the switch-off path does, so
                    // callers see both cases the same way.
                    result.complete(null)
                }
            }
        } else {
            // The switch-off path also completes through a task rather than inline, like the
            // network path.
            TaskRunner.runDelayed(100) {
                result.complete(null)
            }
        }
        return result
    }

    fun resetWithDrawSuccess(requireRoute: RouteRequest) {
        // Writes false to the same key that hasWithDrawSuccess reads; nothing in this object
        // writes true.
        PrefsHolder.prefs().put("alipay_has_withdraw_success", false)
    }

    fun hasWithDrawSuccess(requireRoute: RouteRequest): Boolean {
        // Returns false when the key was never written.
        return PrefsHolder.prefs().getBoolean("alipay_has_withdraw_success", false)
    }

    /**
     * 检查积分兑换
     */
    fun checkPointsExchange(requireRoute: RouteRequest): RouterCallback<Boolean> {
        val result = RouterCallback<Boolean>()
        val points = requireRoute.getLong("points")
        // Zero or negative points complete false at once, without any network call.
        if (points <= 0) {
            result.complete(false)
            return result
        }

        walletService.getBill(MemberSession.uid) { success, bill ->
            if (success) {
                // Looks for a tier whose score equals points exactly; for example, points 100
                // matches only a tier with score 100.
                val exchange = bill?.score_to_balance?.find { e -> e.score == points }
                if (exchange != null && exchange.first_time) {
                    // A first-time tier is exchanged straight away, and the result of that
                    // exchange becomes the callback's value.
                    walletService.exchangeScore(points, 0) { ret ->
                        result.complete(ret)
                    }
                } else {
                    // A missing bill counts as balance 0. With balance 50 and points 100, a toast
                    // is shown and the result is false; with balance 100 the result is true.
                    if ((bill?.balance ?: 0L) < points) {
                        ToastUtils.show("余额不足")
                    }
                    result.complete((bill?.balance ?: 0L) >= points)
                }
            } else {
                result.complete(false)
            }
        }

        return result
    }

    /**
     * 积分兑换现金成功后跳转提现
     */
    fun pointsToCash(requireRoute: RouteRequest) {
        val amount = requireRoute.getLong("amount")
        val type = requireRoute.getString("type")
        // The amount value is passed to this route under the name points.
        val result = Router.route("/points/to/cash").withParam("points", amount).navigate()
        // If navigate returns anything other than a RouterCallback, the chain ends here.
        if (result is RouterCallback<*>) {
            val callback = result as RouterCallback<Boolean>
            // A false or null result stops the chain, and no withdraw route is opened.
            callback.then { ret ->
                if (ret == true) {
                    Router.route("/real/goto/withdraw")
                        .withParam("with_draw_money", amount)
                        .withParam("with_draw_type", type)
                        .navigate()
                }
            }
        }
    }

    /**
     * 绑定微信/支付宝然后发起提现
     */
    fun bindAndWithDraw(requireRoute: RouteRequest) {
        val withDrawMoney = requireRoute.getLong("with_draw_money")
        // A zero or negative amount returns without binding anything.
        if (withDrawMoney <= 0) return

        val withDrawType = requireRoute.getString("with_draw_type")
        // Only the exact string weixin selects WeChat; any other value, null included, goes to
        // Alipay.
        if (withDrawType == "weixin") {
            val result = Router.route("/login/wechat/bind").navigate() as RouterCallback<WeChatLoginResponse>
            result.then { wechatLoginResponse ->
                Logger2.info(
                    moduleName,
                    "wechatLoginResponse::$wechatLoginResponse"
                )
                // A null or unsuccessful login response ends the flow with no withdrawal.
                if (wechatLoginResponse?.success == true) {
                    val code = wechatLoginResponse.code
                    walletService.bindWeChat(
                        code, ChannelUtil.getChannel()
                    ) { bindSuccess ->
                        Logger2.info(
                            moduleName,
                            "bindWechat::$bindSuccess"
                        )
                        if (bindSuccess) {
                            // The WeChat withdrawal passes type 2, while the Alipay branch passes
                            // 3.
                            walletService.withDraw(
                                withDrawMoney,
                                2,
                                null
                            ) {
                                    result: Boolean, withDrawResult: WithDrawResult?, apiResult: ApiResult?
                                ->
                                val query = withDrawResult?.wechat_query
                                Logger2.info(
                                    moduleName,
                                    "postWithDraw::withDrawResult:$withDrawResult,apiResult:$apiResult,query:$query"
                                )
                                // The confirm route opens only when the withdrawal succeeds; query
                                // is passed even if it is null.
                                if (result) {
                                    Router.route("/confirm/wechat/pay")
                                        .withParam("query", query)
                                        .navigate()
                                }
                            }
                        }
                    }
                }
            }
        } else {
            val result = Router.route("/login/alipay/bind").navigate() as RouterCallback<AlipayLoginResponse>
            result.then { alipayLoginResponse ->
                if (alipayLoginResponse?.success == true) {
                    val code = alipayLoginResponse.auth_code
                    walletService.bindAlipay(code) { bindSuccess ->
                        if (bindSuccess) {
                            walletService.withDraw(withDrawMoney, 3, null) { result: Boolean, withDrawResult: WithDrawResult?, apiResult: ApiResult? ->
                            }
                        }
                    }
                }
            }
        }
    }
}
