package com.cydanix.msg.msg_api.conversation

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberRelation
import com.cydanix.core.common.data.member.MemberStateExtModel
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.hide
import com.cydanix.show
import com.cydanix.msg.msg_api.conversation.dialog.ConversationInfoEditDialog
import com.cydanix.msg.msg_api.conversation.dialog.ConversationMenuBottomDialog
import com.cydanix.msg.msg_api.conversation.dialog.ConversationMenuListener
import com.cydanix.msg.msg_api.databinding.MsgFragmentConversationBinding
import com.cydanix.msg.msg_common.bean.AiContentsResponseBean
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.daltavia.core.uikit.component.showCommonDialog
import com.daltavia.core.uikit.containers.BaseFragment
import app.res.values.ResourceIds
import chat.ui.ChatView
import app.conversation.ChatPresenter
import app.kit.dpToPx
import app.eventbus.EventBus
import app.chat.model.ChatConId
import app.session2.MemberSession
import app.navigation.DefaultNavigator
import app.util.StringFilter
import cyvanex.ConfigManager
import logging.Logger2
import router.Router

class ConversationFragment : BaseFragment(), ChatView {

    private var binding: MsgFragmentConversationBinding? = null
    var conversationPresenter: ChatPresenter? = null
    var targetMember: Member? = null
    var currentRelation: MemberRelation? = null
    private var targetStateInfo: MemberStateExtModel? = null
    var conversation: ConversationBean? = null
    private var currentMember: Member? = null
    private var mCurrentAiContents: AiContentsResponseBean? = null

