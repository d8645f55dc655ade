/*
 * Holds one naming entry: type, name, expiry time, changes left and an optional target member.
 */
package com.cydanix.dress_up_mall.bean

import androidx.annotation.Keep

@Keep
class NamingItem {
    var naming_id: Long = 0
    var naming_type: String = ""
    var naming_name: String = ""
    var expire_at: Long = 0
    var remaining_changes: Int = 0
    var target: NamingMember? = null
}
