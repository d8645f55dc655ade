/*
 * Shows a top-of-screen room recommendation dialog that closes itself after a configured number of
 * seconds. show checks DialogGate, hands the data to PopupQueue while a hold is pending, and picks
 * a throttle. showImmediately skips the queue. bindData must come before view creation, because
 * initView and exposure reporting read topInfo. The close and join buttons report to
 * BigRecomReporter and analytics, and join routes into a live room. onDestroy reports the close
 * and posts NotifyDismissEvent, except after dismissForSummonHold, where PopupQueue has kept the
 * payload to show again.
 */
package com.cydanix.msg.msg_api.dialog

import event.AnalyticsEvent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.msg.msg_api.databinding.DialogTopRecomCpBinding
import com.cydanix.msg.msg_common.bean.RecomRoomPopInfo
import com.daltavia.core.common.repo.BigRecomBody
import com.daltavia.core.uikit.containers.BaseDialogFragment
import cyvanex.ConfigManager
import app.eventbus.EventBus
import gate.DialogGate
import app.navigation.DefaultNavigator
import notification.NotifyDismissEvent
import torrania.BigRecomReporter
import router.Router
import app.analytics3.AnalysisSdk
import app.session2.MemberSession
import app.model.ResetSignal
import app.prompt.PromptThrottle
import analytics.IdentityManager

/** 顶部推荐房间弹窗。 */
class TopRecomCpRoomDialog : BaseDialogFragment() {

    /**
     * Created only once in onCreateView and reused if the view is created again.
     */
    private var _binding: DialogTopRecomCpBinding? = null

    private var topInfo: RecomRoomPopInfo? = null
    private var notifyId: String? = ""
    /**
     * Set only by dismissForSummonHold. It makes onDestroy skip the close report and the dismiss
     * event.
     */
    private var suppressDismissNotify = false

    /**
     * Runs the auto-dismiss timer that show starts. onDestroy clears it.
     */
    private var mHandler = Handler()

    private fun initView() {
        setCancelable(false)
        _binding?.topRecomView?.bindData(topInfo)
        // The first lambda handles the close button and the second handles the join button. Both
        // dismiss first and then report.
        _binding?.topRecomView?.setListener({
            dismissAllowingStateLoss()
            // Click analytics are sent only for items without a unique_id.
            if (topInfo?.unique_id == null) {
                sensorPopupClick("close", topInfo?.room_id, topInfo?.alert_type)
            }
            BigRecomReporter.reportBigRecom(
                BigRecomBody().apply {
                    scene = 2
                    operation = 6 // 6 代表点击关闭按钮
                    recom_id = topInfo?.room_id
                },
            )
        }, { item ->
            dismissAllowingStateLoss()
            // An item with a unique_id posts ResetSignal instead of opening a room.
            if (item?.unique_id != null) {
                EventBus.post(ResetSignal())
            } else {
                sensorPopupClick("accept", topInfo?.room_id, topInfo?.alert_type)
                var path = "/live/join"
                // Mode 100 uses the friend live route. Any other mode, or a null item, uses
                // /live/join.
                if (item?.mode == 100) {
                    path = "/friend/live"
                }
                Router.build(path)
                    .withParam("live_params", LiveParamsBean().apply {
                        room_id = item?.room_id
                        n_type = 1
                        room_type = 20001
                        ensure_join = true
                        // mode on LiveParamsBean is set only when the item carries one.
                        item?.mode?.let { mode = it }
                        come_from = "pop_top"
                        enter_type = "upper_recommed_popup"
                    })
                    .navigate()
            }
            BigRecomReporter.reportBigRecom(
                BigRecomBody().apply {
                    scene = 2
                    operation = 4 // 4 代表点击加入按钮
                    recom_id = topInfo?.room_id
                },
            )
        })
    }

    /**
     * Maps alert_type to a room_type label. Any value without a branch, including null, leaves
     * room_type out of the event.
     */
    private fun sensorPopupClick(buttonContent: String, roomId: Int?, alertType: Int?) {
        val event = AnalyticsEvent("inviting_popup_click").apply {
            put("popup_type", "upper_recomend_popup")
            put("button_content", buttonContent)
            // A missing room id is sent as 0.
            put("room_id", roomId ?: 0)
            when (alertType) {
                0 -> put("room_type", "ActivityTryst2CP")
                1 -> put("room_type", "public_audio_social")
                2 -> put("room_type", "public_audio_game")
                3 -> put("room_type", "MakeFriends9")
            }
        }
        val identityManager = AnalysisSdk.getService(IdentityManager::class.java)
        // Tracking is skipped if the SDK has no IdentityManager service.
        identityManager?.track(event)
    }

    /**
     * Unlike the click event, this mapping also has a branch for alert_type 4.
     */
    private fun sensorPopupExpose(roomId: Int?, alertType: Int?) {
        val event = AnalyticsEvent("inviting_popup_expose").apply {
            put("popup_type", "upper_recomend_popup")
            put("room_id", roomId ?: 0)
            when (alertType) {
                0 -> put("room_type", "ActivityTryst2CP")
                4 -> put("room_type", "AudioTrystTriadic")
                1 -> put("room_type", "public_audio_social")
                2 -> put("room_type", "public_audio_game")
                3 -> put("room_type", "MakeFriends9")
            }
        }
        val identityManager = AnalysisSdk.getService(IdentityManager::class.java)
        identityManager?.track(event)
    }

