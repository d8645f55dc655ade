package com.daltavia.business.moment.bean

import com.daltavia.core.common.bean.BaseBean

/** The new member's piggy-bank coupon (/members/v1/get_piggy_coupon). */
class RegisterGiftBean : BaseBean()
