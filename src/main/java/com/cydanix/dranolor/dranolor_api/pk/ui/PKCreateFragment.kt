/*
 * Builds the view once and caches it in `root`, so returning from the room picker reuses the same
 * radio buttons and duration. Only that first build clears the shared
 * PKSelectRoomListFragment.selectedRoom. The picker writes selectedRoom, and onResume shows it on
 * the target label. start sends the current room, the picked room's id and the duration. On
 * success it clears the pick and goes back.
 */
package com.cydanix.dranolor.dranolor_api.pk.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import app.auth.HttpClientManager
import app.env.ToastUtils
import app.navigation.DefaultNavigator
import app.pk.api.DranoLorPkApi
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.member.common.view.MemberTitleBar
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseFragment
import dranolor.state.DranoLorState
import httpcall.enqueueResult
import router.Router

/** Starts a room PK (/public/live/pk/create): a length in minutes and a living room picked from the select list. */
class PKCreateFragment : BaseFragment() {
    private var root: View? = null
    /**
     * The length in minutes. It starts at 5, the first entry of DURATIONS.
     */
    private var duration = DURATIONS[0]

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Later calls return the cached view, so the chosen duration and picked room survive.
        root?.let { return it }
        // The pick is a companion field that outlives this fragment, so a pick left from an
        // earlier visit is dropped here.
        PKSelectRoomListFragment.selectedRoom = null
        val v = inflater.inflate(R.layout.public_live_fragment_pk_create, container, false)
        root = v
        v.findViewById<MemberTitleBar>(R.id.title_bar).setMiddleTitle(getString(R.string.fam_pk_create_title))
            .leftImg?.setOnClickListener { DefaultNavigator.navigateUp() }
        val group = v.findViewById<RadioGroup>(R.id.rg_duration)
        DURATIONS.forEach { minutes ->
            group.addView(RadioButton(requireContext()).apply {
                // Each button gets its own id, because RadioGroup tracks the checked button by id
                // to keep only one checked.
                id = View.generateViewId()
                text = getString(R.string.fam_pk_minutes, minutes)
                // Only the button for the current duration, 5 on first build, starts checked.
                isChecked = minutes == duration
                // Only the newly checked button writes `duration`. The callback from the button
                // being unchecked is ignored.
                setOnCheckedChangeListener { _, checked -> if (checked) duration = minutes }
            })
        }
        v.findViewById<View>(R.id.tv_target).setOnClickListener { Router.build("/public/live/pk/select_room_list").navigate() }
        v.findViewById<View>(R.id.btn_start).setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) = start()
        })
        return v
    }

    override fun onResume() {
        super.onResume()
        PKSelectRoomListFragment.selectedRoom?.let { room ->
            root?.findViewById<TextView>(R.id.tv_target)?.text = getString(R.string.fam_pk_target, room.title_theme ?: room.id)
        }
    }

    private fun start() {
        val roomId = DranoLorState.currentRoom?.id
        val target = PKSelectRoomListFragment.selectedRoom?.id
        // If either room id is missing, a toast is shown and no request is sent.
        if (roomId == null || target == null) {
            ToastUtils.show(getString(R.string.fam_pk_select_target))
            return
        }
        HttpClientManager.createApi(DranoLorPkApi::class.java).startPk(roomId, target, duration).enqueueResult {
            onSuccess { _, _ ->
                PKSelectRoomListFragment.selectedRoom = null
                DefaultNavigator.navigateUp()
            }
            // Without a context the fragment is detached and getString would throw, so no toast is
            // shown.
            onError { _, r -> if (context != null) ToastUtils.show(r.error ?: getString(R.string.fam_op_failed)) }
        }
    }

    companion object {
        /**
         * The offered lengths in minutes, shown in this order.
         */
        private val DURATIONS = intArrayOf(5, 10, 15, 30)
    }
}
