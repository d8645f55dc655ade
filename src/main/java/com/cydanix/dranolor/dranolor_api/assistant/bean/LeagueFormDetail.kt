/*
 * Pairs a league's name and master nickname with one of its messages.
 */
package com.cydanix.dranolor.dranolor_api.assistant.bean

import com.daltavia.core.common.bean.BaseBean

class LeagueFormDetail : BaseBean() {
    var league: LeagueSimpleInfo? = null
    var msg: LeagueFormBean? = null
}
