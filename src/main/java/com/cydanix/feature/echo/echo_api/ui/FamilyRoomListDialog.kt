/*
 * Builds the dialog from its arguments alone. It shows the rooms as a plain item list, or as a
 * message when none convert. Picking an item routes to /friend/live with that room's id and type.
 */
package com.cydanix.feature.echo.echo_api.ui

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.kit.JsonUtils
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.core.common.data.live.PublicRoomListData
import router.Router

/**
 * The family's rooms open to play together (argument "room_list"), by title and member count;
 * picking one enters that room.
 */
class FamilyRoomListDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Each entry is written to JSON and read back as PublicRoomListData, so any entry with
        // matching fields converts. Entries that read back as null are dropped. A missing or
        // non-list argument gives an empty list.
        @Suppress("DEPRECATION")
        val rooms = (arguments?.getSerializable("room_list") as? List<*>).orEmpty()
            .mapNotNull { JsonUtils.fromJson(JsonUtils.toJson(it), PublicRoomListData::class.java) }
        val builder = AlertDialog.Builder(requireContext()).setTitle("家族一起玩")
        if (rooms.isEmpty()) {
            builder.setMessage("暂时没有一起玩的房间")
        } else {
            // For title_theme "K" and live_count 3, the item reads "K（3人）". A null title shows
            // nothing before the bracket, and a null count shows 0.
            val titles = rooms.map { "${it.title_theme.orEmpty()}（${it.live_count ?: 0}人）" }.toTypedArray()
            // which indexes rooms directly, because titles were mapped from rooms in the same
            // order.
            builder.setItems(titles) { _, which ->
                val room = rooms[which]
                Router.builder("/friend/live")
                    .putParam("live_params", LiveParamsBean().apply {
                        room_id = room.id
                        room_type = room.room_type
                        enter_type = "family_room_list"
                    })
                    .navigate()
            }
        }
        return builder.setNegativeButton("关闭", null).create()
    }
}
