package com.cydanix.dranolor.dranolor_api.adapter

import com.cydanix.core.common.data.member.Member

sealed class Recipient {
    /**
     * A member without a nickname gets an empty name. All ignores its member count here.
     */
    fun getDisplayName(): String {
        return when (this) {
            is All -> "所有人"
            is FamilyMember -> this.member.nickname ?: ""
        }
    }

    data class All(val memberCount: Int) : Recipient()

    data class FamilyMember(val member: Member) : Recipient()
}
