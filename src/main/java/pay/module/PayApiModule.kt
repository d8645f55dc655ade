/*
 * Turns route requests into pay screens. payWithMethod reads price, product and method keys from
 * the route, builds a Product and the matching PayMethod list, and navigates to PayMethodFragment.
 * showBuyRoseDialog first checks, in variant two only, whether a game is running on the live page;
 * if so it stops, otherwise it opens the inner buy dialog route. The object's only other state is
 * the logger and a debug flag behind isDebugEnabled.
 */
package pay.module

import android.content.Context
import app.env.AppInfo
import base.toast
import com.cydanix.pay.api.bean.PayMethod
import com.cydanix.pay.api.bean.Product
import com.cydanix.pay.api.ui.pay.PayMethodFragment
import game.logging.LoggerFactory
import app.navigation.DefaultNavigator
import paypage.PayPage
import router.RouteRequest
import router.Router

/**
 * 支付公共库 api
 */
object PayApiModule {
    val logger = LoggerFactory.getLogger("feature:pay-api")
    private var isDebug = false


    var isDebugEnabled: Boolean
        get() = PayApiModule.isDebug
        set(value) {
            PayApiModule.isDebug = value
        }


    /** Applies the pay module's settings at login. */
    fun init(context: Context, init: PayApiModule.() -> Unit) {
        // The block runs with this object as receiver, so callers can set isDebugEnabled inside
        // it.
        init()
    }

    fun showPayPage(context: Context, init: PayPage.Options.() -> Unit) {
        PayPage.show(context, init)
    }

    fun payWithMethod(requireRoute: RouteRequest) {
        val source = requireRoute.getString("source", "")
        val price = requireRoute.getString("price", "0")
        val productId = requireRoute.getString("product_id", "")
        val skuCount = requireRoute.getInt("sku_count", 1)
        val methodsStr = requireRoute.getString("methods", "")
        val methods = ArrayList<PayMethod>()
        // The method tokens keep their order, and unknown tokens are dropped. A token listed twice
        // adds its method twice.
        methodsStr?.split(",")?.forEach {
            if (it == PayMethod.primaryMethod().key) {
                methods.add(PayMethod.primaryMethod())
            }
            if (it == PayMethod.secondaryMethod().key) {
                methods.add(PayMethod.secondaryMethod())
            }
        }
        logger.i("PayApiModule", "payWithMethod::source:$source,price:$price,product_id:$productId,sku_count:$skuCount,methods:$methodsStr")
        DefaultNavigator.navigate(PayMethodFragment(source, Product().apply {
            this.id = productId
            this.sku_count = skuCount
            this.price = price
        }, methods))
    }

    fun showBuyRoseDialog(requireRoute: RouteRequest) {
        // 是否有吐司提示
        val hasToast = requireRoute.getBoolean("has_toast", false)
        val from = requireRoute.getString("from", "")
        if (AppInfo.isVariantTwo) {
            // 直播页内游戏进行中时不打开购买弹窗
            val isPlayingGame = Router.query("/get/dranolor/is_playing_game") == true
            // Each query must return exactly true. A null or any other result counts as false.
            if (isPlayingGame && Router.query("/in/live_page") == true) {
                // With has_toast set, the return happens silently. Otherwise a toast shows only
                // when from is one of the two codes listed.
                if (hasToast) {
                    // ignore
                } else {
                    val token = listOf("50101", "10004")
                    if (token.contains(from)) {
                        "银币余额不足".toast()
                    }
                }
                // This return skips the dialog whether or not a toast was shown.
                return
            }
        }
        val requireRoute = requireRoute
        val title = requireRoute.getString(
            "title"
        )
        // The value named message holds the scene parameter and is passed on as scene.
        val message = requireRoute.getString(
            "scene"
        )
        Router.build("/pay/buy_rose_dialog_inner")
            .withParam("title", title)
            .withParam("scene", message)
            .open()
    }

}
