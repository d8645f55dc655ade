/*
 * Holds nullable lists of Int tags and avatar strings, null until set.
 */
package com.fennevik.ktv.bean

import com.daltavia.core.common.bean.BaseBean

class KtvAchievementTags : BaseBean() {
    var tags: List<Int>? = null
    var avatars: List<String>? = null
}
