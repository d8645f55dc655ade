/*
 * Wraps a nullable list of Member entries under host_list.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.bean.BaseBean

class PublicLiveLeagueAppointmentMemberList : BaseBean() {
    var host_list: List<Member>? = null
}
