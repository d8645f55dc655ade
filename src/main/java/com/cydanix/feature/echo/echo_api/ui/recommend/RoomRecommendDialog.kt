/*
 * Instances get their info through withInfo, which stores it in the arguments, and onCreate reads
 * it back. onCreateView inflates the layout, wires the close and join buttons, and calls bind.
 * bind is open so a subclass can adjust the views after super.bind. info and binding are protected
 * so a subclass can replace info and bind again. Joining dismisses the dialog, then routes with
 * the stored info.
 */
package com.cydanix.feature.echo.echo_api.ui.recommend

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.feature.echo.echo_api.bean.RecomRoomDialogInfo
import com.cydanix.feature.echo.echo_api.databinding.EchoDialogRoomRecommendBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import imageload.ImageLoader
import router.Router

/**
 * A popup recommending one live room ([RecomRoomDialogInfo]): its host, the room's line and a button that
 * joins the room (mode 100 rooms through /friend/live, others through /live/join).
 */
open class RoomRecommendDialog : BaseDialogFragment() {
    protected var info: RecomRoomDialogInfo? = null
    /**
     * This stays null until onCreateView, so bind does nothing if it is called earlier.
     */
    protected var binding: EchoDialogRoomRecommendBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument, or one of another type, leaves info null. bind then shows empty
        // texts and joinRoom does nothing.
        info = arguments?.getSerializable(KEY_INFO) as? RecomRoomDialogInfo
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = EchoDialogRoomRecommendBinding.inflate(inflater, container, false)
        binding = b
        b.ivClose.setOnClickListener { dismissAllowingStateLoss() }
        b.tvJoin.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
                joinRoom()
            }
        })
        bind()
        return b.root
    }

    /** Fills the views from [info]. */
    protected open fun bind() {
        val b = binding ?: return
        val data = info
        ImageLoader.load(b.ivAvatar, data?.avatar_url, isCircle = true)
        b.tvNickname.text = data?.nickname.orEmpty()
        // activity_content takes priority over content. With neither, or with no info at all, the
        // text is empty.
        b.tvContent.text = data?.activity_content ?: data?.content.orEmpty()
        val bonus = data?.enter_bonus?.amount ?: 0L
        // An amount of 5 shows "进房可得5元". An amount of 0, or no bonus, hides the view, though its
        // text is still set.
        b.tvBonus.visibility = if (bonus > 0) View.VISIBLE else View.GONE
        b.tvBonus.text = "进房可得${bonus}元"
        // A blank or missing btn_txt keeps whatever text the join button already has.
        data?.btn_txt?.takeIf { it.isNotBlank() }?.let { b.tvJoin.text = it }
    }

    private fun joinRoom() {
        val roomId = info?.room_id ?: return
        // A null or non-positive room id ends here silently, after the dialog has already been
        // dismissed.
        if (roomId <= 0) return
        val mode = info?.mode
        // Mode 100 goes to /friend/live, and a null or any other mode goes to /live/join.
        // room_type is always 20001 here, whatever the info holds.
        Router.build(if (mode == 100) "/friend/live" else "/live/join")
            .withParam("live_params", LiveParamsBean().apply {
                room_id = roomId
                n_type = 1
                room_type = 20001
                ensure_join = true
                this.mode = mode
                come_from = "pop_big"
                enter_type = "avatar_recommed_popup"
            })
            .navigate()
    }

    override fun onStart() {
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        super.onStart()
    }

    companion object {
        const val KEY_INFO = "info"

        /**
         * Replaces any existing arguments and returns the same receiver typed as the subclass. So,
         * for example, FleetRoomRecommendDialog.newInstance returns a FleetRoomRecommendDialog.
         */
        fun <T : RoomRecommendDialog> T.withInfo(info: RecomRoomDialogInfo?): T = apply {
            arguments = Bundle().apply { putSerializable(KEY_INFO, info) }
        }
    }
}

/** pop_target 2: a fleet room. */
class FleetRoomRecommendDialog : RoomRecommendDialog() {
    companion object {
        fun newInstance(info: RecomRoomDialogInfo?) = FleetRoomRecommendDialog().withInfo(info)
    }
}

/** pop_target 4: a KTV room. */
class KtvRoomRecommendDialog : RoomRecommendDialog() {
    companion object {
        fun newInstance(info: RecomRoomDialogInfo?) = KtvRoomRecommendDialog().withInfo(info)
    }
}

/** Any other pop_target: a party room. */
class PartyRoomRecommendDialog : RoomRecommendDialog() {
    companion object {
        fun newInstance(info: RecomRoomDialogInfo?) = PartyRoomRecommendDialog().withInfo(info)
    }
}
