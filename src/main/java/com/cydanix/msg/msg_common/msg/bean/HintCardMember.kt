/*
 * Holds one side's info, topics and hobby labels, and splits the labels by their highlight flag
 * into two lists.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

class HintCardMember : BaseBean() {
    var info: String? = null
    var topics: List<String>? = null
    var hobby_label: List<HobbyLabel>? = null

    /**
     * Returns null when hobby_label is null. A label whose highlight is null or false goes here,
     * so each label lands in exactly one list.
     */
    fun getInterestTags(): List<HobbyLabel>? = hobby_label?.let { list ->
        ArrayList<HobbyLabel>().apply {
            list.forEach { if (it.highlight != true) add(it) }
        }
    }

    /**
     * Keeps only labels whose highlight is exactly true, in their original order.
     */
    fun getCommonPoint(): List<HobbyLabel>? = hobby_label?.let { list ->
        ArrayList<HobbyLabel>().apply {
            list.forEach { if (it.highlight == true) add(it) }
        }
    }

    class HobbyLabel : BaseBean() {
        var name: String? = null
        var highlight: Boolean? = null
    }
}
