package com.cydanix.dranolor.dranolor_api.pk.bean

import com.daltavia.core.common.bean.BaseBean

/** Request to waive a league PK punishment. No field of it is read by the app. */
class PKLeagueNonPunishRequestBody : BaseBean()
