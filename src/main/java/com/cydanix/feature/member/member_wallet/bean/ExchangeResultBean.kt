package com.cydanix.feature.member.member_wallet.bean

import com.daltavia.core.common.bean.BaseBean

/** Result of a coin exchange (only success matters to callers). */
class ExchangeResultBean : BaseBean()
