package com.cydanix.dranolor.dranolor_api.dialog

import app.analytics3.AnalysisSdk
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.auth.HttpClientManager
import assets.AssetUtils
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.common.bean.bean.dranolor.PublicLiveMicStateInfo
import com.cydanix.dranolor.dranolor_api.Drawables
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogMemberBinding
import com.cydanix.dranolor.dranolor_api.restaurant.JhRestaurantPutBugTargetItem
import com.daltavia.core.common.kotlin_ext.launchCoroutine
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import app.gift.resdownload.GiftResDownloader
import app.env.AppInfo
import app.env.ToastUtils
import event.AnalyticsEvent
import app.dranolor.api.DranoLorApi
import logging.Logger2
import app.live.model2.LiveRoomService
import httpcall.request
import resource.LiveVolumeController
import sensors.SensorsService
import app.session2.MemberSession
import task.TaskRunner
import app.util.isNullString

/**
 * 公聊成员资料弹窗。
 *
 * <p>通过 [newInstance] 构造，目标成员与麦位状态以 Serializable 放入 arguments。
 */
class PublicLiveMemberDialog : BaseBottomDialogFragment() {

    internal val TAG = this::class.java.simpleName

    interface MemberActionListener {
        fun onMemberChanged(member: Member)

        fun onMemberKick(member: Member)

        fun onActionTriggered(targetMemberId: String?, familyId: String?, orderId: String?, nickname: String?)
    }

    companion object {
        fun newInstance(member: DranoLorMember?, info: PublicLiveMicStateInfo?): PublicLiveMemberDialog {
            val dialog = PublicLiveMemberDialog()
            val bundle = Bundle()
            bundle.putSerializable("bundle_key_member", member)
            bundle.putSerializable("bundle_key_mic_info", info)
            dialog.arguments = bundle
            return dialog
        }
    }

    internal var binding: PublicLiveDialogMemberBinding? = null
    private var mListener: MemberActionListener? = null

    internal var mMemberInfo: Member? = null
    private var mTargetMember: DranoLorMember? = null
    private var mMicStateInfo: PublicLiveMicStateInfo? = null

    private var mPublicLiveModel: LiveRoomService? = null

    private var roomId: String? = null

    /** 放虫目标，见 [matchPutBugTarget]。 */
    internal var putBugTarget: JhRestaurantPutBugTargetItem? = null

    private fun initViewTouch(v: View, event: MotionEvent): Boolean {
        return binding?.secondStateLayout?.onTouchEvent(event) == true
    }

    /**
     * 目标是否为当前用户自身。
     */
    private fun isTargetSelf(): Boolean {
        val selfId = MemberSession.getUid()?.takeIf { it.isNotBlank() } ?: return false
        val target = mTargetMember ?: return false
        return target.id == selfId || target.uid == selfId
    }

    /**
     * putBugTarget 的 member_id 是否命中目标成员或资料成员的 member_id / id。
     */
    internal fun matchPutBugTarget(target: JhRestaurantPutBugTargetItem): Boolean {
        // Only a positive member_id can match; 0 or less returns false. For example, 123 becomes
        // "123" and is compared as a string against the candidates.
        val targetMemberId = target.member_id.takeIf { it > 0L }?.toString() ?: return false
        // The member_id candidates drop null-like strings and "0", while the id candidates only
        // drop null-like strings. A null candidate never equals the target.
        val candidates = listOf(
            mTargetMember?.member_id?.takeIf { !isNullString(it) && it != "0" },
            mMemberInfo?.member_id?.takeIf { !isNullString(it) && it != "0" },
            mTargetMember?.id?.takeIf { !isNullString(it) },
            mMemberInfo?.id?.takeIf { !isNullString(it) }
        )
        return candidates.any { it == targetMemberId }
    }

    /**
     * 放虫点击：解析出 targetMemberId / familyId / orderId /
     * targetNickname，
     * 通过 [MemberActionListener.onActionTriggered] 回传后关闭弹窗。
     */
    private fun onClickRestaurantPutBug() {
        val target = putBugTarget
        // The fallback order is the put-bug target's positive member_id, then the target member's
        // member_id when it is not "0", then the target member's id. mMemberInfo is not consulted
        // here, unlike in matchPutBugTarget.
        val targetMemberId = target?.member_id?.takeIf { it > 0L }?.toString()
            ?: mTargetMember?.member_id?.takeIf { !isNullString(it) && it != "0" }
            ?: mTargetMember?.id
        // A null or empty id stops the action with a toast, and the listener is never called.
        if (targetMemberId.isNullOrEmpty()) {
            Logger2.warn(TAG, "[profile-putbug] click abort: empty targetMemberId")
            ToastUtils.show("目标成员无效")
            return
        }
        // An order_id of 0 or less is passed on as null.
        val orderId = target?.order_id?.takeIf { it > 0L }?.toString()
        val familyId = getMRoomInfo()?.id
        val targetNickname = target?.nickname
            ?: mTargetMember?.nickname
            ?: mMemberInfo?.nickname
        Logger2.info(
            TAG,
            "[profile-putbug] click → bridge targetMemberId=$targetMemberId familyId=$familyId " +
                "orderId=$orderId nick=$targetNickname canPut=${target?.can_put} " +
                "listener=${mListener != null}"
        )
        // The listener is called before the dialog is dismissed. When no listener is set, the
        // dialog still closes.
        mListener?.onActionTriggered(targetMemberId, familyId, orderId, targetNickname)
        // This dismisses even if the host state has already been saved.
        dismissAllowingStateLoss()
    }

