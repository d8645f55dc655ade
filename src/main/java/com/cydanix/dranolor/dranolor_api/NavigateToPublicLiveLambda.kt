/*
 * Builds the navigation to a fresh PublicLiveFragment. Its argument Bundle is filled from the room
 * the server returned plus the launch params, and the fragment is then set on the given
 * NavOptionsBuilder. A null bean or a null field falls back to 0, false or a null string,
 * depending on the type.
 */
package com.cydanix.dranolor.dranolor_api

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import app.navigation.NavOptionsBuilder

class NavigateToPublicLiveLambda(
    private val room: DranoLorRoom,
    private val bean: LiveParamsBean?,
    private val fromPage: String?
) : (NavOptionsBuilder) -> Unit {

    private fun NavOptionsBuilder.navigateToPublicLive() {
        val publicLiveFragment: Fragment = PublicLiveFragment()
        publicLiveFragment.arguments = Bundle().apply {
            // The room id comes from the returned room, not from the bean's room_id.
            putString("room_id", room.id)
            putString("token", bean?.token)
            putInt("n_type", bean?.n_type ?: 0)
            putBoolean(
                "notify_friend",
                bean?.notify_friend ?: false
            )
            // putSerializable stores the whole room, so DranoLorRoom must be Serializable.
            putSerializable("room_info", room)
            putString("from_page", fromPage)
            putSerializable("gold_pig", bean?.gold_pig)
            putString("come_from", bean?.come_from)
            putString("refer_room_id", bean?.refer_room_id)
            putString("target_id", bean?.target_id)
            putString("enter_type", bean?.enter_type)
            putLong("auto_start_game_id", bean?.autoStartGameId ?: 0L)
            // The key "game_ty" holds the bean's game_try, and readers must use this key as
            // written.
            putInt("game_ty", bean?.game_try ?: 0)
            putLong("click_top_recommend_timestamp", bean?.clickTopRecommendTimeStamp ?: 0L)
            putInt(
                "back_room_id",
                bean?.back_room_id ?: 0
            )
            putInt(
                "fleet_pk_id",
                bean?.fleet_pk_id ?: 0
            )
            putString(
                "open_gift_panel",
                bean?.open_gift_panel
            )
            // The key "open_gift_id" holds the bean's gift_id.
            putInt(
                "open_gift_id",
                bean?.gift_id ?: 0
            )
            // Comparing with == true maps a null flag to false.
            putBoolean(
                "isAutoOnMic",
                bean?.isAutoOnMic == true
            )
        }
        setFragment(publicLiveFragment)
        setEnabled(false)
    }

    override fun invoke(options: NavOptionsBuilder) {
        options.navigateToPublicLive()
    }
}
