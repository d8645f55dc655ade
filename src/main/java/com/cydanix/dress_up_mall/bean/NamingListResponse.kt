/*
 * One page of naming entries, with a more-pages flag, list type and the friend and cp name
 * suggestions.
 */
package com.cydanix.dress_up_mall.bean

import androidx.annotation.Keep

@Keep
class NamingListResponse {
    var list: List<NamingItem> = emptyList()
    var page: Int = 1
    var has_more: Boolean = false
    var list_type: String = ""
    var recommended_names: NamingRecommendations = NamingRecommendations()
}
