package com.daltavia.core.pay.bean

import com.daltavia.core.common.bean.BaseBean

/** The order the server makes for an app pay request (pays/v1/alipay_app, pays/v1/wechat_pay). */
class OrderWrapper : BaseBean()
