package com.cydanix.pay.api.bean

import com.daltavia.core.common.bean.BaseBean
import com.mltech.cyrerex.R

/** A way to pay: its key as the pay handlers and the server name it, label, icon, and whether it is preselected. */
class PayMethod(
    var key: String? = null,
    var name: String? = null,
    var icon: Int = 0,
    var default: Boolean = false,
) : BaseBean() {
    companion object {
        @JvmStatic
        fun alipay() = PayMethod("alipay", "支付宝", R.drawable.pay_method_alipay, true)

        @JvmStatic
        fun weixin() = PayMethod("weixin", "微信", R.drawable.pay_method_weixin)

        /** The method listed first, Alipay. */
        @JvmStatic
        fun primaryMethod() = alipay()

        @JvmStatic
        fun secondaryMethod() = weixin()

        /** The method a rose product's discount tag (ali_tag) applies to. */
        @JvmStatic
        fun roseMethodId(): String? = alipay().key
    }
}
