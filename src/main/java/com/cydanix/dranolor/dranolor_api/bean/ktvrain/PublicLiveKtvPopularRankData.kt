package com.cydanix.dranolor.dranolor_api.bean.ktvrain

import com.daltavia.core.common.bean.BaseBean

/** The KTV room's popularity rank update, handed to the room view. */
class PublicLiveKtvPopularRankData : BaseBean()
