/*
 * Builds the page and loads it only once, then reuses both. load asks for living rooms based on
 * the current room's id, and bind turns the answer into rows. Tapping a row stores that room in
 * the companion field selectedRoom and goes back. PKCreateFragment reads selectedRoom in its
 * onResume.
 */
package com.cydanix.dranolor.dranolor_api.pk.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.auth.HttpClientManager
import app.navigation.DefaultNavigator
import app.pk.api.DranoLorPkApi
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.SimpleListPage
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.daltavia.core.uikit.containers.BaseFragment
import dranolor.state.DranoLorState
import httpcall.enqueueResult

/** The living rooms a PK can be sent to (/public/live/pk/select_room_list); the pick goes back to [PKCreateFragment]. */
class PKSelectRoomListFragment : BaseFragment() {
    private var page: SimpleListPage? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The request runs only on the first build. Later calls reuse the page without fetching
        // again.
        val p = page ?: SimpleListPage(inflater, container, getString(R.string.fam_pk_select_target)).also { page = it; load() }
        return p.root
    }

    private fun load() {
        HttpClientManager.createApi(DranoLorPkApi::class.java).getPkLivingList(DranoLorState.currentRoom?.id).enqueueResult {
            onSuccess { _, body -> bind(body?.list.orEmpty()) }
            // An error shows the same empty state as an empty answer.
            onError { _, _ -> bind(emptyList()) }
        }
    }

    private fun bind(rooms: List<DranoLorRoom>) {
        page?.clear(rooms.isEmpty())
        rooms.forEach { room ->
            page?.addRow(room.family_avatar_url, room.title_theme ?: room.id, room.pretty_id?.let { "ID:$it" }, getString(R.string.fam_select)) {
                selectedRoom = room
                DefaultNavigator.navigateUp()
            }
        }
    }

    companion object {
        /** The room picked last, read by [PKCreateFragment] when it shows again. */
        var selectedRoom: DranoLorRoom? = null
    }
}
