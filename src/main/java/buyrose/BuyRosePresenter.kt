/*
 * Drives the rose purchase page. init requests the wallet balance and the rose products. pay hands
 * the chosen product to the payment handler for the chosen method's key.
 */
package buyrose

import app.env.AppInfo
import app.env.ToastUtils
import com.cydanix.pay.api.bean.PayMethod
import com.cydanix.pay.api.bean.Product
import com.daltavia.core.pay.bean.PayData
import lorlano.LorlaNo
import model.BuyRoseModel

class BuyRosePresenter(private val view: BuyRoseView, private val model: BuyRoseModel) : IBuyRosePresenter {

    override fun init() {
        view.showLoading()
        // The success flag is ignored here, and whatever data arrives is shown.
        model.getWalletInfo { _, data -> view.showRoseCount(data) }
        model.getProducts("rose", "rose") { success, error, data ->
            view.hideLoading()
            val list = data?.list
            if (success && !list.isNullOrEmpty()) {
                // Only the primary and secondary methods are offered, and none are folded.
                view.showProductList(list, listOf(PayMethod.primaryMethod(), PayMethod.secondaryMethod()), null)
            } else {
                view.empty(true, error)
            }
        }
    }

    override fun pay(source: String, product: Product?, method: PayMethod?) {
        val key = method?.key
        when {
            // The product is checked before the method, so when neither is chosen only the product
            // prompt shows.
            product?.id.isNullOrEmpty() -> ToastUtils.show("请选择商品")
            key == null -> ToastUtils.show("请选择支付方式")
            else -> LorlaNo.service.getPayHandler(AppInfo.currentActivity, key)?.pay(PayData().apply {
                product_id = product?.id
                this.source = source
            })
        }
    }
}
