/*
 * Classifies a member's can_accept_student code: 1 or 2 counts as acceptable, but only 2 counts as
 * fully accepted. A null member falls back to 0, which passes neither check.
 */
package app.mentor

import com.cydanix.core.common.data.member.Member

/**
 * Pure helpers for [Member.can_accept_student] used by 拜师/授徒 gating logic.
 */
object MemberAcceptStudentRules {

    fun isAcceptable(canAcceptStudent: Int): Boolean {
        return canAcceptStudent == 1 || canAcceptStudent == 2
    }

    fun isAcceptable(member: Member?): Boolean {
        // The Member overloads delegate to the Int checks, so both forms always agree.
        return isAcceptable(member?.can_accept_student ?: 0)
    }

    fun isFullyAccepted(canAcceptStudent: Int): Boolean {
        return canAcceptStudent == 2
    }

    fun isFullyAccepted(member: Member?): Boolean {
        return isFullyAccepted(member?.can_accept_student ?: 0)
    }
}
