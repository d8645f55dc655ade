package com.cyrerex.member.fragment

import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberRelation
import com.cydanix.member.info.bean.ChatId
import com.cydanix.member.info.databinding.FragmentMemberInfoJhBinding
import com.cydanix.member.info.viewmodel.MemberInfoViewModel
import com.daltavia.core.common.kotlin_ext.launchCoroutine
import com.daltavia.core.uikit.component.showTextHintDialog
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import com.daltavia.core.uikit.dialog.UikitBottomMenuDialog
import analytics.AnalyticsService
import assets.AssetUtils
import cyvanex.ConfigManager
import app.kit.dp
import emptyview.EmptyType
import app.env.AppInfo
import event.AnalyticsEvent
import logging.Logger2
import module.ModuleManager
import app.navigation.DefaultNavigator
import router.Router
import app.session2.MemberSession
import strings.StringUtils
import app.util.isNullString
import live.LiveVolumeController

class JhMemberInfoFragment : BaseImmersiveFragment() {

    private var mChatId: ChatId? = null
    var mBinding: FragmentMemberInfoJhBinding? = null

    var mCurrentMember: Member? = null

    var mTargetMember: Member? = null

    var mMemberRelation: MemberRelation? = null

    private var mMemberId: String? = null

    var mInfoViewModel: MemberInfoViewModel? = null

    val TAG: String = JhMemberInfoFragment::class.java.simpleName

    companion object {

    }

    /**
     * 查看自己的主页时，打开发布状态页面并上报点击
     */
    private fun onPublishStatusClick(member: Member) {
        // An empty id does nothing, and only the viewer's own profile opens the publish page.
        if (!TextUtils.isEmpty(member.id)) {
            if (member.id == mCurrentMember?.id) {
                Router.build("/moment/publish_status")
                    .withParam("common_refer_page", "personal_homepage")
                    .navigate()
                val event = AnalyticsEvent("app_click")
                    .put("\$title", "personal_page")
                    .put("\$element_content", "status")
                ModuleManager.get(AnalyticsService::class.java)?.track(event)
            }
        }
    }

    private fun notifyTitleBar(member: Member) {
        mBinding?.tvNickname?.text = getShowNickname(member)
        // The more button is hidden on one's own profile and is never shown again here.
        if (member.id == MemberSession.getUid()) {
            mBinding?.ivMore?.isVisible = false
        }
    }

    fun openHonorTitleDialog(selectId: Int?) {
        val builder = Router.build("/member/dialog/show_member_title_dialog")
        // select_id is passed only when positive. Null, zero or negative values open the dialog
        // with no selection.
        if (selectId != null && selectId > 0) {
            builder.withParam("select_id", selectId)
        }
        builder.navigate()
    }

    private fun openPopupMenu(view: View) {
        val menuList = arrayListOf<String>()

        val intimacyRelation = mTargetMember?.intimacy_relation ?: 0
        val intimacyType = getIntimacyType(intimacyRelation)
        if (!mTargetMember?.member_id.isNullOrEmpty() && !StringUtils.isEmpty(intimacyType)) {
            menuList.add("解除${intimacyType}关系")
        }

        val hasFriendRelation = mTargetMember?.is_friend == true || mTargetMember?.apply_friend_status == 10
        if (hasFriendRelation) {
            menuList.add("解除密友")
        }

        val followType = mTargetMember?.follow_type
        val hasFollowRelation = followType == 1 || followType == 3
        if (hasFollowRelation) {
            menuList.add("取消关注")
        }

        // The block or unblock item is only offered once a relation has loaded. While it is null,
        // the item is left out.
        mMemberRelation?.let {
            menuList.add(if (it.is_black() == true) "解除拉黑" else "拉黑")
        }

        menuList.add("举报")

        // "举报" is always appended last, so indexOf never returns -1 here.
        DefaultNavigator.showDialog(UikitBottomMenuDialog(menuList, defaultIndex = menuList.indexOf("举报"), actionHandler = MemberActionHandler(intimacyType, intimacyRelation, this)))
    }

