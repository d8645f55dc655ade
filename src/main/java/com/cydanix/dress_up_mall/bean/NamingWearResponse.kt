/*
 * Wraps the optional Member returned after wearing a naming; it is null when absent.
 */
package com.cydanix.dress_up_mall.bean

import androidx.annotation.Keep

import com.cydanix.core.common.data.member.Member

@Keep
class NamingWearResponse {
    var current_naming: Member? = null
}
