package com.cydanix.member.visitors.bean

import com.daltavia.core.common.api.ResponseBaseBean

/** chats/v1/visitors reply: the envelope with one page of visitors. */
class VisitorsData : ResponseBaseBean<VisitorsPage>()

class VisitorsPage {
    var user_list: ArrayList<LikedMeMember>? = null
}