    /**
     * Window settings are applied here, after the dialog window exists.
     */
    override fun onStart() {
        super.onStart()
        setDialogTheme()
        setDialogWidthAndHeight()
    }

    private fun setDialogWidthAndHeight() {
        val window = dialog?.window
        val params = window?.attributes
        // Full screen width, or 0 when there is no context.
        params?.width = context?.resources?.displayMetrics?.widthPixels ?: 0
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = params
    }

    fun setDialogTheme() {
        val dialogWindow = dialog?.window
        dialogWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) // 透明背景
        dialogWindow?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND) // 背景变暗
        dialogWindow?.setGravity(Gravity.TOP)
    }

    fun bindData(topInfo: RecomRoomPopInfo?, notifyId: String? = "") {
        this.topInfo = topInfo
        this.notifyId = notifyId
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The guard keeps exposure reporting to the first view creation only.
        if (_binding == null) {
            _binding = DialogTopRecomCpBinding.inflate(inflater, container, false)
            initView()
            BigRecomReporter.reportBigRecom(
                BigRecomBody().apply {
                    scene = 2
                    operation = 2 // 2 代表曝光
                    recom_id = topInfo?.room_id
                },
            )
            sensorPopupExpose(topInfo?.room_id, topInfo?.alert_type)
        }
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        notifyDismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacksAndMessages(null)
        // After a summon-hold dismissal PopupQueue shows the dialog again later, so the close
        // report and NotifyDismissEvent are skipped here.
        if (suppressDismissNotify) return
        BigRecomReporter.reportBigRecom(
            BigRecomBody().apply {
                scene = 2
                operation = 3
                recom_id = topInfo?.room_id
            },
        )
        // A null notifyId posts no event.
        notifyId?.let { EventBus.post(NotifyDismissEvent(it)) }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        // The default is 5 seconds. It is replaced only when the config and its
        // recommend_room_pop_setting are present.
        var topDialogDuration = 5 // 顶部弹窗展示时长（秒）
        // anchor_role 0 reads the normal-user value from the live module config. Any other role
        // reads the broadcaster value from the configuration snapshot.
        if (MemberSession.getInstance().getMember().anchor_role == 0) {
            ConfigManager.getModuleConfigLive().get()?.let {
                it.recommend_room_pop_setting?.let { setting ->
                    topDialogDuration = setting.normal_user_top_view_dismiss_time
                }
            }
        } else {
            ConfigManager.getConfigurationSnapshot().get()?.let {
                it.recommend_room_pop_setting?.let { setting ->
                    topDialogDuration = setting.boradcaster_top_view_dismiss_time
                }
            }
        }
        // A configured value of 8 gives 8 × 1000 = 8000 ms. State loss is allowed because the
        // timer can fire after state is saved.
        mHandler.postDelayed({
                                 dismissAllowingStateLoss()
                             }, topDialogDuration.toLong() * 1000)
    }

    /** 收起前采样当前弹参，供 PopupQueue 暂存后重放。 */
    fun summonHoldPayload(): Pair<RecomRoomPopInfo?, String?> =
        topInfo to notifyId

    /** 被 PopupQueue 收起：关闭时不再上报关闭与 notify。 */
    fun dismissForSummonHold() {
        // The flag must be set before dismissing so that onDestroy sees it.
        suppressDismissNotify = true
        dismissAllowingStateLoss()
    }

    companion object {

        fun show(topInfo: RecomRoomPopInfo?, notifyId: String?) {
            // A blocked gate drops the request without queueing it.
            if (DialogGate.isBlocked()) return
            // 占位期间弹参交由 PopupQueue 暂存，稍后再展示
            if (PopupQueue.holdPayload(topInfo, notifyId)) return
            val activeDialog = TopRecomCpRoomDialog()
            activeDialog.bindData(topInfo, notifyId)
            // A throttle with count 3 and maxCount 100 is used only when
            // feature_dialog_cover_switch is true; otherwise no throttle is passed.
            val dialogConfig = if (ConfigManager.getConfigurationSnapshot().get()?.recommend_room_pop_setting?.feature_dialog_cover_switch == true)
                PromptThrottle().apply { count = 3; maxCount = 100 } else null
            DefaultNavigator.showDialog(activeDialog, throttle = dialogConfig)
        }

        /** 跳过 PopupQueue 暂存，直接展示。 */
        fun showImmediately(topInfo: RecomRoomPopInfo?, notifyId: String?) {
            // This path does not consult PopupQueue and always passes a throttle with only
            // maxCount set. PopupQueue uses it to re-show a held payload.
            if (DialogGate.isBlocked()) return
            val activeDialog = TopRecomCpRoomDialog()
            activeDialog.bindData(topInfo, notifyId)
            val config = PromptThrottle().apply { maxCount = 100 }
            DefaultNavigator.showDialog(activeDialog, throttle = config)
        }
    }
}