    @SensorsDataInstrumented
    private fun onAiContentClick(
        fragment: ConversationFragment,
        thisRun: MsgFragmentConversationBinding,
        view: View
    ) {
        // While AI content is refreshing, a click is only tracked and the input is left untouched.
        if (fragment.isAiRefreshing()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        } else {
            thisRun.messageInputView.setEditText(thisRun.aiContentText.text.toString())
            // getOrNull gives null when the response has fewer than two items, so a short list
            // does not throw.
            thisRun.messageInputView.setAiItem(fragment.mCurrentAiContents?.response?.getOrNull(1))
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    private fun setKeyBoardListener() {
        addKeyBoardListener({ show ->
            Logger2.d(TAG, "setKeyBoardListener::show = $show, isAiChatSwitchOpen = ${isAiChatSwitchOpen()}")
            val layoutParams = binding?.bottomFloatView?.layoutParams
            if (layoutParams is RelativeLayout.LayoutParams) {
                // The float view sits 100dp above the bottom while the keyboard is shown and 280dp
                // while it is hidden.
                layoutParams.bottomMargin = if (show) {
                    dpToPx(100)
                } else {
                    dpToPx(280)
                }
            }

            binding?.let {
                val shouldShow =
                    isAiChatSwitchOpen() && !show
                if (shouldShow) {
                    // 键盘收起时，按开关状态展示
                    it.aiChatEntry.visibility = View.VISIBLE
                } else {
                    // 键盘打开或开关关闭时隐藏
                    it.aiChatEntry.visibility = View.GONE
                }
            }

            // A missing configuration or switch counts as off.
            val cpSpaceEnable =
                (ConfigManager.getMKConfig().get() as AppConfiguration?)?.tt_ab_switch?.ab_cp_space_switch?.is_switch_on
                    ?: false
            // The non-null check on the cp member stops a match when both ids are null.
            val isCpRelation = cpSpaceEnable && currentMember?.cp?.member != null &&
                currentMember?.cp?.member?.id == targetMember?.id
            // Outside a cp relation, the cp entry's visibility is left as it was.
            if (isCpRelation) {
                binding?.let {
                    if (show) {
                        it.cpSpaceEntry.visibility = View.GONE
                    } else {
                        it.cpSpaceEntry.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupIntimacyDraggable() {
        val root = binding?.intimacyView ?: return

        // 防止重复绑定
        if (root.getTag(ResourceIds.tag_intimacy_draggable) == true) return
        root.setTag(ResourceIds.tag_intimacy_draggable, true)

        root.elevation = dpToPx(8).toFloat()

        // Touch slop is read once per binding from the view's context.
        val screenSlopPx = ViewConfiguration.get(root.context).scaledTouchSlop

        // This per-gesture state lives in locals captured by the listener and is reset on every
        // down.
        var downRawX = 0f
        var downRawY = 0f
        var downTransX = 0f
        var downTransY = 0f
        var isDragging = false

        root.setOnTouchListener { v, event ->
            val parent = v.parent as? ViewGroup ?: return@setOnTouchListener false

            when (event.actionMasked) {

                // Returning true on down keeps the later move and up events coming to this
                // listener.
                MotionEvent.ACTION_DOWN -> {
                    downRawX = event.rawX
                    downRawY = event.rawY
                    downTransX = v.translationX
                    downTransY = v.translationY
                    isDragging = false
                    // Brings the view above its siblings in the parent for the duration of the
                    // drag.
                    v.bringToFront()
                    true
                }

                MotionEvent.ACTION_MOVE -> {
                    // The deltas use raw screen coordinates because the view itself moves during
                    // the drag, so view-local coordinates would shift under the finger.
                    val dx = event.rawX - downRawX
                    val dy = event.rawY - downRawY

                    // A drag starts only once either axis passes the system touch slop. Smaller
                    // movement still counts as a tap on release.
                    if (!isDragging && (kotlin.math.abs(dx) > screenSlopPx || kotlin.math.abs(dy) > screenSlopPx)) {
                        isDragging = true
                        // Once a drag has begun, this keeps the parent from intercepting the rest
                        // of the gesture. It is released again on up or cancel.
                        parent.requestDisallowInterceptTouchEvent(true)
                    }

                    if (isDragging) {
                        // These limits are translations that keep the view's laid-out box inside
                        // the parent. It can move left by at most its left offset and right by at
                        // most the gap to the parent's right edge, and the same holds vertically.
                        val minTx = -v.left.toFloat()
                        val maxTx = (parent.width - v.right).toFloat()
                        val minTy = -v.top.toFloat()
                        val maxTy = (parent.height - v.bottom).toFloat()

                        // coerceIn throws when its lower bound is above its upper, which happens
                        // when the view is larger than its parent, so the bounds are ordered
                        // first. For example, with a parent width of 300, left 20 and right 120
                        // give -20..180, while left 0 and right 400 give 0 and -100, used as
                        // -100..0.
                        val targetTx = (downTransX + dx).coerceIn(minOf(minTx, maxTx), maxOf(minTx, maxTx))
                        val targetTy = (downTransY + dy).coerceIn(minOf(minTy, maxTy), maxOf(minTy, maxTy))

                        v.translationX = targetTx
                        v.translationY = targetTy
                    }
                    true
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    parent.requestDisallowInterceptTouchEvent(false)

                    // Only an up without a drag counts as a tap. Cancel never navigates, and a
                    // null or empty target id opens nothing.
                    if (!isDragging && event.actionMasked == MotionEvent.ACTION_UP) {
                        val targetId = targetMember?.id
                        if (!targetId.isNullOrEmpty()) {
                            Router.build("/open/webview/close_friend")
                                .withString("member_id", MemberSession.getUid())
                                .withString("target_id", targetId)
                                .navigate()
                        }
                    }

                    isDragging = false
                    true
                }

                else -> false
            }
        }
    }

    /**
     * The AI content layout and the AI entry in the input view are shown one at a time: hiding the
     * content brings the entry back.
     */
    private fun showAiContent(visible: Boolean) {
        if (!visible) {
            binding?.aiContentLayout?.hide()
            binding?.messageInputView?.showAiEnter(true)
        } else {
            binding?.aiContentLayout?.show()
            binding?.messageInputView?.showAiEnter(false)
        }
    }


    private fun showBottomMenu() {
        val dialog = ConversationMenuBottomDialog().apply {
            bindDada(conversation, currentRelation, targetStateInfo, targetMember)
            setListener(object : ConversationMenuListener {
                override fun onEditRemark(): Boolean {
                    // 编辑备注
                    val editDialog = ConversationInfoEditDialog().apply {
                        setTitle("设置备注")
                        if (!targetStateInfo?.chat_remark_name.isNullOrEmpty()) {
                            setDefaultText(targetStateInfo?.chat_remark_name ?: "")
                        }
                        setDefaultHintText("添加备注名")
                        // Remark names are capped at 10 characters.
                        setMaxEditNum(10)
                        setPositiveAction { content ->
                            if (content.isNotEmpty()) {
                                if (!StringFilter.filterAll(content)) {
                                    ToastUtils.showToast("昵称中含有非法字符，请重新输入")
                                    return@setPositiveAction
                                }
                                conversationPresenter?.editMemberRemark(
                                    targetMember?.id,
                                    content,
                                    object : IRequestCallback<MemberRemarkNameResult> {
                                        override fun onSuccess(obj: MemberRemarkNameResult?) {
                                            Logger2.d(TAG, "editMemberRemark()::onSuccess = $obj")
                                            // On success, the stored remark, the header card and
                                            // ChatConId listeners are all updated. On error only a
                                            // log line is written, so the shown remark stays as it
                                            // was.
                                            targetStateInfo?.chat_remark_name = obj?.chat_remark_name
                                            binding?.conversationHeaderCard?.updateUser(
                                                targetMember?.avatar_url,
                                                targetMember?.member_base?.birthday,
                                                targetStateInfo,
                                                targetMember,
                                                currentRelation,
                                                conversation,
                                                screenStatus()
                                            )
                                            EventBus.post(ChatConId(conversation?.id))
                                        }

                                        override fun onError(error: ApiError?) {
                                            Logger2.e(TAG, "editMemberRemark()::onError = ${error?.getErrorMsg()}")
                                        }
                                    }
                                )
                            } else {
                                conversationPresenter?.deleteMemberRemark(
                                    targetMember?.id,
                                    object : IRequestCallback<MutableMap<String, Any>> {
                                        override fun onSuccess(obj: MutableMap<String, Any>?) {
                                            Logger2.d(TAG, "deleteMemberRemark()::onSuccess = $obj")
                                            // A deleted remark is kept as an empty string, not
                                            // null.
                                            targetStateInfo?.chat_remark_name = ""
                                            binding?.conversationHeaderCard?.updateUser(
                                                targetMember?.avatar_url,
                                                targetMember?.member_base?.birthday,
                                                targetStateInfo,
                                                targetMember,
                                                currentRelation,
                                                conversation,
                                                screenStatus()
                                            )
                                            EventBus.post(ChatConId(conversation?.id))
                                        }

                                        override fun onError(error: ApiError?) {
                                            Logger2.e(TAG, "deleteMemberRemark()::onError = ${error?.getErrorMsg()}")
                                        }
                                    }
                                )
                            }
                        }
                    }
                    DefaultNavigator.showDialog(editDialog)
                    return true
                }

                override fun onClearChatRequested(): Boolean {
                    val confirmDialog = showCommonDialog {

                        hello = "清除聊天记录?"

                        okBtnTxt = "确定"

                        okListener = {
                            conversationPresenter?.clearAllMessages(object : IRequestCallback<String> {
                                override fun onSuccess(obj: String?) {
                                    Logger2.d(TAG, "clearAllMessages Success = $obj")
                                    // Without a conversation id, neither the clear event nor the
                                    // refresh below happens.
                                    val conId = conversation?.id ?: return
                                    EventBus.post(ChatConClear(conId))
                                    // 清理完消息后重新刷新一次阅后即焚
                                    loadDisappearDuration()
                                }

                                override fun onError(error: ApiError?) {
                                    Logger2.e(TAG, "clearAllMessages error = ${error?.msg}")
                                }
                            })
                        }
                    }

                    DefaultNavigator.showDialog(confirmDialog)
                    return true
                }

                override fun onReportUser(): Boolean {
                    // 举报
                    val targetUserId = conversation?.user?.id ?: ""
                    gotoReport(targetUserId)
                    return true
                }

                override fun onRankToggled(isOpen: Boolean): Boolean {
                    // Rank is 10 while the toggle is on and 0 while it is off.
                    conversation?.rank = if (isOpen) 10 else 0

                    EventBus.post(ChatConId(conversation?.id))
                    return false
                }

                override fun onNoDisturbChanged(isOpen: Boolean): Boolean {
                    // 更新免打扰状态
                    targetStateInfo?.is_no_disturb = isOpen
                    conversationPresenter?.setNoDisturb(
                        conversation?.user?.id,
                        isOpen
                    ) { result ->
                        Logger2.d(
                            TAG,
                            "setNoDisturb result=$result"
                        )
                    }
                    return false
                }

                override fun onDeleteRequested(): Boolean {
                    val combined = showCommonDialog {
                        hello = "确定删除聊天记录? "
                        okBtnTxt = "确定"

                        okListener = {
                            conversationPresenter?.deleteConversation(
                                conversation?.id,
                                object : IRequestCallback<MutableMap<String, Any>> {
                                    override fun onSuccess(obj: MutableMap<String, Any>?) {
                                        Logger2.d(TAG, "deleteConversation()::onSuccess = $obj")
                                        // Removal is posted first, then a ConUpdate for this
                                        // conversation id.
                                        EventBus.post(ChatConRemove())
                                        EventBus.post(ConUpdate(conversation?.id, true))
                                    }

                                    override fun onError(error: ApiError?) {
                                        Logger2.e(TAG, "deleteConversation()::onError = ${error?.getErrorMsg()}")
                                    }
                                }
                            )
                        }
                    }
                    DefaultNavigator.showDialog(combined)
                    return true
                }
            })
        }
        DefaultNavigator.showDialog(dialog)
    }

    @SuppressLint("SetTextI18n")
    fun showFollow(isFollow: Boolean, originCallback: () -> Unit) {
        binding?.conversationHeaderCard?.setShowFollow(isFollow, originCallback)
    }

    companion object {
        val TAG = ConversationFragment::class.java.simpleName
    }
}
