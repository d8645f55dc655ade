package com.cydanix.feature.common.bean.event

import com.daltavia.core.common.bean.BaseBean

/** The friend-recommend popup to show (members/v1/friends/popup_event). */
class RecommendPopData : BaseBean()
