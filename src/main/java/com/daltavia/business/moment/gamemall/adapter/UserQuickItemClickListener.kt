/*
 * Opens the member game-info dialog for a tapped seat. It passes the seat user id, which is null
 * without a member, and the adapter's lobby game type, falling back to 0.
 */
package com.daltavia.business.moment.gamemall.adapter

import android.view.View
import com.daltavia.business.moment.gamemall.bean.GameSeatItem
import com.daltavia.core.common.listeners.NoDoubleClickListener
import router.Router

class UserQuickItemClickListener(private val member: GameSeatItem?, private val adapter: GameRoomListStyleCommonAdapter) : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View) {
        Router.create("/open/member/gameinfo_dialog")
            .withParam("target_id", member?.user_id)
            .withParam("game_type", adapter.getLobbyItem()?.game_type ?: 0)
            .navigate()
    }

}
