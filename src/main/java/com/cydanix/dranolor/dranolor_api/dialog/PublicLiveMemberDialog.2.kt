package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.View
import app.analytics3.AnalysisSdk
import app.auth.HttpClientManager
import display.ScreenUtils
import app.dranolor.api.DranoLorApi
import imageload.ImageLoader
import logging.Logger2
import router.Router
import app.session2.MemberSession
import app.util.isNullString
import event.AnalyticsEvent
import analytics.IdentityManager
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogMemberBinding
import com.cydanix.dranolor.dranolor_api.restaurant.JhRestaurantPutBugTargetItem
import com.cydanix.core.common.data.gift.GuardBean
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.common.bean.bean.dranolor.PublicLiveMicStateInfo
import com.cydanix.hide
import com.cydanix.show
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import family.FamilyRoles
import dranolor.state.DranoLorState
import httpcall.enqueueResult

class PublicLiveMemberDialog : BaseBottomDialogFragment() {

    /**
     * 麦位成员信息对话框
     */
    companion object {

        private const val BUNDLE_KEY_MEMBER = "bundle_key_member"
        private const val BUNDLE_KEY_MIC_INFO = "bundle_key_mic_info"

        /**
         * Both values travel as Serializable arguments; info may be null.
         */
        fun newInstance(
            member: DranoLorMember, info: PublicLiveMicStateInfo?
        ) = PublicLiveMemberDialog().apply {
            val bundle = Bundle()
            bundle.putSerializable(BUNDLE_KEY_MEMBER, member)
            bundle.putSerializable(BUNDLE_KEY_MIC_INFO, info)
            arguments = bundle
        }
    }

    interface MemberActionListener {

        fun onMemberChanged(member: Member)
        fun onMemberKick(member: Member)

        fun onActionTriggered(
            content: String,
            title: String,
            action: String,
            memberId: String
        )
    }

    private var binding: PublicLiveDialogMemberBinding? = null
    private val TAG: String = PublicLiveMemberDialog::class.java.simpleName

    /**
     * 是否有坐骑
     */
    private var hasMount = false

    private var mMemberInfo: Member? = null
    private var mTargetMember: DranoLorMember? = null

    /**
     * 餐厅房的放置目标，bindRestaurantPutBugBanner 开始时重置为 null
     */
    private var putBugTarget: JhRestaurantPutBugTargetItem? = null