    private fun playMount(gift: Gift) {
        mBinding?.apply {
            // Playback is muted, stopped and set not to loop before a new source starts, so each
            // mount plays once and silently.
            mountVideoView.mute()
            mountVideoView.isVisible = true
            mountVideoView.stop()
            mountVideoView.setLooping(false)

            val vic = LiveVolumeController

            // This is a one-pass labelled block, so the break can skip playback. When no cached
            // file exists, the fallback view shows and the mount is not played on this call.
            STEP_CACHE_FILE@ do {
                val videoUrl = vic.getGiftResDownloader().getMountPageVideoUrl(gift.id.toString())
                val path = AssetUtils.getAssetFile(AppInfo.getContext(), videoUrl)

                if (path.isNullString()) {
                    mountVideoView.isVisible = false
                    mountFallbackView.isVisible = true
                    // This fetches the resources for this gift id so that a later call can find
                    // the file.
                    vic.getGiftResDownloader().downloadSync(gift.id.toString(), true)
                    break@STEP_CACHE_FILE
                }

                lifecycleScope.launchCoroutine {
                    mountVideoView.playRemoteUri(path)
                }

            } while (false)
        }
    }

    private fun refreshUIByRelation() {
        val isBlack = mMemberRelation?.is_black() == true
        val isBeBlack = mMemberRelation?.is_be_black() == true
        // Having blocked the other member takes precedence over being blocked by them.
        val errorMessage = when {
            isBlack -> {
                "您已将对方拉黑"
            }
            isBeBlack -> {
                "对方设置了隐私权限"
            }
            else -> ""
        }
        // An empty message means neither block flag is set. A null member or chat id skips only
        // its own refresh.
        if (!errorMessage.isNullString()) {
            showEmptyView(emptyType = EmptyType.TYPE_RESTRICTED, emptyTip = errorMessage, subEmptyTip = "无法查看更多信息", buttonText = "", action = {})
        } else {
            mTargetMember?.let {
                notifyMemberInfo(it)
            }
            mChatId?.let {
                notifySayHi(it)
            }
        }
    }

    /**
     * 请求数据
     */
    fun requestData() {
        mInfoViewModel?.checkRelation(mMemberId)
        mInfoViewModel?.getCuteMounts(mMemberId, "member")
        // No chat id is requested when viewing one's own profile.
        if (MemberSession.getUid() != mMemberId) {
            mInfoViewModel?.requestChatId(mMemberId)
        }
    }

    /**
     * 设置mp4偏移
     */
    private fun setMp4OffsetInSomeOppoDevices(anim: View?){
        val model = Build.MODEL

        Logger2.d(TAG, "setMp4OffsetInSomeOppoDevices::model:$model")
        // If the config snapshot, its switch or the device list is null, this returns without
        // touching the layout. The -16dp end margin is applied only when the current Build.MODEL
        // appears in that list.
        val isNeed =  ConfigManager.getConfigurationSnapshot()?.get()?.tt_ab_switch?.special_device_list_for_mp4?.any { it == model } ?: return
        Logger2.d(TAG, "setMp4OffsetInSomeOppoDevices::isNeed:$isNeed,list=${ConfigManager.getConfigurationSnapshot()?.get()?.tt_ab_switch?.special_device_list_for_mp4}")
        if (isNeed){
            val ll = anim?.layoutParams as? ViewGroup.MarginLayoutParams
            ll?.marginEnd = -16.dp
            anim?.layoutParams = ll
        }
    }

    private fun showEmptyView(emptyType: Int = 0, emptyTip: String = "", subEmptyTip: String = "", buttonText: String = "", action: (() -> Unit)? = null) {
        mBinding?.emptyLayout?.isVisible = true
        mBinding?.appBarLayout?.isVisible = false

        mBinding?.emptyBack?.setOnClickListener {
            DefaultNavigator.navigateUp()
        }
        // The menu stays reachable from the empty state, so a blocked member can still be
        // unblocked.
        mBinding?.emptyMore?.setOnClickListener {
            openPopupMenu(it)
        }

        mBinding?.memberEmptyView?.showEmptyView(
                emptyType,
                emptyTip,
                subEmptyTip,
                buttonText,
                action)
    }


    fun showHasBlackFollowDialogTip(followAction : () -> Unit ){
        val isBlack = mMemberRelation?.is_black() == true
        // When blocked, the follow action goes to the dialog instead of running directly.
        if (isBlack) {
            DefaultNavigator.showDialog(showTextHintDialog(action = BlacklistDialogAction(followAction)))
        }else{
            followAction.invoke()
        }
    }


}
