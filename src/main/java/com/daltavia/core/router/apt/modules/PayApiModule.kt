/*
 * Registers the payment screens with the router. getMeta returns a new ModuleMeta with priority
 * -1, six path-keyed FRAGMENT routes, two injection entries keyed by fully qualified class name,
 * and two consumer classes.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import route.RouteType
import routermeta.ConsumerEntry
import routermeta.InjectionInfo
import routermeta.ModuleMeta
import routermeta.RouteEntry
import routerapi.ModuleProvider

/**
 * 本模块的路由、参数注入与消费者注册信息。
 */
@Keep
class PayApiModule : ModuleProvider {

    override fun getMeta(): ModuleMeta {
        return ModuleMeta().apply {
            priority = -1

            // 路由注册表：以 path 为 key
            routes["/pay/buy_rose"] = RouteEntry("/pay/buy_rose", RouteType.FRAGMENT, com.cydanix.pay.api.ui.rose.BuyRoseFragment::class.java)
            // As in the other entries, the key and the RouteEntry path are the same literal.
            // BuyRoseDialogFragment is the only rose screen here that also has an injection entry.
            routes["/pay/buy_rose_dialog_inner"] = RouteEntry("/pay/buy_rose_dialog_inner", RouteType.FRAGMENT, com.cydanix.pay.api.ui.rose.BuyRoseDialogFragment::class.java)
            routes["/pay/buy_rose_new"] = RouteEntry("/pay/buy_rose_new", RouteType.FRAGMENT, com.cydanix.pay.api.ui.rose.NewBuyRoseFragment::class.java)
            routes["/pay/order_pay_dialog"] = RouteEntry("/pay/order_pay_dialog", RouteType.FRAGMENT, com.cydanix.pay.api.ui.dialog.OrderPayDialogFragment::class.java)
            routes["/pay/recharge"] = RouteEntry("/pay/recharge", RouteType.FRAGMENT, com.cydanix.pay.api.ui.pay.NewRechargeFragment::class.java)
            // This path starts with /piggy rather than /pay even though this module registers it.
            // The key is simply the full path string, so its prefix does not tie it to the module.
            routes["/piggy/transaction/tab"] = RouteEntry("/piggy/transaction/tab", RouteType.FRAGMENT, com.cydanix.pay.api.ui.piggy.PiggyTransactionTabFragment::class.java)

            // 参数注入注册表：以目标类全名为 key
            injections["com.cydanix.pay.api.ui.dialog.OrderPayDialogFragment"] = InjectionInfo(com.cydanix.pay.api.ui.dialog.OrderPayDialogFragment::class.java, com.cydanix.pay.api.ui.dialog.OrderPayDialogFragmentInjection::class.java)
            // Only OrderPayDialogFragment and BuyRoseDialogFragment get injection entries. The
            // other four routed classes have none here.
            injections["com.cydanix.pay.api.ui.rose.BuyRoseDialogFragment"] = InjectionInfo(com.cydanix.pay.api.ui.rose.BuyRoseDialogFragment::class.java, com.cydanix.pay.api.ui.rose.BuyRoseDialogFragmentInjection::class.java)

            // 消费者注册表
            consumers.add(ConsumerEntry(com.daltavia.core.router.apt.consumers.PayApiModulePayWithMethodConsumer::class.java))
            consumers.add(ConsumerEntry(com.daltavia.core.router.apt.consumers.PayApiModuleShowBuyRoseDialogConsumer::class.java))
        }
    }
}
