/*
 * Suspends while forwarding join-team actions from an optional source to a JoinTeamFlowHandler.
 */
package com.cydanix.dranolor.dranolor_api

import misanix.MisaNixActionSource

/**
 * 注册 joinTeam 事件
 */
suspend fun observeJoinTeamFlow(
    source: MisaNixActionSource?,
    fragment: PublicLiveFragment,
) {
    source?.joinTeamFlow()?.collect(JoinTeamFlowHandler(fragment))
}
