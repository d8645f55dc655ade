package pay.module

import com.cydanix.core.common.data.pay.CommonPayInfo
import router.RouteRequest
import router.Router

/** Route actions of the pay module. */
object PayModule {
    /** "/pay/create": pays the H5 order in "pay_info" with the methods it lists. */
    fun payCreate(requireRoute: RouteRequest) {
        val info = requireRoute.getParcelable("pay_info", CommonPayInfo::class.java) ?: return
        val pays = info.pays ?: return
        Router.build("/pay/pay_with_method")
            .withParam("source", info.source ?: "")
            .withParam("price", info.price ?: "0")
            .withParam("product_id", info.product_id ?: "")
            .withParam("sku_count", info.sku_count)
            .withParam("methods", pays.joinToString(","))
            .navigate()
    }
}
