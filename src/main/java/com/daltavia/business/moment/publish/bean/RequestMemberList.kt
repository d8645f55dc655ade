package com.daltavia.business.moment.publish.bean

import com.daltavia.core.common.bean.BaseBean

/** A page of relation friends (moment/v1/relations/friends). */
class RequestMemberList : BaseBean()
