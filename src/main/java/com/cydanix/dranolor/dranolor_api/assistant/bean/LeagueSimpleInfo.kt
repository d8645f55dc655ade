/*
 * Minimal league identity: the league name and the master's nickname.
 */
package com.cydanix.dranolor.dranolor_api.assistant.bean

import com.daltavia.core.common.bean.BaseBean

class LeagueSimpleInfo : BaseBean() {
    var league_name: String? = null
    var league_master_nickname: String? = null
}
