package com.cydanix.dranolor.dranolor_api.pk.bean

import com.daltavia.core.common.bean.BaseBean

/** Request to waive the punishment of league PK [pk_id] of room [room_id]. */
class PKLeagueNonPunishRequestBody(var room_id: String? = null, var pk_id: Int? = null) : BaseBean()
