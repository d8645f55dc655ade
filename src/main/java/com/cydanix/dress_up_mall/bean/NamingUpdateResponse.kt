/*
 * Result of updating a naming: new name, expiry and type, the changed and target_unworn flags, and
 * changes left.
 */
package com.cydanix.dress_up_mall.bean

import androidx.annotation.Keep

@Keep
class NamingUpdateResponse {
    var naming_id: Long = 0
    var naming_name: String = ""
    var expire_at: Long = 0
    var changed: Boolean = false
    var target_unworn: Boolean = false
    var remaining_changes: Int = 0
    var naming_type: String = ""
}
