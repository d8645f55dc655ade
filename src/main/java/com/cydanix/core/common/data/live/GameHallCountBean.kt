package com.cydanix.core.common.data.live

import com.daltavia.core.common.bean.BaseBean

/** The player counts of the play-together page's hot games. */
class GameHallCountBean : BaseBean()
