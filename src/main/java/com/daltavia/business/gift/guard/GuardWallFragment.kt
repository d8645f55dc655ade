/*
 * Builds a centred avatar and a caption that shows placeholder text until the guard reply arrives.
 * The reply then fills in the guard's avatar, nickname and value and makes the whole column open
 * that guard's member page. The member, source page type and room id travel in the arguments from
 * newInstance, and the room id is not read here.
 */
package com.daltavia.business.gift.guard

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.auth.HttpClientManager
import app.core.DimenUtils
import app.gift.remote.GiftApi
import com.cydanix.core.common.data.member.Member
import com.daltavia.core.uikit.containers.BaseFragment
import httpcall.request
import imageload.ImageLoader
import router.Router

/** The member's guard: who guards them and with what value; a tap opens the guard's page. */
class GuardWallFragment : BaseFragment() {
    companion object {
        fun newInstance(member: Member?, fromPageType: String?, fromRoomId: String?) = GuardWallFragment().apply {
            arguments = Bundle().apply {
                putSerializable("member", member)
                putString("from_page_type", fromPageType)
                putString("from_room_id", fromRoomId)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val avatar = ImageView(context)
        val text = TextView(context).apply { gravity = Gravity.CENTER; text = "暂无守护" }
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(0, DimenUtils.dp2px(24), 0, 0)
            addView(avatar, LinearLayout.LayoutParams(DimenUtils.dp2px(72), DimenUtils.dp2px(72)))
            addView(text)
        }
        // Without a member or a member id, the placeholder is returned and nothing is requested.
        val member = arguments?.getSerializable("member") as? Member ?: return root
        HttpClientManager.create(GiftApi::class.java).getGiftGuardInfo(member.id ?: return root, 1).request(false) {
            onSuccess { data ->
                val guard = data?.guard?.member ?: return@onSuccess
                ImageLoader.load(avatar, guard.avatar_url, isCircle = true)
                // A null nickname shows as empty and a null value as 0, on the line under the
                // nickname.
                text.text = "${guard.nickname ?: ""}\n守护值 ${data.guard?.value ?: 0}"
                root.setOnClickListener {
                    // The guard's page is opened with this page's from_page_type as its source.
                    Router.build("/member/info").withParam("id", guard.id)
                        .withParam("source", arguments?.getString("from_page_type")).navigate()
                }
            }
        }
        return root
    }
}
