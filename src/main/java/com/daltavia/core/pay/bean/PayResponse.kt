package com.daltavia.core.pay.bean

import com.daltavia.core.common.bean.BaseBean

/** One order's pay state (pays/v1/detail). */
class PayResponse : BaseBean()
