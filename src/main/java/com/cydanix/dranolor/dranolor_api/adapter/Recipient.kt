/*
 * Models the target of a message, either everyone (with a member count) or a single member;
 * getDisplayName returns that label, and a null nickname gives an empty string.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import com.cydanix.core.common.data.member.Member

sealed class Recipient {
    fun getDisplayName(): String {
        return when (this) {
            is AllRecipient -> "所有人"
            is MemberRecipient -> this.member.nickname ?: ""
        }
    }

    data class AllRecipient(val memberCount: Int) : Recipient()

    data class MemberRecipient(val member: Member) : Recipient()
}
