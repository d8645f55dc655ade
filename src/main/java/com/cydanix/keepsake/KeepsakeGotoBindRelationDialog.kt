/*
 * Lets the user send a gift to a member as a relation request. onCreateView reads back the target
 * and gift that newInstance put in the arguments, shows their avatar, nickname, icon and name, and
 * wires three tabs that each set type. Tapping send closes the dialog and routes to
 * /send/keepsake/gift with the target id, gift, type, room id and scene type.
 */
package com.cydanix.keepsake

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.member.Member
import com.cydanix.keepsake.databinding.DialogKeepsakeGotoBindRelationBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import imageload.ImageLoader
import router.Router

/** Sends a keepsake gift to a member to ask for a relation of the chosen type (闺蜜 2, Cydanix 3, 知己 4). */
class KeepsakeGotoBindRelationDialog : BaseDialogFragment() {

    companion object {
        /**
         * A null target, gift or sceneType is stored as null, and later shows as empty text or
         * passes on as null.
         */
        fun newInstance(target: Member?, gift: Gift?, roomId: Int, sceneType: String?) = KeepsakeGotoBindRelationDialog().apply {
            arguments = Bundle().apply {
                putSerializable("target", target)
                putSerializable("gift", gift)
                putInt("room_id", roomId)
                putString("scene_type", sceneType)
            }
        }
    }

    private var type = 4

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = arguments
        val target = args?.getSerializable("target") as? Member
        val gift = args?.getSerializable("gift") as? Gift
        val binding = DialogKeepsakeGotoBindRelationBinding.inflate(inflater, container, false)
        ImageLoader.load(binding.ivTargetAvatar, target?.avatar, isCircle = true)
        binding.tvTargetNickname.text = target?.nickname ?: ""
        ImageLoader.load(binding.ivGiftIcon, gift?.icon_url)
        binding.tvGiftName.text = gift?.name ?: ""
        // Each tab view is paired with the type it sends; for example, tapping tvCydanix makes
        // type 3.
        val tabs = listOf(binding.tvGuimi to 2, binding.tvZhiji to 4, binding.tvCydanix to 3)
        fun select(tab: TextView, value: Int) {
            type = value
            // The identity check leaves exactly the tapped tab selected and clears the other two.
            tabs.forEach { (view, _) -> view.isSelected = view === tab }
        }
        tabs.forEach { (view, value) -> view.setOnClickListener { select(view, value) } }
        // Preselects the type-4 tab so the highlight matches type before any tap.
        select(binding.tvZhiji, 4)
        binding.tvSend.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // dismissAllowingStateLoss avoids the exception that a plain dismiss throws after
                // state is saved. The route values come afterwards from the captured locals and
                // type, so closing first loses nothing.
                dismissAllowingStateLoss()
                Router.build("/send/keepsake/gift")
                    .withParam("target_id", target?.id)
                    .withParam("keepsake_gift", gift)
                    .withParam("type", type)
                    .withParam("room_id", args?.getInt("room_id") ?: 0)
                    .withParam("scene_type", args?.getString("scene_type"))
                    .navigate()
            }
        })
        return binding.root
    }

    override fun onStart() {
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        super.onStart()
    }
}
