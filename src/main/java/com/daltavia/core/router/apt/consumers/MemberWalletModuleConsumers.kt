package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.daltavia.core.router.callback.RouterCallback
import member.wallet.MemberWallet
import router.AppRouter
import routecall.Call

/** "/wallet/check_first": the withdrawal check (null when Alipay withdrawal is off). */
@Keep
class MemberWalletModuleCheckWithDrawConsumer : AppRouter<RouterCallback<*>>("", "/wallet/check_first") {
    override fun consume(call: Call<*>): RouterCallback<*> = MemberWallet.checkWithDraw(call.getAppInfo())
    override fun getPriority(): Int = Int.MAX_VALUE
}

/** "/points/to/cash" (points): exchanges points for balance; completes with whether it may be withdrawn. */
@Keep
class MemberWalletModuleCheckPointsExchangeConsumer : AppRouter<RouterCallback<*>>("", "/points/to/cash") {
    override fun consume(call: Call<*>): RouterCallback<*> = MemberWallet.checkPointsExchange(call.getAppInfo())
    override fun getPriority(): Int = Int.MAX_VALUE
}

/** "/real/goto/withdraw" (with_draw_money, with_draw_type): binds WeChat or Alipay, then withdraws. */
@Keep
class MemberWalletModuleBindAndWithDrawConsumer : AppRouter<Unit>("", "/real/goto/withdraw") {
    override fun consume(call: Call<*>) = MemberWallet.bindAndWithDraw(call.getAppInfo())
    override fun getPriority(): Int = Int.MAX_VALUE
}
