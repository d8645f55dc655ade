/*
 * Receives join-team actions from a flow, logs each one, and passes its user id and join flag to
 * FamilyRedPackageLiveData.
 */
package com.cydanix.dranolor.dranolor_api

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger2
import dranolor.entry.FamilyRedPackageLiveData
import web.center.action.MisaNixActionJoinTeam

/**
 * 转发 joinTeam 事件
 */
class JoinTeamFlowHandler(
    private val fragment: PublicLiveFragment,
) : FlowCollector<MisaNixActionJoinTeam> {
    /**
     * This runs once per emitted action. The log comes before the forwarding, so an action is
     * recorded even if joinTeam throws.
     */
    override suspend fun emit(action: MisaNixActionJoinTeam) {
        Logger2.log(fragment.TAG, "observeMisaNixGame::misaNixActionJoinTeamFlow,$action")
        FamilyRedPackageLiveData.joinTeam(action.userId, action.isJoin)
    }
}
