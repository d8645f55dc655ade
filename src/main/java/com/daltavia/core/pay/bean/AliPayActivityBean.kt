package com.daltavia.core.pay.bean

import com.daltavia.core.common.bean.BaseBean

/** The Alipay activity offered for a product (products/v1/ali_activity). */
class AliPayActivityBean : BaseBean()
