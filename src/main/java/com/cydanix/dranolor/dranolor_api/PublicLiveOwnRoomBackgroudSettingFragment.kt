/*
 * Shows one field of the own room's config as a list of rows, one row for each (id, url) pair from
 * [options]. The row whose id equals [currentId] is labelled in use. Tapping any other row posts
 * room_id and the [configKey] field to set_room_config; on success, [onSaved] records the id and
 * the rows are built again. The open members are the points a subclass overrides to run the same
 * flow for another field. [mOwnRoomConfig] has to be set before the view is first created, because
 * [bind] reads it then.
 */
package com.cydanix.dranolor.dranolor_api

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.auth.HttpClientManager
import app.dranolor.api.DranoLorApi
import app.env.ToastUtils
import app.kit.ParseUtils
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveOwnRoomConfigBean
import com.daltavia.core.uikit.containers.BaseFragment
import dranolor.state.DranoLorState
import httpcall.enqueueResult
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONObject
import router.Router

/**
 * The own room's background choice (/public/live/own_room_background_setting, "own_room_config" from the room
 * setting page): the config's bg_list, the chosen one saved through set_room_config as bg_id.
 */
open class PublicLiveOwnRoomBackgroudSettingFragment : BaseFragment() {
    /**
     * Filled during Router.inject by the matching injection class. [onSaved] changes it in place,
     * so the next [bind] shows the new choice.
     */
    var mOwnRoomConfig: PublicLiveOwnRoomConfigBean? = null
    /**
     * Kept for the fragment's life. onCreateView reuses it instead of inflating again, so [bind]
     * runs only when the page is first built and after each successful save.
     */
    private var page: SimpleListPage? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Has to run before onCreateView, so that [mOwnRoomConfig] is set when the rows are first
        // built.
        Router.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val p = page ?: SimpleListPage(inflater, container, getString(pageTitle())).also { page = it; bind() }
        return p.root
    }

    open fun pageTitle() = R.string.fam_own_room_bg_title

    /** (id, image url) of each option and the id in use. */
    open fun options(): List<Pair<Int, String?>> = mOwnRoomConfig?.bg_list.orEmpty().map { it.bg_id to it.bg_url }
    open fun currentId() = mOwnRoomConfig?.bg_id ?: 0
    open fun optionName(id: Int) = getString(R.string.fam_own_room_bg_name, id)
    /**
     * The JSON field name sent next to room_id. A subclass changes it together with options,
     * currentId and onSaved, so that the saved field is the listed one.
     */
    open val configKey = "bg_id"
    open fun onSaved(id: Int) { mOwnRoomConfig?.bg_id = id }

    private fun bind() {
        val list = options()
        page?.clear(list.isEmpty())
        list.forEach { (id, url) ->
            val inUse = id == currentId()
            page?.addRow(url, optionName(id), null, getString(if (inUse) R.string.fam_in_use else R.string.fam_use)) { if (!inUse) save(id) }
        }
    }

    private fun save(id: Int) {
        // A room with no id, or an id that ParseUtils turns into null, stops at the failure toast
        // and sends nothing.
        val roomId = DranoLorState.currentRoom?.id?.let { ParseUtils.parseId(it) }
        if (roomId == null) {
            ToastUtils.show(getString(R.string.fam_op_failed))
            return
        }
        // For example, {"room_id":<id>,"bg_id":5} for the background page.
        val json = JSONObject().put("room_id", roomId).put(configKey, id).toString()
        HttpClientManager.createApi(DranoLorApi::class.java)
            .setRoomConfig(RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), json)).enqueueResult {
                // The answer can arrive after the fragment is detached. In that case onSaved still
                // records the choice, but a null context skips the redraw and the toasts.
                onSuccess { _, _ -> onSaved(id); if (context != null) bind() }
                onError { _, r -> if (context != null) ToastUtils.show(r.error ?: getString(R.string.fam_op_failed)) }
                onFailure { _, _ -> if (context != null) ToastUtils.show(getString(R.string.fam_op_failed)) }
            }
    }
}
