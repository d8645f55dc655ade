package com.cydanix.msg.msg_api.conversation

import android.Manifest
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.res.values.AppServices
import app.res.values.ResourceIds
import app.res.values.ValueIdsQuaternary
import chat.ui.ChatView
import com.cydanix.core.common.data.bosom.BosomFriendBean
import com.cydanix.core.common.data.member.Member
import com.cydanix.msg.msg_api.databinding.MsgFragmentConversationBinding
import com.cydanix.msg.msg_api.view.MessageInputView
import com.cydanix.msg.msg_common.bean.CommonUseAudioBean
import com.cydanix.msg.msg_common.bean.CommonUseTextBean
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.velneto.core.uikit.picker.PickerDelegateFragment
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.emoji.view.UiKitEmojiconEditText
import emojiutil.EmojiCustomUtils
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import permission.PermissionManager
import app.conversation.ChatPresenter
import app.util.isNullString
import toast.showToast

class ConversationFragment : BaseFragment(), ChatView {

    private var conversationId: String? = null
    private val audioRecordListener: AudioRecordListener = AudioRecordListener(this)
    private var binding: MsgFragmentConversationBinding? = null
    private var fromPage: String = ""

    var targetMember: Member? = null
    var conversation: ConversationBean? = null
    var conversationPresenter: ChatPresenter? = null

    private var lastReceiveOrSendTime: Long? = null

    companion object {
        val TAG = ConversationFragment::class.java.simpleName
    }

    private fun initHeartIntimacy(bean: BosomFriendBean?) {
        // A null bean or null relation is not in the range, so it falls through to the follow_type
        // check.
        if (bean?.intimacy_relation in 1..4) {
            binding?.frameLayoutOne?.visibility = View.GONE
        } else {
            if (targetMember != null && targetMember!!.follow_type == 3) {
                binding?.frameLayoutOne?.visibility = View.VISIBLE
                // Shows an empty text when the bean or its score is null.
                binding?.textViewFour?.text = bean?.intimacy_score?.toString() ?: ""
                setupIntimacyDraggable()
            } else {
                binding?.frameLayoutOne?.visibility = View.GONE
            }
        }
    }
    private fun initListener() {
        setOnBackListener {
            initOnBackListener()
        }
    }

