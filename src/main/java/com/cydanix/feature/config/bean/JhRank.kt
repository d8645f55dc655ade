/*
 * Holds one nullable rank center URL that stays null until it is set.
 */
package com.cydanix.feature.config.bean

import androidx.annotation.Keep
import com.daltavia.core.common.bean.BaseBean

/***
 * 排行榜配置
 */
@Keep
class JhRank : BaseBean() {
    var rank_center_url: String? = null
}
