/*
 * Holds a count and an achievement value as plain Int fields, both 0 by default.
 */
package com.fennevik.ktv.bean

import com.daltavia.core.common.bean.BaseBean

class KtvAchievementCount : BaseBean() {
    var count: Int = 0
    var achievement: Int = 0
}
