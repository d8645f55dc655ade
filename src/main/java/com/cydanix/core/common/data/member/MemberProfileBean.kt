/*
 * Carries a member's follow counts as nullable integers, visitor counts as strings, and a list of
 * MemberNewTag cards.
 */
package com.cydanix.core.common.data.member

import com.daltavia.core.common.bean.BaseBean

class MemberProfileBean : BaseBean() {

    var count_both_follow: Int? = null
    var count_follow: Int? = null
    var count_be_followed: Int? = null
    var count_visitor_new: String? = null
    var count_visitor_all: String? = null
    var cards: List<MemberNewTag>? = null
}
