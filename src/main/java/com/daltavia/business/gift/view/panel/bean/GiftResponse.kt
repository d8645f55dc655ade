package com.daltavia.business.gift.view.panel.bean

import com.daltavia.core.common.bean.BaseBean

/** The gifts of one panel category (member-asset/v1/gift_list). */
class GiftResponse : BaseBean()
