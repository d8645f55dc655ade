package com.daltavia.business.gift.view.panel.bean

import com.daltavia.core.common.bean.BaseBean

/** The gifts in the member's package (member-asset/v1/package_list). */
class GiftPackageResponse : BaseBean()