    private fun initMessageInput() {
        if (conversation?.isAssistant == true) {
            binding?.messageInputView?.visibility = View.GONE
        } else {
            binding?.messageInputView?.setData(500)
            binding?.messageInputView?.initBottom(fromPage == "public_live")
            binding?.messageInputView?.setRootBackgroundColor(ValueIdsQuaternary.color_f9f6fa)
            if (conversation?.isAssistant == true) {
                binding?.messageInputView?.visibility = View.GONE
            } else {
                binding?.messageInputView?.visibility = View.VISIBLE
            }
            binding?.messageInputView?.showGift = conversation?.chat_source != 111

            binding?.messageInputView?.audioRecordButton?.setListener(audioRecordListener)

            binding?.messageInputView?.setOnClickViewListener(
                context,
                object : MessageInputView.InputActionListener {
                    override fun onInputFocusChanged(isFocused: Boolean) {
                    }

                    override fun onMoreClicked() {
                    }

                    override fun onKeyboardShown() {
                        AppServices.LogFactory.logger().i(TAG, "onSoftBoradUp")
                        binding?.recyclerView?.scrollToPosition(0)
                    }

                    override fun onInputChanged(content: String) {
                        val currentTimeMillis = System.currentTimeMillis()
                        if (currentTimeMillis - (lastReceiveOrSendTime ?: 0) < 10 * 1000) {
                            if (content.isNullString()) {
                            }
                        }
                        // Clearing the input drops the AI suggestion, so a later message is not
                        // linked to it.
                        if (content.isEmpty()) {
                            binding?.messageInputView?.aiItem = null
                        }
                    }

                    override fun onAudioSelected(audio: CommonUseAudioBean?) {
                        // The audio is sent by its id alone, and a null audio passes a null id.
                        conversationPresenter?.sendMessageFile(
                            conversation?.user_id,
                            null,
                            null,
                            conversation?.conversation_type,
                            audio?.id
                        )
                        binding?.messageInputView?.hideMsgInputLayout()
                    }

                    override fun onTextSubmitted(msgContent: String?) {
                        // Whitespace-only content sends nothing and leaves the send button as it
                        // is.
                        if (msgContent?.trim()?.toString().isNullString().not()) {
                            val messageEditText = binding?.messageInputView?.editText as UiKitEmojiconEditText
                            messageEditText.isPaste
                            val messageStartTime = messageEditText.startEditTime


                            val time = System.currentTimeMillis()
                            val emojiCustom =
                                EmojiCustomUtils.findCustom(msgContent)

                            // A custom emoji is sent by its gif url
                            if (emojiCustom != null) {
                                conversationPresenter?.sendTextMessage(conversation?.user_id, emojiCustom.gif, conversation?.conversation_type)
                            } else {
                                val aiItem = binding?.messageInputView?.aiItem
                                conversationPresenter?.sendMessageText(
                                    conversation?.user_id,
                                    msgContent,
                                    conversation?.conversation_type,
                                    null,
                                    conversationId,
                                    null,
                                    aiItem?.msg_id.toString(),
                                    if (aiItem?.content == msgContent) 0 else 1,
                                    null
                                )
                            }
                            // Disabled after every send, whether an emoji or plain text was sent.
                            sendButtonEnable(false)
                        }
                    }

                    override fun onTakePhoto() {
                        PermissionManager.instance().request(
                            requireContext(),
                            arrayOf(Manifest.permission.CAMERA),
                            CameraPermissionRequester(this@ConversationFragment)
                        )
                    }

                    override fun onInviteClicked() {
                        // With 6 or more valid rounds the follow check is skipped. Below that,
                        // only follow_type 3 may invite; anyone else gets a toast and no room
                        // lookup.
                        if ((conversation?.valid_rounds ?: 0) < 6) {
                            if (targetMember == null || targetMember?.follow_type != 3) {
                                "互发3条消息或者互关成为玩伴才能邀请Ta一起玩哟".showToast()
                                return
                            }
                        }
                        conversationPresenter?.fetchRoomState(conversation?.user?.id, InRoomStateCallback(this@ConversationFragment))
                    }

                    override fun onPhotoPickClicked() {
                        // Without a context the picker is not attached. At most 9 images can be
                        // picked, and they are compressed and converted automatically.
                        if (context != null) {
                            PickerDelegateFragment
                                .Builder()
                                .setAutoCompress(true)
                                .setAutoConvert(true)
                                .setMaxSelectCount(9)
                                .setListener(PhotoPickCallback(this@ConversationFragment))
                                .attachTo(
                                    this@ConversationFragment,
                                    ResourceIds.img_panel_container
                                )
                        }
                    }

                    override fun onGifSelected(url: String) {
                        conversationPresenter?.sendTextMessage(conversation?.user_id, url, conversation?.conversation_type)
                    }

                    override fun onQuickTextSelected(text: CommonUseTextBean?) {
                        conversationPresenter?.sendMessageText(conversation?.user_id, text?.text, conversation?.conversation_type, null, conversationId, text?.id)
                        binding?.messageInputView?.hideMsgInputLayout()
                    }

                    override fun onGiftClicked() {
                        checkAbSetting(GiftSendCallback(this@ConversationFragment))
                    }
                }
            )
        }
    }
    /**
     * Handles touches on a draggable entry view. The Ref holders carry state from ACTION_DOWN to
     * the later events, so one set must be shared across every event of the view.
     */
    private fun initFishingEntryDragTouch(
            downX: Ref.FloatRef,
            downY: Ref.FloatRef,
            startX: Ref.FloatRef,
            startY: Ref.FloatRef,
            dragging: Ref.BooleanRef,
            touchSlop: Int,
            v: View,
            event: MotionEvent
    ): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX.element = event.rawX
                downY.element = event.rawY
                startX.element = v.x
                startY.element = v.y
                dragging.element = false
                // Keeps the parent from intercepting the gesture, for example by scrolling, while
                // the view may be dragged. It is released on UP and on CANCEL.
                v.parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downX.element
                val dy = event.rawY - downY.element
                // A drag starts only once movement passes touchSlop on either axis. Below that,
                // the gesture stays a tap.
                if (!dragging.element && (abs(dx) > touchSlop || abs(dy) > touchSlop)) {
                    dragging.element = true
                }
                if (dragging.element) {
                    val parentView = v.parent as ViewGroup
                    // Keeps the view inside its parent. With a parent 1080 wide and a view 200
                    // wide, x stays within 0..880. coerceAtLeast(0) keeps the range from being
                    // inverted when the view is larger than the parent, which coerceIn would
                    // reject.
                    v.x = (startX.element + dx).coerceIn(0f, (parentView.width - v.width).coerceAtLeast(0).toFloat())
                    v.y = (startY.element + dy).coerceIn(0f, (parentView.height - v.height).coerceAtLeast(0).toFloat())
                }
            }
            MotionEvent.ACTION_UP -> {
                v.parent.requestDisallowInterceptTouchEvent(false)
                if (!dragging.element) {
                    // Since the events are consumed here, a tap that never became a drag has to
                    // fire the click listener itself.
                    v.performClick()
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // Returning true for every action consumes the whole gesture, which is why the MOVE and UP
        // events keep arriving here.
        return true
    }

}
