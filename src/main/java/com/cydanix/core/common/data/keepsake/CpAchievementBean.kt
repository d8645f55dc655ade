/*
 * One CP achievement: its level, titles and the reward it brings.
 */
package com.cydanix.core.common.data.keepsake

import com.daltavia.core.common.bean.BaseBean

class CpAchievementBean : BaseBean() {
    var achievementId: Int? = null
    var level: Int = 0
    var title: String? = null
    var sub_title: String? = null
    var reward: CpRewardInfoBean? = null
}