    private fun playMount(gift: Gift) {
        val safeBinding = binding ?: return
        safeBinding.giftVideoView.stop()
        safeBinding.giftVideoView.mute()
        val path = AssetUtils.resolvePath(
            AppInfo.requireContext(),
            LiveVolumeController.getStore().getValue(gift.id.toString())
        )
        // When there is no local resource, the static image is shown and a download is started.
        // This call plays nothing.
        if (isNullString(path)) {
            safeBinding.giftVideoView.visibility = View.GONE
            safeBinding.thirteenthImage.visibility = View.VISIBLE
            GiftResDownloader.downSingleGiftResById(LiveVolumeController.getStore(), gift.id.toString(), true)
            return
        }
        // Playback is tied to the dialog's lifecycle scope. The visibility changes below run
        // without waiting for it.
        lifecycleScope.launchCoroutine {
            safeBinding.giftVideoView.play(path)
        }

        safeBinding.giftVideoView.setOnVideoEndedListener { }
        safeBinding.giftVideoView.visibility = View.VISIBLE
        safeBinding.thirteenthImage.visibility = View.GONE
    }

    private fun refreshMicState(publicShow: Int) {
        val safeBinding = binding ?: return
        safeBinding.twelfthImage.setImageResource(
            if (publicShow == 1) {
                Drawables.micOnIcon
            } else {
                Drawables.micOffIcon
            }
        )
    }

    private fun sensorMutualClick(elementContent: String, success: Boolean) {
        val service = AnalysisSdk.getService(SensorsService::class.java) ?: return
        val event =
            AnalyticsEvent("mutual_click_template").put("\$title", getSensorsTitle()).put("\$element_content", elementContent).put("mutual_click_is_success", success)
                .put("mutual_object_id", mTargetMember?.id).put("attachment_id", roomId)
        service.track(event)
    }

    private fun sensorsAppClick(elementContent: String) {
        val service = AnalysisSdk.getService(SensorsService::class.java) ?: return
        val event = AnalyticsEvent("app_click").put("\$title", getSensorsTitle()).put("\$element_content", elementContent)
        service.track(event)
    }

    private fun setMicNature() {
        // This toggles the nature: 1 becomes 2, and anything else, including missing info, becomes
        // 1.
        val micNature = if (mMicStateInfo?.mic_switch_nature == 1) 2 else 1
        val model = mPublicLiveModel ?: return
        val currentRoomId = roomId ?: return
        // Without mic info, the mic count sent is 0.
        val currentMicNum = mMicStateInfo?.mic_num ?: 0
        model.setMicLimit(currentRoomId, micNature, currentMicNum) { success, _ ->
            if (success) {
                // Local state and the icon change only after the request succeeds. The refresh is
                // deferred through TaskRunner.runLater.
                mMicStateInfo?.mic_switch_nature = micNature
                TaskRunner.runLater {
                    refreshMicState(mMicStateInfo?.mic_switch_nature ?: 0)
                }
            }
        }
    }

    private fun setRoomManager() {
        // The role is chosen from the label currently shown. "设为房管" requests role 1, and any other
        // text requests role 2.
        val isRoomManager = binding?.roomManagerText?.text == "设为房管"
        val role = if (isRoomManager) 1 else 2

        val api = HttpClientManager.getService(DranoLorApi::class.java)
        // A room id that is not numeric is sent as null.
        api.setMemberRole(getMRoomInfo()?.id?.toIntOrNull(), role, mTargetMember?.id).request {
            onSuccess { _, _ ->
                binding?.roomManagerText?.text = if (role == 1) "取消房管" else "设为房管"
            }
        }
    }

    private fun shouldShowRestaurantPutBugEntry(): Boolean {
        val roomInfo = getMRoomInfo() ?: return false
        if (!roomInfo.isJhRestaurantRoom()) {
            return false
        }
        if (isTargetSelf()) {
            return false
        }
        // When the current member's family is unknown, this check does not hide the entry.
        val mine = MemberSession.getStorage().getCurrentMember()?.family?.id?.toString()
        val roomId = roomInfo.id
        if (roomId.isNullOrEmpty()) {
            return false
        }
        // The entry is hidden in the user's own family room.
        mine?.let { if (it == roomId) return false }
        return true
    }
}
