package app.model

import app.eventbus.BusEvent
import com.cydanix.core.common.data.keepsake.CpAchievementBean

/**
 * CP成就事件
 */
class CpAchievementEvent(
    val data: CpAchievementBean
) : BusEvent()
