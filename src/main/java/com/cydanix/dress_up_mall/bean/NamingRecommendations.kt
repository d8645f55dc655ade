/*
 * Suggested names, kept as separate friend and cp lists.
 */
package com.cydanix.dress_up_mall.bean

import androidx.annotation.Keep

@Keep
class NamingRecommendations {
    var friend: List<String> = emptyList()
    var cp: List<String> = emptyList()

    /**
     * Only the exact string "cp" selects the cp list; any other type, including empty, gets
     * friend.
     */
    fun forType(type: String): List<String> {
        return if (type == "cp") cp else friend
    }
}
