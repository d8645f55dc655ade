/*
 * Member a naming points at: id, nickname and an optional avatar URL.
 */
package com.cydanix.dress_up_mall.bean

import androidx.annotation.Keep

@Keep
class NamingMember {
    var id: String = ""
    var nickname: String = ""
    var avatar_url: String? = null
}
