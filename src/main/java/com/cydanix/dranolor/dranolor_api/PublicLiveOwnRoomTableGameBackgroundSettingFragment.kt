/*
 * Runs the background page's list-and-save flow on the table decoration fields. Each override
 * swaps in that field's list, current id, row name, JSON key and in-place update, so the rows, the
 * request and the redraw all work on table_decoration_id.
 */
package com.cydanix.dranolor.dranolor_api

/** The own room's game table decoration choice (/public/live/own_room_table_game_background_setting), saved as table_decoration_id. */
class PublicLiveOwnRoomTableGameBackgroundSettingFragment : PublicLiveOwnRoomBackgroudSettingFragment() {
    override fun pageTitle() = R.string.fam_own_room_table_title
    override fun options(): List<Pair<Int, String?>> =
        mOwnRoomConfig?.table_decoration_list.orEmpty().map { it.table_decoration_id to it.table_decoration_url }
    override fun currentId() = mOwnRoomConfig?.table_decoration_id ?: 0
    override fun optionName(id: Int) = getString(R.string.fam_own_room_table_name, id)
    override val configKey = "table_decoration_id"
    override fun onSaved(id: Int) { mOwnRoomConfig?.table_decoration_id = id }
}