    /**
     * 绑定守护数据
     */
    private fun bindGuardData(bean: GuardBean?) {
        bean ?: return
        binding?.apply {
            // The guard counts only with a guarding member and a value of at least 1000; otherwise
            // the never-guarded icon is shown.
            if (bean.member != null && bean.value > 999) {

                /*守护*/
                if (bean.status == 1) {
                    /*失效*/
                    eighthImage.setImageResource(R.drawable.public_live_occupy_guard_disable)
                    // An expired guard keeps its icon but hides the guardian's avatar.
                    seventhImage.hide()
                } else {
                    /*正常守护*/
                    eighthImage.setImageResource(R.drawable.public_live_occupy_guard_normal)
                    ImageLoader.load(seventhImage, bean.member?.avatar ?: "", isCircle = true)
                    seventhImage.show()
                }
            } else {
                seventhImage.hide()
                eighthImage.setImageResource(R.drawable.public_live_occupy_never_guard)
            }

            // 点击事件
            thirdStateLayout.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    Router.build("/public_live/member_activity_tab")
                        .withParam("member", mMemberInfo)
                        .withParam("show_guard", true)
                        .withParam("tab_index", 0)
                        .withParam("from_page_type", getRoomTypeStr(DranoLorState.currentRoom?.mode))
                        .withParam("from_room_id", getMRoomInfo()?.id)
                        .navigate()

                    // 添加埋点
                    AnalysisSdk.getService(IdentityManager::class.java)?.let {
                        val event = AnalyticsEvent("mutual_click_template")
                            .apply {
                                // The backslash keeps a literal dollar sign in the key instead of
                                // a string template.
                                put("\$title", getRoomTypeStr(DranoLorState.currentRoom?.mode))
                                put("\$element_content", "guard")
                                put("mutual_click_is_success", true)
                                put("mutual_object_id", mMemberInfo?.id)
                                put("attachment_id", getMRoomInfo()?.id)
                            }
                        it.track(event)
                    }
                }
            })
        }
    }

    /**
     * 根据角色绑定管理徽章（thirdFrame：图标 + 文本）。
     *
     * @param member 当前要展示的成员数据；为 null 时取 [mMemberInfo]
     */
    private fun bindManageRoleBadge(member: Member?) {
        // A null argument falls back to mMemberInfo, which may itself be null.
        val target = member ?: mMemberInfo
        val role = FamilyRoles.getEffectiveRole(target)
        val icon = FamilyRoles.getManageRoleIcon(role)
        val roleName = FamilyRoles.getManageRoleName(role)
        // A badge needs both an icon resource and a name, and is shown only for leader roles; any
        // other role hides the frame.
        val hasRole = icon != 0 && !roleName.isNullOrEmpty()
        val shouldShow = hasRole && FamilyRoles.isLeaderRole(role)

        if (shouldShow) {
            binding?.thirdFrame?.show()
            binding?.eleventhImage?.setImageResource(icon)
            binding?.eleventhText?.text = roleName
        } else {
            binding?.thirdFrame?.hide()
        }
    }

    /**
     * 绑定坐骑信息
     */
    private fun bindMount(member: Member?) {
        val mount = member?.cp?.mount
        // Returns before touching any view, so mount views shown by an earlier call keep their
        // visibility.
        if (mount?.mount == null) {
            hasMount = false
            return
        }

        hasMount = true

        binding?.apply {
            // 设定底图和特效图
            ImageLoader.load(fourteenthImage, mount.mount?.mount_bottom_bg)
            ImageLoader.load(fifteenthImage, mount.mount?.mount_effect_bg)

            // 坐骑图标
            ImageLoader.load(thirteenthImage, mount.icon_url)

            // 显示
            fifteenthImage.visibility = View.VISIBLE
            thirteenthImage.visibility = View.VISIBLE
        }

        // 播放坐骑
        playMount(gift = mount)
    }

    /**
     * 绑定名片数据
     */
    private fun bindNameCard(member: Member?) {
        // Nothing is bound while the fragment has no context.
        val context = context ?: return
        binding?.apply {
            val cardUrl = member?.brand?.card_frame

            // 名片数据显示
            if (!isNullString(cardUrl)) {
                // 按屏幕宽度设定名片高度
                nameCardBg.layoutParams?.let { params ->
                    params.height = (ScreenUtils.getScreenWidth(context) / 2.0454545f).toInt()
                    nameCardBg.layoutParams = params

                    // 整体下移
                    root.setPadding(
                        root.paddingLeft,
                        (params.height + 1) / 2,
                        root.paddingRight,
                        root.paddingBottom
                    )
                }

                nameCardBg.show()

                // 动画数据隐藏
                fifteenthImage.hide()
                fourteenthImage.hide()
                thirteenthImage.hide()

                giftVideoView.hide()
                // A name card replaces the mount visuals: all mount views are hidden and the video
                // player is released, whatever bindMount set.
                giftVideoView.release()

                // 加载名片数据
                ImageLoader.load(nameCardBg, cardUrl)
            } else {
                // 无名片时取消下移
                root.setPadding(
                    root.paddingLeft,
                    0,
                    root.paddingRight,
                    root.paddingBottom,
                )
                nameCardBg.hide()
            }
        }
    }

    /**
     * 餐厅房放置入口：先隐藏入口并清空点击事件，
     * 通过 shouldShowRestaurantPutBugEntry 校验且 selfId、roomFamilyId 均非空时请求 putBugTargets。
     */
    private fun bindRestaurantPutBugBanner() {
        // Everything is reset before the gate checks, so every early return leaves the entry
        // hidden, unclickable and with no target.
        putBugTarget = null
        binding?.constraintLayout?.apply {
            visibility = View.GONE
            setOnClickListener(null)
        }
        binding?.topFrame?.setOnClickListener(null)

        if (!shouldShowRestaurantPutBugEntry()) {
            Logger2.d(
                TAG,
                "[profile-putbug] banner skip: gate fail isRestaurant=${getMRoomInfo()?.isJhRestaurantRoom()} isSelf=${isTargetSelf()} myFid=${MemberSession.getInstance().getMember()?.family?.id} roomId=${getMRoomInfo()?.id} target(mid=${mTargetMember?.member_id},id=${mTargetMember?.id})"
            )
            return
        }

        val selfId = MemberSession.getUid()
        val roomFamilyId = getMRoomInfo()?.id
        // Both ids are sent to putBugTargets, so an empty one skips the request.
        if (selfId.isNullOrEmpty() || roomFamilyId.isNullOrEmpty()) {
            Logger2.d(TAG, "[profile-putbug] banner skip: empty selfId/roomFamilyId")
            return
        }

        Logger2.d(
            TAG,
            "[profile-putbug] fetch targets selfId=$selfId roomFamilyId=$roomFamilyId target(mid=${mTargetMember?.member_id},id=${mTargetMember?.id},nick=${mTargetMember?.nickname})"
        )

        // The response is only logged, so this method never shows the entry or sets putBugTarget.
        HttpClientManager.create<DranoLorApi>(DranoLorApi::class.java)
            .putBugTargets(selfId, roomFamilyId)
            .enqueueResult {
                onSuccess { result ->
                    Logger2.d(TAG, "[profile-putbug] fetch targets success result=$result")
                }
                onFailure { error ->
                    Logger2.d(TAG, "[profile-putbug] fetch targets failed error=$error")
                }
            }
    }

    /**
     * 房主标签：看他人且目标成员为房主时展示，否则隐藏。
     */
    private fun bindRoomOwnerTag(isSelf: Boolean) {
        // Hidden when viewing oneself or when the target is unknown, since null does not equal
        // true.
        val show = !isSelf && mTargetMember?.isRoomOwner() == true
        binding?.eighteenthText?.visibility = if (show) View.VISIBLE else View.GONE
        if (!show) return

        // mode 为 21 时使用 booth 底图，否则使用 private 底图
        val isSecretBooth = getMRoomInfo()?.mode == 21
        binding?.eighteenthText?.setBackgroundResource(
            if (isSecretBooth) R.drawable.public_live_room_owner_tag_booth
            else R.drawable.public_live_room_owner_tag_private
        )
    }
}
