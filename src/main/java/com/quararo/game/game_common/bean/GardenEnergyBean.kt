package com.quararo.game.game_common.bean

import com.daltavia.core.common.bean.BaseBean

/** The member's garden energy (`/v1/garden/energy`). */
class GardenEnergyBean : BaseBean()
