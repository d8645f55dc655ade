/*
 * Feeds a RecyclerView of live-room chat rows from a mutable list of PublicLiveChatMsgBean.
 * addMessage and addMessages append to that list, getItemViewType maps each message's meta_type
 * string to an integer, onCreateViewHolder inflates the matching holder and onBindViewHolder fills
 * it, mostly with SpannableStringBuilder text carrying clickable names and level, medal, plate and
 * gift images. Images that load later rebuild a row's text only when the holder's tag still holds
 * the same sender id. Row buttons send follow, friend, mic and playmate requests through
 * DranoLorApi and update the beans on success, while trimMessages caps the list and dice rows are
 * removed shortly after insertion.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import analytics.IdentityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.text.LineBreaker
import android.os.Build
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LeadingMarginSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.analytics3.AnalysisSdk
import app.auth.HttpClientManager
import app.clock.Clock
import app.dranolor.api.DranoLorApi
import app.drawable.GradientTextRenderer
import app.drawable.UrlDrawableLoader
import app.env.ToastUtils
import app.ids.LayoutIds
import app.kit.ParseUtils
import app.kit.dp
import app.kit.dpToPx
import app.liveroom.LiveRoomTracker
import app.liveroom.RoomRoleIcons
import app.model.ReloadFlagBean
import app.session2.MemberSession
import app.util.isNullString
import app.wealth.WealthTierResolver
import app.dranolor.bosom.ChatActionResolver
import com.cydanix.ClipboardHelper
import com.cydanix.DensityUtils
import com.cydanix.GradientUtils
import com.cydanix.ViewUtils
import com.cydanix.core.common.data.bosom.BosomFriendBean
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.core.common.data.live.Pet
import com.cydanix.core.common.data.member.Brand
import com.cydanix.core.common.data.member.Medal
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.Pendant
import com.cydanix.dranolor.dranolor_api.ColorRes
import com.cydanix.dranolor.dranolor_api.DranolorApiConstants
import com.cydanix.dranolor.dranolor_api.DranolorResources
import com.cydanix.dranolor.dranolor_api.LiveStringRes
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.R as LR
import com.cydanix.dranolor.dranolor_api.Res
import com.cydanix.dranolor.dranolor_api.bean.ApplyRequestBean
import com.cydanix.dranolor.dranolor_api.bean.HostMicRewardInvite
import com.cydanix.dranolor.dranolor_api.bean.Meta
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.cydanix.dranolor.dranolor_api.bean.peldetia.AssistResultInfo
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveItemChatReleaseSkillBinding
import com.cydanix.dress_up_mall.view.NamingTextHelper
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.view.UiKitSVGAImageView
import com.daltavia.core.uikit.view.stateview.StateTextView
import com.google.android.material.imageview.ShapeableImageView
import com.opensource.svgaplayer.SVGACallback
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import cyvanex.ConfigManager
import bosomfriend.BosomFriendCache
import dranolor.state.DranoLorState
import event.AnalyticsEvent
import app.event.FollowEvent
import event.FriendAgreeEvent
import eventbus.EventBusManager
import game.logging.Logger
import http.IWaitApiResponseCallback
import httpcall.RequestBuilder
import httpcall.enqueueResult
import httpcall.request
import imageload.ImageLoader
import kit.DensityUtil
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import logging.Logger2
import pay.status.ChatBubbleFrames
import playmate.PlaymateDialog
import quararix.QuaraRixManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import router.Router
import task.TaskRunner
import textspan.StyledClickableSpan
import toast.showToast
import tracker.AnalyticsTracker
import ui.span.BoundsImageSpan
import ui.span.CenterImageSpan

/**
 * The constructor's context and chatList become the public fields context and messages; isGameMode
 * only seeds autoScroll, and the init block below then overrides several field defaults.
 */
class ChatListAdapter(context: Context, chatList: MutableList<PublicLiveChatMsgBean>?, isGameMode: Boolean = false) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var autoScroll = isGameMode
    @JvmField
    var context: Context = context
    @JvmField
    var messages: MutableList<PublicLiveChatMsgBean>? = chatList
    @JvmField
    var listener: ChatActionListener? = null
    @JvmField
    var compactMode = false
    /** The conversation the agree-friend events are posted for. */
    var chatId: String? = null
    /**
     * Read only by bindJoinRoomText; bindJoinRoomMessage and bindMessageText decide on the wealth
     * badge without consulting it.
     */
    var showWealthLevel: Boolean = true
    /**
     * Filled from MemberSession.uid in init. Friend-apply rows compare sender and receiver ids
     * against it to print the self label and to decide whether the agree button is shown, and
     * updateFriendStatus only touches messages received by this id.
     */
    var currentUserId: String? = null
    // 上次清理消息的时间
    var lastTrimTime: Long = 0L
    /**
     * Timestamp of the dice message whose roll animation should play on its next bind, or -1 for
     * none. updateDiceItem sets it and onBindViewHolder resets it to -1 as soon as the animation
     * starts, so each roll animates once.
     */
    var diceTimestamp: Long = -1L
    /**
     * Minimum gap in milliseconds between two trims, set to 5000 by init. Messages added inside
     * that window are not trimmed, so the list can exceed maxMessageCount for a while.
     */
    var ignoreWindowMillis: Long = 0L
    // 消息条数上限，-1 表示不清理
    var maxMessageCount: Int = -1

    /**
     * Runs after the property initialisers and overrides them: compact mode on, the session uid as
     * current user, a 5-second trim window and a cap of 30 messages, so trimming is active unless
     * a caller sets maxMessageCount back to -1 afterwards.
     */
    init {
        compactMode = true
        diceTimestamp = -1L
        currentUserId = MemberSession.uid
        ignoreWindowMillis = 5000L
        maxMessageCount = 30
    }

    companion object {
        // Colors the range [start, start + length), optionally bold and with a text size in dp; invalid ranges are skipped
        private fun setSpanStyle(
            builder: SpannableStringBuilder,
            start: Int,
            length: Int,
            color: Int,
            bold: Boolean = false,
            textSizeDp: Int = 0
        ) {
            if (length > 0 && start >= 0) {
                // End is exclusive: start 3 with length 5 covers indexes 3 to 7 and is applied
                // only when the builder holds at least 8 characters; otherwise the call silently
                // does nothing.
                val end = length + start
                if (end <= builder.length) {
                    builder.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    if (bold) {
                        builder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    if (textSizeDp > 0) {
                        // The second argument true makes the size device-independent, so 14 means
                        // 14dp scaled by the screen density.
                        builder.setSpan(AbsoluteSizeSpan(textSizeDp, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
        }
    }

    /**
     * Implemented by the screen that hosts the list. onMessageClick also serves as the resend
     * action of failed text messages, and onMessageLongClick is called from onBindViewHolder when
     * an unread message is bound for the first time, not on a long press.
     */
    interface ChatActionListener {
        fun onMessageClick(bean: PublicLiveChatMsgBean)
        fun onMessageLongClick(bean: PublicLiveChatMsgBean)
        fun onTextClick(text: String?)
        fun clickNickname(member: DranoLorMember?, pet: Pet? = null)
    }

    // Row holders. Each looks its views up once; the second names are the ones other bind code uses for the same views.
    class TextHolder(view: View) : RecyclerView.ViewHolder(view) {
        val avatarView: ImageView = view.findViewById(DranolorApiConstants.avatarImage)
        val contentView: TextView = view.findViewById(DranolorApiConstants.contentText)
        val nameView: TextView = view.findViewById(DranolorApiConstants.senderText)
        val progressBar: ProgressBar = view.findViewById(DranolorApiConstants.sendProgress)
        val iconView: ImageView = view.findViewById(DranolorApiConstants.statusIcon)
    }

    /**
     * Nickname message row: levelView, looked up by the contentText id, shows the badge and name
     * line with content; infoView copies the message content and nameView opens the sender's card.
     */
    class NicknameHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView = view.findViewById(DranolorApiConstants.nameText)
        val avatarView: ImageView = view.findViewById(DranolorApiConstants.avatarImage)
        val levelView: TextView = view.findViewById(DranolorApiConstants.contentText)
        val infoView: TextView = view.findViewById(DranolorApiConstants.infoText)
    }

    /**
     * Image message row: textView carries the name line, imageView the avatar, and badgeView shows
     * meta.url, which is forwarded to onTextClick when tapped.
     */
    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView = view.findViewById(DranolorApiConstants.nameText)
        val imageView: ImageView = view.findViewById(DranolorApiConstants.avatarImage)
        val badgeView: ImageView = view.findViewById(DranolorApiConstants.badgeImage)
    }

    /**
     * GIF message row: gifView shows meta.url and is hidden when the url is empty; textView
     * carries only the badge and name line.
     */
    class GifHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(DranolorApiConstants.avatarImage)
        val textView: TextView = view.findViewById(DranolorApiConstants.nameText)
        val gifView: ImageView = view.findViewById(DranolorApiConstants.gifImage)
    }

    /**
     * Shows the first platform notice line read from configuration, with a built-in fallback text.
     */
    class TipHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tipView: TextView = view.findViewById(DranolorApiConstants.tipText)
    }

    /**
     * Shows the second platform notice line read from configuration, with its own built-in
     * fallback.
     */
    class TipHolder2(view: View) : RecyclerView.ViewHolder(view) {
        val tipView: TextView = view.findViewById(DranolorApiConstants.tipText)
    }

    /**
     * Join-room row: iconView holds the avatar, containerView takes the relation-specific
     * background and labelView the spannable sentence.
     */
    class JoinRoomHolder(view: View) : RecyclerView.ViewHolder(view) {
        var iconView: ImageView = view.findViewById(DranolorApiConstants.avatarImage)
        var containerView: FrameLayout = view.findViewById(DranolorApiConstants.containerLayout)
        var labelView: TextView = view.findViewById(DranolorApiConstants.messageText)
    }

    /**
     * Regular and bless gift rows. content's tag holds the sender's member id so that bitmap loads
     * finishing later can tell whether the row still shows that sender.
     */
    class SendGiftHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: FrameLayout = view.findViewById(DranolorApiConstants.containerLayout)
        val content: TextView = view.findViewById(DranolorApiConstants.messageText)
    }

    /**
     * Reuses the send-gift layout. messageView and content are getters returning nameView, so the
     * tag written through content in bindBlindBoxGiftImages is the same tag onBlindBoxAvatarLoaded
     * reads through nameView.
     */
    class BlindBoxSendGiftHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: FrameLayout = view.findViewById(DranolorApiConstants.containerLayout)
        val nameView: TextView = view.findViewById(DranolorApiConstants.messageText)
        val messageView: TextView get() = nameView
        val content: TextView get() = nameView
    }

    /**
     * Keepsake gift row; content holds both the spannable text and the sender id tag used by
     * onKeepsakeGiftLoaded.
     */
    class KeepsakeGiftHolder(view: View) : RecyclerView.ViewHolder(view) {
        val content: TextView = view.findViewById(DranolorApiConstants.messageText)
    }

    /**
     * Skill release row bound through view binding; binding.textView carries the sentence and the
     * skill sender's id as its tag.
     */
    class SkillReleaseHolder(val binding: PublicLiveItemChatReleaseSkillBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Row for INVITE_LEAGUE_TO_ROOM messages: priceView is the join button that opens the invited
     * room, statusView and timeView show ext.title_theme and ext.desc, and avatarView shows
     * ext.background.
     */
    class InviteJoinHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView = view.findViewById(DranolorApiConstants.nameText)
        val avatarView: ShapeableImageView = view.findViewById(DranolorApiConstants.inviteAvatar)
        val statusView: TextView = view.findViewById(DranolorApiConstants.inviteStatusText)
        val timeView: TextView = view.findViewById(DranolorApiConstants.inviteTimeText)
        val priceView: TextView = view.findViewById(DranolorApiConstants.invitePriceText)
    }

    /**
     * Red packet rain assist row: iconView is shown only for accelerate messages and doubles as
     * the assist button until the room has assisted.
     */
    class PeldeTiaAssistHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iconView: ImageView = view.findViewById(DranolorApiConstants.packetIcon)
        val textView: TextView = view.findViewById(DranolorApiConstants.contentText)
    }

    /**
     * titleView takes the invite sentence with highlighted name, duration and reward, and
     * contentView is the button that sends the mic invite.
     */
    class HostMicRewardInviteHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(DranolorApiConstants.contentText)
        val contentView: TextView = view.findViewById(DranolorApiConstants.rewardText)
    }

    /**
     * layout takes the custom bgColor background or the default bubble, and textView the content
     * in contentColor or white.
     */
    class HintHolder(view: View) : RecyclerView.ViewHolder(view) {
        val layout: LinearLayout = view.findViewById(DranolorApiConstants.hintLayout)
        val textView: TextView = view.findViewById(DranolorApiConstants.hintText)
    }

    /**
     * Both views used are TextViews despite the names: addButton carries the prompt sentence and
     * actionView the invite button.
     */
    class InviteAddPlaymateHolder(view: View) : RecyclerView.ViewHolder(view) {
        val addButton: TextView = view.findViewById(DranolorApiConstants.contentText)
        val actionView: TextView = view.findViewById(DranolorApiConstants.playmateActionText)
    }

    /**
     * Inflated from the same layout as InviteAddPlaymateHolder but looks up different ids;
     * titleView is the prompt and actionView opens the playmate dialog.
     */
    class AddPlaymateHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(DranolorApiConstants.contentId)
        val actionView: TextView = view.findViewById(DranolorApiConstants.addPlaymateActionId)
    }

    /**
     * actionView is the agree button; whether it is shown also sets messageView's end margin so
     * the text does not run under it.
     */
    class AddFriendApplyHolder(view: View) : RecyclerView.ViewHolder(view) {
        val messageView: TextView = view.findViewById(DranolorApiConstants.messageTextId)
        val actionView: TextView = view.findViewById(DranolorApiConstants.applyActionId)
    }

    /**
     * tvAttention is the follow button, styled active while the attention member's follow_type is
     * 0 or 2 and inactive otherwise.
     */
    class AttentionHolder(view: View) : RecyclerView.ViewHolder(view) {
        val avatarView: ImageView = view.findViewById(DranolorApiConstants.avatarId)
        val tvAttention: TextView = view.findViewById(DranolorApiConstants.attentionTextId)
    }

    /**
     * diceBackground shows the roll result icon, svgView the one-shot roll animation, diceView the
     * sender's avatar and diceLabel the name line.
     */
    class DiceHolder(view: View) : RecyclerView.ViewHolder(view) {
        val diceBackground: ImageView = view.findViewById(DranolorApiConstants.avatarId)
        val diceLabel: TextView = view.findViewById(DranolorApiConstants.diceLabelId)
        val diceView: ImageView = view.findViewById(DranolorApiConstants.diceViewId)
        val svgView: UiKitSVGAImageView = view.findViewById(DranolorApiConstants.svgId)
    }

    /**
     * Fleet invite card. The views are used as bindFleetInvite assigns them: priceView shows
     * province and area, countView the game card nickname, and iconLeft, iconRight and statusIcon
     * up to three online avatars.
     */
    class FleetInviteHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rootView: View = view
        val actionButton: StateTextView = view.findViewById(DranolorApiConstants.actionButtonId)
        val avatarView: ImageView = view.findViewById(DranolorApiConstants.avatarId)
        val badgeView: ImageView = view.findViewById(DranolorApiConstants.badgeId)
        val countView: TextView = view.findViewById(DranolorApiConstants.countId)
        val iconLeft: ImageView = view.findViewById(DranolorApiConstants.iconLeftId)
        val iconRight: ImageView = view.findViewById(DranolorApiConstants.iconRightId)
        val nameView: TextView = view.findViewById(DranolorApiConstants.nameId)
        val priceView: TextView = view.findViewById(DranolorApiConstants.priceId)
        val statusIcon: ImageView = view.findViewById(DranolorApiConstants.statusIconId)
        val timeView: TextView = view.findViewById(DranolorApiConstants.timeId)
    }

    /**
     * Bump notification row; followView is hidden when the sender's follow_type is 1 or 3 or when
     * the sender is the current member.
     */
    class FollowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val avatarView: ImageView = view.findViewById(DranolorApiConstants.followAvatarId)
        val nameView: TextView = view.findViewById(DranolorApiConstants.followNameId)
        val followView: TextView = view.findViewById(DranolorApiConstants.followButtonId)
    }

    /**
     * Follow notification row; operateView is the follow-back button and is hidden once followType
     * is 3.
     */
    class FollowOperateHolder(view: View) : RecyclerView.ViewHolder(view) {
        val avatarView: ImageView = view.findViewById(DranolorApiConstants.operateAvatarId)
        val nameView: TextView = view.findViewById(DranolorApiConstants.nameId)
        val followView: TextView = view.findViewById(DranolorApiConstants.operateContentId)
        val operateView: TextView = view.findViewById(DranolorApiConstants.operateActionId)
    }

    // ───────────────────────────────────────────────────────────
    // 好友邀请发送
    // ───────────────────────────────────────────────────────────

    /**
     * 邀请请求的回调配置
     */
    object InviteRequestBuilder : Function1<RequestBuilder<Any>, Unit> {

        /**
         * Success handler of the request built by inviteMember: shows a fixed toast and ignores
         * the response body.
         */
        object InviteSuccessHandler : Function2<Call<ResponseBaseBean<Any>>, Any?, Unit> {
            override fun invoke(call: Call<ResponseBaseBean<Any>>, body: Any?) {
                ToastUtils.show("邀请成功")
            }
        }

        /**
         * Logs every result of the invite request, whether it succeeded or not.
         */
        object SendChatMessageLogger : Function2<Call<ResponseBaseBean<Any>>, ApiResult, Unit> {
            override fun invoke(request: Call<ResponseBaseBean<Any>>, result: ApiResult) {
                Logger2.log("ChatListAdapter", "sendChatMessage ::\nresult = $result")
            }
        }

        /**
         * Transport failure shows the invite-failed string resource instead of the server's error
         * text.
         */
        object InviteFailureHandler : Function2<Call<ResponseBaseBean<Any>>, Throwable, Unit> {
            override fun invoke(call: Call<ResponseBaseBean<Any>>, t: Throwable) {
                ToastUtils.showRes(LiveStringRes.inviteFailed)
            }
        }

        /**
         * Registers the three handlers on the request builder; inviteMember passes this object as
         * the request config, so every playmate invite shares them.
         */
        override fun invoke(request: RequestBuilder<Any>) {
            request.onSuccess(InviteSuccessHandler)
            request.onResult(SendChatMessageLogger)
            request.onFailure(InviteFailureHandler)
        }
    }

    // ───────────────────────────────────────────────────────────
    // 关注好友
    // ───────────────────────────────────────────────────────────

    /**
     * 关注好友 API 回调
     * @param member 被关注的成员
     * @param view 关注按钮（可选）
     * @param onSuccess 成功回调（可选）
     */
    class FollowResponseCallback(
        private val member: Member,
        private val view: TextView?,
        private val onSuccess: (() -> Unit)?
    ) : Callback<ResponseBaseBean<Int>> {

        /**
         * Network failure only shows a generic error toast; member, view and onSuccess are left
         * untouched.
         */
        override fun onFailure(
            request: Call<ResponseBaseBean<Int>>,
            throwable: Throwable
        ) {
            ToastUtils.showError("网络请求失败，请重试")
        }

        override fun onResponse(
            request: Call<ResponseBaseBean<Int>>,
            result: Response<ResponseBaseBean<Int>>
        ) {
            // Success means a non-null body with code 0. Any other code, or an HTTP error without
            // a body, shows the body's error text, which is null when the body is missing.
            val body = result.body()
            if (body != null && body.code == 0) {
                // Marks the member as followed with type 1 before onSuccess runs; SetFollowThen,
                // when passed as onSuccess, overwrites this with 3 right afterwards.
                member.follow_type = 1
                view?.let { ViewUtils.hide(it) }
                onSuccess?.invoke()
                // Posted after onSuccess, so subscribers see the bean already updated.
                EventBusManager.post(FollowEvent())
            } else {
                ToastUtils.showError(result.body()?.error)
            }
        }
    }

    // ───────────────────────────────────────────────────────────
    // ClickableSpan 子类（SensorsData 埋点）
    // ───────────────────────────────────────────────────────────

    class TrackedTextClickSpanOne(color: Int) : StyledClickableSpan(color) {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            // The click only reports the widget to SensorsData; nothing else happens, and the
            // span's color comes from StyledClickableSpan. The six classes below work the same way
            // and differ only in name and in which text they are attached to.
            widget.also { SensorsDataAutoTrackHelper.trackViewOnClick(it) }
        }
    }

    class TrackedTextClickSpanTwo(color: Int) : StyledClickableSpan(color) {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            widget.also { SensorsDataAutoTrackHelper.trackViewOnClick(it) }
        }
    }

    class TrackedTextClickSpanThree(color: Int) : StyledClickableSpan(color) {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            widget.also { SensorsDataAutoTrackHelper.trackViewOnClick(it) }
        }
    }

    class RedPacketAssistSpan(color: Int) : StyledClickableSpan(color) {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            widget.also { SensorsDataAutoTrackHelper.trackViewOnClick(it) }
        }
    }

    class RoomAssistSpan(color: Int) : StyledClickableSpan(color) {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            widget.also { SensorsDataAutoTrackHelper.trackViewOnClick(it) }
        }
    }

    class TrackedTextClickSpanSix(color: Int) : StyledClickableSpan(color) {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            widget.also { SensorsDataAutoTrackHelper.trackViewOnClick(it) }
        }
    }

    class TrackedTextClickSpanSeven(color: Int) : StyledClickableSpan(color) {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            widget.also { SensorsDataAutoTrackHelper.trackViewOnClick(it) }
        }
    }

    // ───────────────────────────────────────────────────────────
    // 助力处理
    // ───────────────────────────────────────────────────────────

    /**
     * 助力请求 API 回调
     * 成功后刷新状态
     */
    class AssistResultHandler(
        private val adapter: ChatListAdapter
    ) : Function2<Call<ResponseBaseBean<AssistResultInfo>>, AssistResultInfo, Unit> {

        /**
         * Runs on a successful assist response; info itself is not read, only the shared room
         * state is changed.
         */
        fun onAssistResult(
            request: Call<ResponseBaseBean<AssistResultInfo>>,
            info: AssistResultInfo
        ) {
            // Each step re-reads getPeldeTiaInfo(). When it returns null, neither the flag nor
            // the count changes.
            DranoLorState.getPeldeTiaInfo()?.isAssisted = true
            DranoLorState.getPeldeTiaInfo()?.let { state ->
                state.assisted_times = (DranoLorState.getPeldeTiaInfo()?.assisted_times ?: 0) + 1
            }
            // 触发列表刷新
            adapter.notifyDataSetChanged()
            EventBusManager.post(ReloadFlagBean())
        }

        /**
         * Lets the handler stand where a (call, info) function is expected; requestPeldeTiaAssist
         * builds one per success and calls it directly.
         */
        override fun invoke(request: Call<ResponseBaseBean<AssistResultInfo>>, info: AssistResultInfo) {
            onAssistResult(request, info)
        }
    }

    /**
     * 同意好友（无回调版本）
     */
    class AgreeFriendNoCallback(
        private val member: DranoLorMember?
    ) : Function2<Call<ResponseBaseBean<ApiResult>>, ApiResult, Unit> {
        /**
         * Only tracks an agree_friend click with the success flag false; the room id is parsed
         * from the current room's id string and may be null.
         */
        override fun invoke(call: Call<ResponseBaseBean<ApiResult>>, result: ApiResult) {
            LiveRoomTracker.trackMutualClick(
                "AudioTrystTriadic",
                "agree_friend",
                member?.id ?: "",
                DranoLorState.getCurrentRoom()?.id?.let { ParseUtils.parseInt(it) },
                false
            )
        }
    }

    /**
     * 同意好友（有回调版本）
     */
    class AgreeFriendWithCallback(
        private val adapter: ChatListAdapter,
        private val member: DranoLorMember?,
        private val onSuccess: (() -> Unit)?
    ) : Function2<Call<ResponseBaseBean<ApiResult>>, ApiResult, Unit> {
        /**
         * Posts FriendAgreeEvent with status 100 for the adapter's chatId, or an empty string when
         * unset, and the member's id; then runs onSuccess and finally tracks the click with the
         * success flag true.
         */
        override fun invoke(call: Call<ResponseBaseBean<ApiResult>>, result: ApiResult) {
            val chatId = adapter.chatId ?: ""
            val memberId = member?.id ?: ""
            EventBusManager.post(FriendAgreeEvent(100, chatId, memberId))
            onSuccess?.invoke()
            LiveRoomTracker.trackMutualClick(
                "AudioTrystTriadic",
                "agree_friend",
                member?.id ?: "",
                DranoLorState.getCurrentRoom()?.id?.let { ParseUtils.parseInt(it) },
                true
            )
        }
    }

    /**
     * 好友同意错误处理（失败时不做处理）
     */
    object AgreeFriendErrorHandler : Function2<Call<ResponseBaseBean<ApiResult>>, Throwable, Unit> {
        /**
         * Failures are ignored: no toast, no tracking.
         */
        override fun invoke(call: Call<ResponseBaseBean<ApiResult>>, t: Throwable) {
        }
    }

    /**
     * Clickable span that just runs action, drawn without underline or shadow.
     */
    private class InviteSpan(private val action: () -> Unit) : ClickableSpan() {
        override fun onClick(widget: View) {
            action()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false  // 去掉下划线
            ds.clearShadowLayer()       // 去掉阴影
        }
    }

    /**
     * Same styling as InviteSpan; createGradientTextSpan lays it over the gradient nickname image
     * so that tapping the image runs the nickname click.
     */
    private class ActionSpan(private val action: () -> Unit) : ClickableSpan() {
        override fun onClick(widget: View) {
            action()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false  // 去掉下划线
            ds.clearShadowLayer()       // 去掉阴影
        }
    }

    /**
     * Request config for a mic invite: a toast on success, the server's error text on result only
     * when it is non-blank, and a generic error string on transport error.
     */
    private object InviteRequest : (RequestBuilder<String>) -> Unit {
        override fun invoke(request: RequestBuilder<String>) {
            request.onSuccess { _, _ ->
                ToastUtils.show("已邀请上麦")
            }
            request.onResult { _, result ->
                // 仅在服务端返回非空白错误信息时提示
                result?.error?.takeIf { it.isNotBlank() }?.let { ToastUtils.show(it) }
            }
            request.onError { _, _ ->
                ToastUtils.showRes(LiveStringRes.requestErrorTip)
            }
        }
    }

    /**
     * Animation callback for a dice row. When the single loop ends it hides the SVGA view and
     * shows the result icon chosen by getMetaIconRes from bean; the cast relies on
     * onBindViewHolder creating it only for DiceHolder rows.
     */
    private class SvgaDiceCallback(
        private val holder: RecyclerView.ViewHolder,
        private val adapter: ChatListAdapter, // 需要传入外部类引用
        private val bean: PublicLiveChatMsgBean,
    ) : SVGACallback {

        override fun onPause() {}
        override fun onFinished() {
            (holder as DiceHolder).svgView.visibility = View.GONE
            (holder as DiceHolder).diceBackground.setImageResource(
                adapter.getMetaIconRes(bean) // 调用外部类方法
            )
        }
        override fun onRepeat() {}
        override fun onStep(frame: Int, percentage: Double) {}
    }

    /**
     * Wraps action so that it runs only for a true result and is skipped for false.
     */
    private class RunIfTrue(private val action: () -> Unit) : (Boolean) -> Unit {
        override fun invoke(result: Boolean) {
            runIfTrue(result)
        }

        private fun runIfTrue(result: Boolean) {
            if (result) action()
        }
    }

    /**
     * Success step of the agree button: marks the message as a friend row so the next bind shows
     * the agreed state, then runs onDone, which the caller uses to rebind the list.
     */
    private class SetFriendThen(
        private val bean: PublicLiveChatMsgBean,
        private val onDone: () -> Unit,
    ) : () -> Unit {
        override fun invoke() {
            setFriendAndNotify()
        }

        private fun setFriendAndNotify() {
            bean.is_friend = true
            onDone()
        }
    }

    /**
     * Success step of the follow-back button: sets both the message's followType and the member's
     * follow_type to 3, which hides the button and switches the wording on the next bind, then
     * runs onDone.
     */
    private class SetFollowThen(
        private val bean: PublicLiveChatMsgBean,
        private val onDone: () -> Unit,
    ) : () -> Unit {
        override fun invoke() {
            setFollowAndNotify()
        }

        private fun setFollowAndNotify() {
            bean.followType = 3
            bean.member?.follow_type = 3
            onDone()
        }
    }


    /**
     * Result handler that ignores the result.
     */
    private object EmptyResultHandler : (Boolean) -> Unit {
        override fun invoke(result: Boolean) {
        }

    }

    /**
     * Tracks add_success only when the playmate dialog reports success; a false result tracks
     * nothing.
     */
    private object TrackAddSuccess : (Boolean) -> Unit {
        override fun invoke(success: Boolean) {
            if (success) {
                LiveRoomTracker.trackPopupClick("add_wanban_nan", "add_wanban_nan", "add_success")
            }
        }
    }

    /**
     * Opens the playmate binding dialog for the message target, hooks TrackAddSuccess when the
     * route returns a PlaymateDialog, and tracks the add click whether or not the dialog opened.
     */
    private class BindPlaymateClick(private val bean: PublicLiveChatMsgBean?) :
        NoDoubleClickListener() {
        override fun onNoDoubleClick(view: View) {
            Router.build("/bind/playmate/dialog")
                .withParam("target_member", bean?.target)
                .navigate()
                ?.let { result ->
                    (result as? PlaymateDialog)?.setCallback(TrackAddSuccess)
                }
            LiveRoomTracker.trackPopupClick("add_wanban_nan", "add_wanban_nan", "add")
        }
    }

    /**
     * Result handler that ignores the result.
     */
    private object EmptyFleetResultHandler : (Boolean) -> Unit {
        override fun invoke(result: Boolean) {
        }
    }

    private class AvatarClick(
        private val pet: Pet?,
        private val member: DranoLorMember?,
    ) : NoDoubleClickListener() {
        /**
         * Attached by loadAvatar to every avatar view. A non-null pet_id alone chooses the CP
         * space dialog, even when the parent users are null, in which case null ids are passed.
         */
        override fun onNoDoubleClick(view: View) {
            Logger2.i("ChatListAdapter", "loadAvatar::click::pet=$pet member=${member?.id}")
            if (pet?.pet_id != null) {
                // 有宠物时打开 CP 空间弹窗，否则进入成员资料页
                Router.build("/open/dialog/cp/space")
                    .withParam("target_id", pet?.min_parent_user?.base?.id)
                    .withParam("member_id", pet?.max_parent_user?.base?.id)
                    .withParam("intimacy_relation", 1)
                    .navigate()
            } else {
                Router.build("/member/info")
                    .withParam("id", member?.id)
                    .navigate()
            }
        }
    }

    /**
     * Opens the member info page; a null member passes a null id to the route.
     */
    private class MemberInfoClick(private val member: Member?) : NoDoubleClickListener() {
        override fun onNoDoubleClick(view: View) {
            Router.build("/member/info")
                .withParam("id", member?.id)
                .navigate()
        }
    }

    /**
     * Forwards only non-null beans, because onMessageClick takes a non-null bean.
     */
    private fun onMessageItemClick(bean: PublicLiveChatMsgBean?) {
        if (bean != null) {
            listener?.onMessageClick(bean)
        }
    }

    /**
     * Overload taking only the bean; forwards its member and pet to clickNickname, both possibly
     * null.
     */
    private fun onNicknameClick(bean: PublicLiveChatMsgBean?) {
        listener?.clickNickname(bean?.member, bean?.pet)
    }

    /**
     * Copies meta.content, not the nickname, to the clipboard; the toast and the tracking call run
     * before the copy happens.
     */
    private fun onCopyNicknameClick(bean: PublicLiveChatMsgBean?) {
        ToastUtils.showToast("复制成功")
        val memberId = bean?.member?.id
        trackAudioClick("copy_id_msg", memberId, true)
        ClipboardHelper.copyText(context, bean?.meta?.content ?: "", "public_live_game_nickname")
    }

    // Bitmap callbacks: the tag check skips holders that were rebound to another message while loading
    private fun onBlindBoxAvatarLoaded(
        avatarBmp: LoadListener,
        holder: BlindBoxSendGiftHolder,
        bean: PublicLiveChatMsgBean?,
        giftBmp: LoadListener,
        bitmap: Bitmap?
    ) {
        // A failed load leaves the text as it is. The bitmap is stored before the tag check so
        // that the other image's callback can still use it even if this row has been rebound.
        if (bitmap == null) return
        avatarBmp.bitmap = bitmap
        // The tag is the sender's member id written by bindBlindBoxGiftImages, so a row rebound to
        // another message from the same sender also passes. The text is rebuilt with whatever
        // bitmaps have arrived so far; the gift bitmap may still be null.
        if (holder.nameView.tag != bean?.giftSend?.member?.id) return
        bindBlindBoxGiftText(bean, holder, avatarBmp.bitmap, giftBmp.bitmap)
    }

    private fun onBlindBoxGiftLoaded(
        giftBmp: LoadListener,
        holder: BlindBoxSendGiftHolder,
        bean: PublicLiveChatMsgBean?,
        avatarBmp: LoadListener,
        bitmap: Bitmap?
    ) {
        if (bitmap == null) return
        giftBmp.bitmap = bitmap
        // Same check as the avatar callback; when both loads succeed, whichever finishes second
        // renders the text with both images.
        if (holder.nameView.tag != bean?.giftSend?.member?.id) return
        bindBlindBoxGiftText(bean, holder, avatarBmp.bitmap, giftBmp.bitmap)
    }

    private fun onKeepsakeGiftLoaded(
        giftBmp: LoadListener,
        holder: KeepsakeGiftHolder,
        bean: PublicLiveChatMsgBean?,
        bitmap: Bitmap?
    ) {
        if (bitmap == null) return
        giftBmp.bitmap = bitmap
        // Keepsake rows show no avatar, so null is passed in the badge position and only the gift
        // image is drawn.
        if (holder.content.tag != bean?.giftSend?.member?.id) return
        bindKeepsakeGiftMessage(bean, holder, null, giftBmp.bitmap)
    }

    private fun onSendGiftAvatarLoaded(
        avatarBmp: LoadListener,
        holder: SendGiftHolder,
        bean: PublicLiveChatMsgBean?,
        giftBmp: LoadListener,
        bitmap: Bitmap?
    ) {
        if (bitmap == null) return
        avatarBmp.bitmap = bitmap
        if (holder.content.tag != bean?.giftSend?.member?.id) return
        // bindMessage routes by come_from, so a bless message is rebuilt as bless text and any
        // other as a regular gift sentence.
        bindMessage(bean, holder, avatarBmp.bitmap, giftBmp.bitmap)
    }

    private fun onSendGiftImageLoaded(
        giftBmp: LoadListener,
        holder: SendGiftHolder,
        bean: PublicLiveChatMsgBean?,
        avatarBmp: LoadListener,
        bitmap: Bitmap?
    ) {
        if (bitmap == null) return
        giftBmp.bitmap = bitmap
        // Same sender id check as the avatar callback; either order of completion ends with both
        // images in the text.
        if (holder.content.tag != bean?.giftSend?.member?.id) return
        bindMessage(bean, holder, avatarBmp.bitmap, giftBmp.bitmap)
    }

    private fun onSkillAvatarLoaded(
        avatarBmp: LoadListener,
        binding: PublicLiveItemChatReleaseSkillBinding,
        bean: PublicLiveChatMsgBean?,
        holder: SkillReleaseHolder,
        bitmap: Bitmap?
    ) {
        if (bitmap == null) return
        avatarBmp.bitmap = bitmap
        // Compares against the skill sender's id written by bindSkillRelease, not the gift sender
        // fields used by the other callbacks.
        if (binding.textView.tag != bean?.skillInfo?.member?.id) return
        setSkillReleaseText(bean, holder, avatarBmp.bitmap)
    }
    
    // Holds a bitmap loaded by one callback so that the other callback can use it
    class LoadListener {
        /**
         * Null until its load succeeds. Each bind creates one instance per image and hands it to
         * both callbacks of that bind, so they can see each other's result.
         */
        var bitmap: Bitmap? = null
    }

    /** Chat rows' bubble background: the shark tile in fishing rooms, else the plain bubble. */
    private fun chatBackgroundRes(): Int =
        if (DranoLorState.currentRoom?.isJhFishingRoom() == true) DranolorResources.bgSharkTile
        else LR.drawable.public_live_chat_bg_item_chat

    /** An icon drawn [widthDp] x 14dp as an image span (the meng / fishing / room-owner tags). */
    private fun makeIconSpan(res: Int, widthDp: Float): SpannableStringBuilder {
        // Height is fixed at 14dp; the width comes from widthDp and the drawable is stretched to
        // that box.
        val builder = SpannableStringBuilder()
        val height = DensityUtil.dp2px(14f)
        val width = DensityUtil.dp2px(widthDp)
        // Returns an empty builder when the drawable cannot be loaded, so callers end up appending
        // nothing.
        val drawable = ResourcesCompat.getDrawable(context.resources, res, null) ?: return builder
        drawable.setBounds(0, 0, width, height)
        // A space plus a zero-width space give the image span two characters to replace without
        // adding visible text.
        builder.append(" \u200B")
        builder.setSpan(BoundsImageSpan(drawable), 0, 2, SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    /**
     * Meng tag icon, 14dp square, shown by the join-room lines and by bindMessageText when no
     * level badge is shown.
     */
    private fun makeMengNewSpan() = makeIconSpan(LR.drawable.live_ic_meng_member, 14f)

    private fun makeFishingSpan() = makeIconSpan(LR.drawable.community_ic_fish_head2, 14f)

    private fun makeFemaleOwnerSpan() = makeIconSpan(LR.drawable.live_ic_room_loft, 14f)

    /** Removes the message added at [addTimeStamp] (dice rolls stay only briefly). */
    private fun removeById(addTimeStamp: Long) {
        // Looks the row up by the addTimeStamp set in addMessage, because by the time the delayed
        // removal runs, trims or other removals may have shifted positions. Only the first
        // matching message is removed; when none matches, for example after clearMessages, nothing
        // happens.
        val index = messages?.indexOfFirst { it.addTimeStamp == addTimeStamp } ?: -1
        if (index < 0) return
        messages?.removeAt(index)
        notifyItemRemoved(index)
    }

    /** Invites [member] to add the current user as playmate. */
    private fun inviteMember(member: DranoLorMember?) {
        // Fire-and-forget: feedback comes only from the toasts in InviteRequestBuilder, and a null
        // room or member id is passed through as is.
        HttpClientManager.getApi(DranoLorApi::class.java)
            .inviteAddPlaymate(DranoLorState.currentRoom?.id, member?.id)
            .request(config = InviteRequestBuilder)
    }

    /** Follows [member]; on success [view] is hidden and [onSuccess] runs. */
    private fun followMember(member: Member?, view: TextView?, onSuccess: (() -> Unit)? = null) {
        // Null members and blank ids return without any feedback to the user.
        val target = member ?: return
        val id = target.id
        if (id.isNullOrBlank()) return
        val data = ApplyRequestBean().apply {
            target_id = id
            type = 1
            // A missing or non-numeric room id is sent as -1.
            room_id = DranoLorState.currentRoom?.id?.toIntOrNull() ?: -1
        }
        // FollowResponseCallback writes the result onto target, so the caller's bean changes in
        // place on success.
        HttpClientManager.getApi(DranoLorApi::class.java).followMember(data)
            .enqueue(FollowResponseCallback(target, view, onSuccess))
    }

    /** 在文本后追加成员标签 */
    private fun appendMemberTag(builder: SpannableStringBuilder, member: DranoLorMember?) {
        // Appended with a leading space only when NamingTextHelper returns non-empty text at 12sp
        // size.
        val tag = NamingTextHelper.createNamingSpan(context, 12f, member)
        if (tag.isNotEmpty()) {
            builder.append(" ").append(tag)
        }
    }

    /**
     * 添加一条消息：
     * - 屏蔽的消息不添加
     * - 列表首条已是 tips 时不再添加 tips
     * - 同一成员同一关注类型的关注消息不重复添加
     */
    fun addMessage(msgBean: PublicLiveChatMsgBean) {
        // A gift_card message is dropped only when its content is blank; the check runs before any
        // other rule.
        if (isGiftCardMessage(msgBean)) return
        // Compares with the first message of the list, not the last: a new tips message is dropped
        // only while the list still starts with a tips message.
        if (msgBean.meta_type == "tips" && messages?.firstOrNull()?.meta_type == "tips") return
        // The stamp is written even when the attention check below drops the message; it is also
        // the key removeById uses for dice rows.
        val addTime = System.currentTimeMillis()
        msgBean.addTimeStamp = addTime
        // An attention message counts as a duplicate when any existing message has the same
        // attention member id and follow_type; null ids on both sides also compare equal.
        if (msgBean.meta_type == "attention" && messages?.any {
                msgBean.attentionMember?.id == it.attentionMember?.id && msgBean.attentionMember?.follow_type == it.attentionMember?.follow_type
            } == true) {
            return
        }
        messages?.add(msgBean)
        // Pushes this message's pendant to the room member and, for own messages, to the session
        // profile before the row is bound, so resolvePendantImage can find it.
        syncPendants(listOf(msgBean))
        // The new row is last, so its position is size - 1.
        notifyItemInserted((messages?.size ?: 0) - 1)
        if (msgBean.meta_type == "dice") {
            // Dice messages are removed 100 ms after insertion, keyed by the addTime captured in
            // this call rather than by position.
            TaskRunner.postDelayed(100L) {
                removeById(addTime)
            }
        }
        // Trimming runs after the insert notification, so the removed range refers to a list that
        // already holds the new message.
        trimMessages()
    }

    /**
     * 批量添加消息，屏蔽的消息不添加
     */
    fun addMessages(msgs: List<PublicLiveChatMsgBean>) {
        // Unlike addMessage there is no tips or attention dedupe, no addTimeStamp, no dice removal
        // and no trim; the whole list is rebound once.
        val filteredMsgs = mutableListOf<PublicLiveChatMsgBean>()
        msgs.forEach {
            if (!isGiftCardMessage(it)) {
                filteredMsgs.add(it)
            }
        }
        messages?.addAll(filteredMsgs)
        syncPendants(filteredMsgs)
        notifyDataSetChanged()
    }

    /**
     * Pays to establish a relation with callMember in the current room, passing 100, the room id
     * (0 when missing or non-numeric) and the AudioTrystTriadic source. onSuccess runs only on
     * success; failure shows the member's own error text or a default toast, and errors are
     * ignored.
     */
    private fun sendAudioTrystRequest(callMember: DranoLorMember?, onSuccess: () -> Unit) {
        if (callMember == null) {
            return
        }
        val triadicConfig = ConfigManager.moduleConfigLive.get()?.audio_tryst_triadic_config
        // The gift id comes from the live module config and falls back to 947 when the config or
        // the field is missing.
        val giftId = triadicConfig?.request_friends_gift_id_jh ?: 947
        HttpClientManager.getApi(DranoLorApi::class.java)
            .payToEstablishRelation(callMember.id.orEmpty(), 100, DranoLorState.currentRoom?.id?.toIntOrNull() ?: 0, "AudioTrystTriadic", giftId)
            .request {
                this.onSuccess {
                    onSuccess()
                }
                onFailure {
                    ToastUtils.showToast(callMember?.member_type?.match_friend_error_info_jh ?: "请求的对象不在房间里 ~ ")
                }
                onError {
                }
            }
    }

    /**
     * Sends the invite with an empty id when the member or its id is null; the result is not
     * handled.
     */
    fun inviteBosomFriend(member: DranoLorMember?){
        HttpClientManager.getApi(DranoLorApi::class.java).inviteAddIntimacyRelation(member?.id.orEmpty()).request {}
    }

    fun requestPeldeTiaAssist(){
        val chatConfig = ConfigManager.moduleConfigLive.get()?.red_packet_rain_cfg
        val timeSpan = DranoLorState.getElapsedSeconds()
        // The elvis operator binds looser than *, so the default countdown is 5 * 60 = 300
        // seconds.
        val time = chatConfig?.assisted_count_down_in_sec ?: 5 * 60L
        // The flag sent is true while the room's elapsed seconds are at most the countdown.
        // Example with a 300-second countdown: elapsed 120 gives isAssisted false and sends true;
        // elapsed 400 sends false.
        val isAssisted = timeSpan > time
        HttpClientManager.getApi(DranoLorApi::class.java).assistRedPeldeTia(DranoLorState.currentRoom?.id.orEmpty(), !isAssisted, 0).request {
            // A null info on success skips the state update and the refresh entirely.
            onSuccess { call, info -> info?.let { AssistResultHandler(this@ChatListAdapter)(call, it) } }
        }
    }

    /**
     * The view argument is unused; avatar and nickname clicks both forward member and pet to
     * clickNickname.
     */
    private fun onAvatarClick(v: View?, bean: PublicLiveChatMsgBean?) {
        listener?.clickNickname(bean?.member, bean?.pet)
    }

    private fun onNicknameClick(v: View?, bean: PublicLiveChatMsgBean?) {
        listener?.clickNickname(bean?.member, bean?.pet)
    }

    /**
     * Passes the image message's url to onTextClick, which the host decides how to open.
     */
    private fun onUrlClickMsg(v: View?, bean: PublicLiveChatMsgBean?) {
        listener?.onTextClick(bean?.meta?.url)
    }

    /**
     * 鱼塘房间：为指定 ViewHolder 的消息设置鱼塘背景。
     */
    private fun applyFishingRoomBackground(holder: RecyclerView.ViewHolder) {
        // Does nothing outside fishing rooms. Text rows are not listed below; they get the fishing
        // tile through chatBackgroundRes in onBindViewHolder instead.
        val room = DranoLorState.currentRoom
        if (room == null || !room.isJhFishingRoom()) return

        val fishingRoomBgResId = DranolorResources.bgSharkTile

        // Each holder type receives the tile on a different view: the whole item, the level view's
        // parent, the image container looked up by id, or the gift container.
        when (holder) {
            // 整条消息背景
            is TipHolder, is TipHolder2 -> {
                holder.itemView.setBackgroundResource(fishingRoomBgResId)
            }
            // 等级视图的父容器背景
            is NicknameHolder -> {
                // Uses the parent of levelView; when that parent is not a View the background is
                // left unchanged.
                val container = holder.levelView.parent as? View
                container?.setBackgroundResource(fishingRoomBgResId)
            }
            // 图片容器背景
            is ImageHolder -> {
                val container = holder.itemView.findViewById<View>(
                    DranolorApiConstants.imageContainerId
                )
                container?.setBackgroundResource(fishingRoomBgResId)
            }
            is SendGiftHolder -> {
                holder.container.setBackgroundResource(fishingRoomBgResId)
            }
            is BlindBoxSendGiftHolder -> {
                holder.container.setBackgroundResource(fishingRoomBgResId)
            }
            // 整条消息背景
            is PeldeTiaAssistHolder -> {
                holder.itemView.setBackgroundResource(fishingRoomBgResId)
            }
            is SkillReleaseHolder -> {
                holder.itemView.setBackgroundResource(fishingRoomBgResId)
            }
            is InviteAddPlaymateHolder, is AddPlaymateHolder -> {
                holder.itemView.setBackgroundResource(fishingRoomBgResId)
            }
        }
    }

    private class ApplyFollowCallback(
        private val targetMember: Member?,
        private val actionView: TextView?,
        private val onSuccess: () -> Unit,
    ) : IWaitApiResponseCallback<ResponseBaseBean<Int>> {
        override fun onSuccess(result: ResponseBaseBean<Int>) {
            // Failures while storing the result are swallowed, so the toast, the hiding of
            // actionView and onSuccess still run.
            try {
                // A null data payload leaves collectStatus set to null.
                targetMember?.collectStatus = result?.data
                DranoLorState.addFollowMember(targetMember?.id)
            } catch (t: Throwable) {}
            ToastUtils.showToast("已关注")
            actionView?.visibility = View.GONE
            onSuccess.invoke()
        }

        /**
         * Failures produce no feedback and leave the button visible.
         */
        override fun onFailure(throwable: Throwable, message: String?) {}
    }

    private fun applyFollow(
        targetMember: Member?,
        actionView: TextView?,
        onSuccess: () -> Unit,
    ) {
        val targetId = targetMember?.id
        // Ids rejected by isNullString return silently; ids that pass it but are still blank show
        // a toast and log an error before returning.
        if (isNullString(targetId)) {
            return
        }
        if (targetId.isNullOrBlank()) {
            ToastUtils.showToast("操作失败，未获取到对方信息！")
            Logger.instance().e("ChatListAdapter", "applyFollow failed, targetId id empty,return!")
            return
        }
        val data = ApplyRequestBean().apply {
            target_id = targetId
            type = 1
            // A non-numeric room id makes toInt throw; the catch leaves room_id at whatever
            // ApplyRequestBean sets by default.
            try { room_id = DranoLorState.currentRoom?.id?.toInt() ?: -1 } catch (t: Throwable) {}
        }
        // Goes through applyFriend with type 1, not the followMember endpoint used by
        // followMember, and reports through ApplyFollowCallback.
        HttpClientManager.getApi(DranoLorApi::class.java).applyFriend(data).enqueue(ApplyFollowCallback(targetMember, actionView, onSuccess))
    }

    /**
     * 添加好友申请消息
     */
    fun bindAddFriendApply(bean: PublicLiveChatMsgBean?, holder: AddFriendApplyHolder) {
        val spannable = SpannableStringBuilder()
        // The current user reads as the self label; anyone else shows the nickname, or an empty
        // name, and both are followed by a space inside the clickable span.
        val senderName = if (bean?.sender?.id == currentUserId) "我 " else (bean?.sender?.nickname ?: "") + " "
        val senderSpan = SpannableString(senderName)
        senderSpan.setSpan(
            object : StyledClickableSpan(Color.parseColor("#FEDB7C")) {
                override fun onClick(widget: View) {
                    // Wraps the plain Member as a DranoLorMember for the listener; no pet is
                    // passed.
                    listener?.clickNickname(DranoLorMember.fromMember(bean?.sender))
                }
            },
            0,
            senderName.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.append(senderSpan)
        spannable.append("向 ")
        val receiverName = if (bean?.receiver?.id == currentUserId) "我 " else (bean?.receiver?.nickname ?: "") + " "
        val receiverSpan = SpannableString(receiverName)
        receiverSpan.setSpan(
            object : StyledClickableSpan(Color.parseColor("#FEDB7C")) {
                override fun onClick(widget: View) {
                    listener?.clickNickname(DranoLorMember.fromMember(bean?.receiver))
                }
            },
            0,
            receiverName.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.append(receiverSpan)

        spannable.append("发起玩伴申请")
        // LinkMovementMethod is what lets the clickable name spans receive taps in a TextView.
        holder.messageView.movementMethod = LinkMovementMethod.getInstance()
        holder.messageView.setText(spannable, TextView.BufferType.SPANNABLE)
    }

    /**
     * 同意好友申请消息
     */
    fun bindAcceptFriendApply(bean: PublicLiveChatMsgBean?, holder: AddFriendApplyHolder) {
        val spannable = SpannableStringBuilder()
        val senderName = if (bean?.sender?.id == currentUserId) "我 " else (bean?.sender?.nickname ?: "") + " "
        val senderSpan = SpannableString(senderName)
        senderSpan.setSpan(
            object : StyledClickableSpan(Color.parseColor("#FEDB7C")) {
                override fun onClick(widget: View) {
                    listener?.clickNickname(DranoLorMember.fromMember(bean?.sender))
                }
            },
            0,
            senderName.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.append(senderSpan)
        spannable.append("同意 ")
        val receiverName = if (bean?.receiver?.id == currentUserId) "我 " else (bean?.receiver?.nickname ?: "") + " "
        val receiverSpan = SpannableString(receiverName)
        receiverSpan.setSpan(
            object : StyledClickableSpan(Color.parseColor("#FEDB7C")) {
                override fun onClick(widget: View) {
                    listener?.clickNickname(DranoLorMember.fromMember(bean?.receiver))
                }
            },
            0,
            receiverName.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.append(receiverSpan)

        // The extra pronoun is left out when either side is the current user, and included only
        // when both sides are other people.
        val involvesSelf = bean?.sender?.id == currentUserId || bean?.receiver?.id == currentUserId
        val otherText = if (involvesSelf) "" else "他们"
        spannable.append("的申请 恭喜${otherText}成为玩伴")
        holder.messageView.movementMethod = LinkMovementMethod.getInstance()
        holder.messageView.setText(spannable, TextView.BufferType.SPANNABLE)
    }

    /**
     * Static prompt and button text; the button opens the playmate dialog for the message target
     * through BindPlaymateClick.
     */
    fun bindAddPlaymate(bean: PublicLiveChatMsgBean?, holder: AddPlaymateHolder?) {
        holder?.titleView?.text = "一起上麦这么久，可以加对方玩伴方便沟通"
        holder?.actionView?.text = "加玩伴"
        holder?.actionView?.setOnClickListener(BindPlaymateClick(bean))
    }

    /**
     * 盲盒送礼消息
     */
    fun bindBlindBoxGift(bean: PublicLiveChatMsgBean?, holder: BlindBoxSendGiftHolder) {
        // 先显示不带图片的文字，再加载图片
        bindBlindBoxGiftText(bean, holder)
        // The loaded callbacks re-render the same sentence with the avatar and gift bitmaps once
        // they arrive.
        bindBlindBoxGiftImages(bean, holder)
    }

    private fun bindBlindBoxGiftText(bean: PublicLiveChatMsgBean?, holder: BlindBoxSendGiftHolder, avatarBitmap: Bitmap? = null, giftBitmap: Bitmap? = null) {
        val spannable = SpannableStringBuilder()
        // The avatar image leads the line only once its bitmap has arrived; the first render has
        // none.
        if (avatarBitmap != null) {
            spannable.append(createAvatarSpan(avatarBitmap))
        }
        val targets = bean?.giftSend?.targets
        // The sender is compared with MemberSession.getUid(), not with currentUserId.
        val senderName = if (bean?.giftSend?.member?.id == MemberSession.getUid()) "我 " else (bean?.giftSend?.member?.nickname
            ?: "") + " "
        val senderSpan = SpannableString(senderName)
        senderSpan.setSpan(
            object : StyledClickableSpan(Color.parseColor("#FEDB7C")) {
                override fun onClick(widget: View) {
                    listener?.clickNickname(DranoLorMember.fromMember(bean?.giftSend?.member))
                }
            }, 0, senderName.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.append(senderSpan)

        spannable.append("从")
        // Defaults apply when the blind box or its drawn gift is missing: a fixed box name, price
        // 0 and an empty gift name.
        val blindBoxName = bean?.giftSend?.blind_box_name ?: "许愿精灵"
        spannable.append("【$blindBoxName】")
        spannable.append("开出价值")
        // The displayed value is blind_box_gift.price, while the wealth line below multiplies
        // giftSend.gift.price.
        val giftPrice = bean?.giftSend?.blind_box_gift?.price ?: 0
        spannable.append("${giftPrice}银币的 ")
        val giftName = bean?.giftSend?.blind_box_gift?.name ?: ""
        spannable.append(giftName)
        if (giftBitmap != null) {
            spannable.append(createGiftSpan(giftBitmap))
        }
        spannable.append("送给了")
        // Uses targets when it is non-empty, else a one-element list holding target, else an empty
        // list; an empty list leaves nothing between the fixed words and the wealth line.
        val receivers = if ((targets?.size ?: 0) > 0) {
            targets
        } else {
            val list = ArrayList<Member>()
            bean?.giftSend?.target?.let { list.add(it) }
            list
        }
        receivers?.forEachIndexed { index, member ->
            val text = member.nickname ?: ""
            val textSpan = SpannableString(text)
            textSpan.setSpan(
                object : StyledClickableSpan(Color.parseColor("#FEDB7C")) {
                    override fun onClick(widget: View) {
                        listener?.clickNickname(DranoLorMember.fromMember(member))
                    }
                }, 0, text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.append(textSpan)
            // A missing gift_num counts as 1.
            val num = member.gift_num ?: 1
            spannable.append(" x${num}")
            // The last receiver is followed by a space, every other one by the enumeration comma.
            if (index == receivers.size -1 ) {
                spannable.append(" ")
            } else {
                spannable.append("、")
            }
        }
        val price = bean?.giftSend?.gift?.price ?: 0
        val isSelf = (bean?.giftSend?.member?.id == MemberSession.getUid())
        // The wealth line is shown only to the sender, only for a positive price, and not when the
        // gift's parsed extension sets no_show_wealth.
        if (isSelf && price > 0 && !(bean?.giftSend?.gift?.extendParsed?.no_show_wealth ?: false)) {
            spannable.append("\n我的")
            val price = bean?.giftSend?.gift?.price ?: 0
            var count = 0
            receivers?.forEach { member ->
                count += member.gift_num ?: 1
            }
            // Worked example: price 10 with two receivers whose gift_num are 2 and null gives
            // count 3 and shows +30.
            val value = price * count
            val zcText = "财富值 +${value}"
            val zcTextSpan = SpannableString(zcText)
            zcTextSpan.setSpan(
                TrackedTextClickSpanOne(Color.parseColor("#FEDB7C")),
                0,
                zcText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.append(zcTextSpan)
        }
        // 只显示第一个匹配到自己的收益
        receivers?.firstOrNull { t ->
            t.id == MemberSession.getUid() && t.sharing_balance > 0
        }?.let { t ->
            spannable.append("\n我获得")
            // Only the first receiver that is the current user with a positive sharing_balance is
            // shown, with the balance divided by 10.
            val text = "${t.sharing_balance / 10}银币"
            val textSpan = SpannableString(text)
            textSpan.setSpan(
                TrackedTextClickSpanTwo(Color.parseColor("#FEDB7C")),
                0,
                text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.append(textSpan)
        }
        holder.messageView.movementMethod = LinkMovementMethod.getInstance()
        holder.messageView.setText(spannable, TextView.BufferType.SPANNABLE)
    }

    fun bindFleetInvite(message: PublicLiveChatMsgBean?, holder: FleetInviteHolder) {
        val room = message?.room
        val leader = room?.ext?.leader
        ImageLoader.load(holder.avatarView, leader?.avatar_url, needCorners = true)
        holder.nameView.text = leader?.nickname ?: ""
        // A male leader gets the male icon and blue button; anything else, including a missing
        // leader, gets the female icon and pink button.
        if (leader?.isMale() == true) {
            val male = context.getDrawable(R.drawable.dranolor_soul_invite_male)
            // setCompoundDrawables draws nothing without bounds, so the intrinsic size is set
            // first.
            male?.setBounds(0, 0, male.intrinsicWidth, male.intrinsicHeight)
            holder.actionButton.setCompoundDrawables(male, null, null, null)
            holder.actionButton.setNormalBackgroundColor(Color.parseColor("#36C2FF"))
            holder.actionButton.setPressedBackgroundColor(Color.parseColor("#36C2FF"))
        } else {
            val female = context.getDrawable(R.drawable.dranolor_soul_invite_female)
            female?.setBounds(0, 0, female.intrinsicWidth, female.intrinsicHeight)
            holder.actionButton.setCompoundDrawables(female, null, null, null)
            holder.actionButton.setNormalBackgroundColor(Color.parseColor("#FF61A1"))
            holder.actionButton.setPressedBackgroundColor(Color.parseColor("#FF61A1"))
        }
        // The badge is shown whenever the leader has a location, even if its province is empty.
        holder.badgeView.visibility = if ((leader?.location
                ?: null) != null
        ) ImageView.VISIBLE else ImageView.GONE
        holder.priceView.text = "${leader?.location?.province ?: ""} - ${room?.ext?.game_card?.area ?: ""}"
        holder.countView.text = room?.ext?.game_card?.nickname ?: ""
        // All three avatar slots are hidden first so a recycled row does not keep avatars from an
        // earlier card.
        holder.iconLeft.visibility = ImageView.GONE
        holder.iconRight.visibility = ImageView.GONE
        holder.statusIcon.visibility = ImageView.GONE
        val onlineList = room?.online_avatar_list
        if (onlineList != null) {
            // Only the first three online avatars are used, filling the left, right and status
            // slots in that order.
            onlineList.take(3)
                .forEachIndexed { index, url ->
                    when (index) {
                        0 -> {
                            holder.iconLeft?.visibility = ImageView.VISIBLE
                            ImageLoader.load(holder.iconLeft, url)
                        }

                        1 -> {
                            holder.iconRight?.visibility = ImageView.VISIBLE
                            ImageLoader.load(holder.iconRight, url)
                        }

                        2 -> {
                            holder.statusIcon?.visibility = ImageView.VISIBLE
                            ImageLoader.load(holder.statusIcon, url)
                        }
                    }
                }
        }
        holder.rootView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // Joins with the current room's id and the invite's pk_id; the completion lambda
                // is empty.
                QuaraRixManager.joinRoom(
                    findActivity(context),
                    DranoLorState.currentRoom?.id?.toIntOrNull(),
                    message?.room?.ext?.pk_id,
                    { }
                )
            }
        })
    }

    fun bindHostMicRewardInvite(message: PublicLiveChatMsgBean?, holder: HostMicRewardInviteHolder) {
        val invite = message?.host_mic_reward_invite
        // The invite's member takes precedence over the message's member.
        val member = invite?.member ?: message?.member
        val rawName = member?.nickname
        val name = if (rawName.isNullOrBlank()) "TA" else rawName
        // Names longer than 5 characters are cut to 5 plus three dots, so Alexander shows as
        // Alexa... (8 chars); blank names show TA.
        val shortName = if (name.length > 5) "${name.take(5)}..." else name
        val duration = invite?.on_live_mins ?: 0
        val reward = invite?.reward_score ?: 0
        val highlightColor = Color.parseColor("#FEDB7C")
        val durationText = duration.toString()
        val rewardText = reward.toString()
        val text = "邀请 $shortName 上麦并停留${durationText}分钟，完成可得${rewardText}红钻"
        val spanBuilder = SpannableStringBuilder(text)
        // Indents the first line by 64dp; following lines start at the left edge.
        spanBuilder.setSpan(
            LeadingMarginSpan.Standard(DensityUtil.dp2px(64f), 0),
            0,
            spanBuilder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Offsets skip the fixed text between the highlighted parts
        var cursor = 3
        // Offsets follow the fixed template. Example with name Alice, duration 30, reward 100: the
        // name spans 3..8 after the 3-char prefix, the duration starts at 3 + 5 + 6 = 14, the
        // reward at 14 + 2 + 7 = 23, and the final 2-char unit at 26, ending at the text length
        // 28. Changing the template text requires changing these numbers.
        setSpanStyle(spanBuilder, cursor, shortName.length, highlightColor)
        cursor += shortName.length + 6
        setSpanStyle(spanBuilder, cursor, durationText.length, highlightColor, bold = true)
        cursor += durationText.length + 7
        // The reward is also enlarged to 14dp besides being bold.
        setSpanStyle(spanBuilder, cursor, rewardText.length, highlightColor, bold = true, textSizeDp = 14)
        cursor += rewardText.length
        setSpanStyle(spanBuilder, cursor, 2, highlightColor, bold = true)
        holder.titleView.text = spanBuilder
        holder.contentView.text = "邀请上麦"
        holder.contentView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // Without a server invite object, a new one is built around the message's member
                // so sendMicInvite still has a uid to check.
                val inviteItem = invite ?: HostMicRewardInvite().apply {
                    this.member = message?.member
                }
                sendMicInvite(inviteItem)
            }
        })
    }

    /**
     * The button invites the message target to add the current user as playmate and tracks the
     * click.
     */
    fun bindInviteAddPlaymate(message: PublicLiveChatMsgBean?, holder: InviteAddPlaymateHolder?) {
        holder?.addButton?.text = "一起上麦这么久，邀请对方加你玩伴"
        holder?.actionView?.text = "邀他试试"
        holder?.actionView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                inviteMember(message?.target)
                LiveRoomTracker.trackPopupClick(
                    "invite_wanban_nv",
                    "invite_wanban_nv",
                    "invite_wanban_nv"
                )
            }
        })
    }

    fun bindJoinRoom(bean: PublicLiveChatMsgBean?, holder: JoinRoomHolder) {
        // Bless entries get the bless-entry sentence, every other join message the plain join
        // sentence.
        if (bean?.come_from == "bless") {
            bindJoinRoomMessage(bean, holder)
        } else {
            bindJoinRoomText(bean, holder)
        }
    }

    fun bindKeepsakeItem(bean: PublicLiveChatMsgBean?, holder: KeepsakeGiftHolder) {
        // Sets the gold text color before binding; the spans in the sentence then add their own
        // colors on top.
        holder.content?.setTextColor(Color.parseColor("#FEDB7C"))
        bindKeepsakeGiftMessage(bean, holder)
        // Starts the gift icon load, which re-renders the sentence with the image when it arrives
        // for the same sender.
        bindQiuChangGift(bean, holder)
    }

    fun bindKeepsakeGiftMessage(
        message: PublicLiveChatMsgBean?,
        holder: KeepsakeGiftHolder,
        badgeBitmap: android.graphics.Bitmap? = null,
        giftBitmap: android.graphics.Bitmap? = null
    ) {
        val stringBuilder = SpannableStringBuilder()
        val giftSend = message?.giftSend
        val senderNickname = giftSend?.member?.nickname ?: ""
        val senderLabel = "$senderNickname "
        val senderSpan = SpannableString(senderLabel)
        senderSpan.setSpan(
            StyleSpan(Typeface.BOLD), 0,
            senderLabel.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val senderColor = Color.parseColor("#FEDB7C")
        val senderClickableSpan = object : StyledClickableSpan(senderColor) {
            override fun onClick(widget: View) {
                listener?.clickNickname(
                    DranoLorMember.fromMember(
                        message?.giftSend?.member
                    )
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
            }
        }
        senderSpan.setSpan(
            senderClickableSpan, 0,
            senderLabel.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        stringBuilder.append(senderSpan)
        stringBuilder.append("向")
        val targetList = giftSend?.targets
        // Falls back to the single target when targets is null or empty.
        val targets = if (targetList.isNullOrEmpty()) {
            mutableListOf<Member>().apply {
                giftSend?.target?.let { add(it) }
            }
        } else {
            targetList
        }
        targets?.forEachIndexed { index, member ->
            val targetNickname = member.nickname ?: ""
            val targetSpan = SpannableString(targetNickname)
            targetSpan.setSpan(
                StyleSpan(Typeface.BOLD), 0,
                targetNickname.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val targetColor = Color.parseColor("#FEDB7C")
            val targetClickableSpan = object : StyledClickableSpan(targetColor) {
                override fun onClick(widget: View) {
                    listener?.clickNickname(DranoLorMember.fromMember(member))
                }
            }
            targetSpan.setSpan(
                targetClickableSpan, 0,
                targetNickname.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            stringBuilder.append(targetSpan)
            if (index == targets.size - 1) {
                stringBuilder.append(" ")
            } else {
                stringBuilder.append("、")
            }
        }
        stringBuilder.append("赠送了")
        // The gift image sits between the verb and the gift name, after a space.
        if (giftBitmap != null) {
            stringBuilder.append(" ")
            stringBuilder.append(createGiftSpan(giftBitmap))
        }
        val giftName = giftSend?.gift?.name ?: ""
        val giftSpan = SpannableString(giftName)
        giftSpan.setSpan(StyleSpan(Typeface.BOLD), 0, giftSpan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        stringBuilder.append(giftSpan)
        stringBuilder.append("，")
        stringBuilder.append("\n")
        // Relation codes 1 to 4 name the request; any other value, including the default 0, gives
        // an empty relation name inside the text.
        val intimacyRelation = giftSend?.gift?.extra?.intimacy_relation ?: 0
        val relationText = "发送${getRelationText(intimacyRelation)}申请"
        val relationSpan = SpannableString(relationText)
        val relationColor = Color.parseColor("#FEDB7C")
        // Tracking-only span: tapping reports the click but sends no request from here.
        relationSpan.setSpan(TrackedTextClickSpanSix(relationColor), 0, relationText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        stringBuilder.append(relationSpan)
        holder.content.movementMethod = LinkMovementMethod.getInstance()
        holder.content.setText(stringBuilder, TextView.BufferType.SPANNABLE)
    }

    fun bindJoinRoomText(item: PublicLiveChatMsgBean?, holder: JoinRoomHolder) {
        val member = item?.member
        // Relation comes from BosomFriendCache and is -1 when the member is not a cached friend,
        // which skips the relation badge and clears the container background.
        val relation = getIntimacyRelation(member)
        val nickname = member?.nickname

        val builder = SpannableStringBuilder()
        if (relation != -1) {
            builder.append("你的 ")
            builder.append(makeRelationSpan(relation))
            builder.append(" ")
        }

        // Wealth level badge for join-room line
        val wlv = member?.wealth_info?.wealth_lv ?: -1
        // Level 0 passes this check, but createLevelSpan returns an empty span for levels below 1.
        if (wlv >= 0 && showWealthLevel) {
            val spanWealth = createLevelSpan(wlv, member?.wealth_info?.wealth_class ?: -1)
            builder.append(spanWealth)
        }

        // The fishing and female-owner tags replace the meng tag; they are appended after the
        // nickname instead of before it.
        val fishingTag = member?.let { RoomRoleIcons.isFishingMengNew(it) } ?: false
        val femaleOwnerTag = member?.let { RoomRoleIcons.isFemaleRoomOwnerEligible(it) } ?: false
        val mengNewImg = member?.is_meng_new_b() ?: false
        if (mengNewImg && !(fishingTag || femaleOwnerTag)) {
            val mengSpan = makeMengNewSpan()
            builder.append(mengSpan)
        }

        
        // 勋章和靓号处理
        
        // 勋章显示
        val medalImg = member?.medal?.medal_img
        // medal_img is used directly; unlike bindMessageText there is no fallback through
        // resolveMedalImage.
        if (isNullString(medalImg).not()) {
            builder.append(createMedalSpan(medalImg.orEmpty(), holder.labelView))
        }
        
        // 靓号显示
        member?.brand?.title?.let { title ->
            if (title.isNotEmpty()) {
                builder.append(makePlateSpan(title, holder.labelView))
            }
        }

        appendMemberTag(builder, member)

        // 有 color_nick 则用其染色用户名，否则使用统一的金色高亮
        val colorNick = member?.brand?.color_nick
        if (!colorNick.isNullOrEmpty()) {
            builder.append(" ")
            // Falls back to a single white color when nickColors is missing.
            val colors = member?.brand?.nickColors?.toIntArray() ?: intArrayOf(Color.WHITE)
            // If the gradient bitmap cannot be rendered the span is empty and neither the nickname
            // nor its click appears.
            val nicknameSpan = createGradientTextSpan(nickname.orEmpty(), colors) {
                listener?.clickNickname(member, item?.pet)
            }
            builder.append(nicknameSpan)
            builder.append(" ")
        } else {
                val highlightNickname = " $nickname "
                val spannableString = SpannableString(highlightNickname)
                val start = 0
                val end = highlightNickname.length
                val highlightColor = Color.parseColor("#FEDB7C")
                val highlightSpan = object : StyledClickableSpan(highlightColor) {
                    override fun onClick(widget: View) {
                        listener?.clickNickname(member, item?.pet)
                    }
                }
                spannableString.setSpan(highlightSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.append(spannableString)
           }

        if (fishingTag) {
            val spanFishing = makeFishingSpan()
            builder.append(spanFishing)
        }
        if (femaleOwnerTag) {
            val spanFemale = makeFemaleOwnerSpan()
            builder.append(spanFemale)
        }

        builder.append("加入房间")
        holder.labelView.movementMethod = LinkMovementMethod.getInstance()
        holder.labelView.setText(builder, TextView.BufferType.SPANNABLE)
        // getRelationTextRes returns 0 for relation -1, and setBackgroundResource(0) removes the
        // background.
        holder.containerView.setBackgroundResource(getRelationTextRes(relation))
    }

    /**
     * 绑定红包雨助力消息
     * 显示格式: "名字拍了一金砖，红包雨助力值+1" 或 "名字为红包雨助力啦，房间助力值+1"
     */
    fun bindPeldeTiaAssist(item: PublicLiveChatMsgBean?, holder: PeldeTiaAssistHolder) {
        val builder = SpannableStringBuilder()
        val nickname = item?.member?.nickname ?: ""
        
        // 用户名高亮显示
        val nicknameSpan = SpannableString(nickname)
        val highlightColor = Color.parseColor("#FEDB7C")
        nicknameSpan.setSpan(
            object : StyledClickableSpan(highlightColor) {
                override fun onClick(widget: View) {
                    listener?.clickNickname(DranoLorMember.fromMember(item?.member))
                }
            },
            0,
            nickname.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(nicknameSpan)
        
        if (item?.come_from == "accelerate") {
            ViewUtils.show(holder.iconView)
            val peldeTiaInfo = DranoLorState.getPeldeTiaInfo()
            // Once assisted, the icon is static and has no click handler, so this row cannot send
            // a second request.
            if (peldeTiaInfo?.assisted == true) {
                holder.iconView.setImageResource(R.drawable.ic_packet_rain_assisted)
                holder.iconView.setOnClickListener(null)
            } else {
                holder.iconView.setImageResource(R.drawable.ic_packet_rain_assist)
                holder.iconView.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(view: View?) {
                        requestPeldeTiaAssist()
                    }
                })
            }
            builder.append("拍了一金砖，")
            // The no-op clickable span only colors the fixed text; its range 0 to 8 is the whole
            // string, as 0 to 7 is for the shorter text below.
            val hongbo = SpannableString("红包雨助力值+1")
            hongbo.setSpan(
                object : StyledClickableSpan(Color.parseColor("#FF4267")) {
                    override fun onClick(widget: View) {
                    }
                },
                0,
                8,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.append(hongbo)
        } else {
            // Non-accelerate messages hide the icon, so recycled rows do not keep an assist
            // button.
            ViewUtils.hide(holder.iconView)
            builder.append("为红包雨助力啦，")
            val hongbo = SpannableString("房间助力值+1")
            hongbo.setSpan(
                object : StyledClickableSpan(Color.parseColor("#FF4267")) {
                    override fun onClick(widget: View) {
                    }
                },
                0,
                7,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.append(hongbo)
        }
        
        holder.textView.movementMethod = LinkMovementMethod.getInstance()
        holder.textView.setText(builder, TextView.BufferType.SPANNABLE)
    }

    fun bindBlessMessage(
        bean: PublicLiveChatMsgBean?,
        holder: SendGiftHolder,
        userBitmap: Bitmap?,
        bitmap: Bitmap?
    ) {
        val builder = SpannableStringBuilder()
        // The avatar leads the line only once its bitmap has arrived.
        if (userBitmap != null) {
            builder.append(createAvatarSpan(userBitmap))
        }
        var targets = bean?.giftSend?.targets
        val isCurrentUser = bean?.giftSend?.member?.id == MemberSession.uid

        val senderName = if (isCurrentUser) {
            "我 "
        } else {
            "${bean?.giftSend?.member?.nickname ?: ""} "
        }

        val nicknameSpan = SpannableString(senderName)
        val senderColor = Color.parseColor("#FEDB7C")
        nicknameSpan.setSpan(
            object : StyledClickableSpan(senderColor) {
                override fun onClick(widget: View) {

                    listener?.clickNickname(
                        DranoLorMember.fromMember(
                            bean?.giftSend?.member
                        )
                    )
                }
            },
            0,
            senderName.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(nicknameSpan)
        builder.append("给 ")

        //增加礼物对象判空
        val giftObject = if (targets?.isNotEmpty() == true) {
            targets
        } else {
            val data = mutableListOf<Member>()
            bean?.giftSend?.target?.let {
                data.add(it)
            }
            data
        }
        // Each receiver's span ends at the nickname length, 0 when the nickname is null, matching
        // the empty string it then wraps.
        giftObject?.forEachIndexed { index, member ->
            val nameSpan = SpannableString(member.nickname ?: "")
            val nameColor = Color.parseColor("#FEDB7C")
            nameSpan.setSpan(
                object : StyledClickableSpan(nameColor) {
                    override fun onClick(widget: View) {
                        listener?.clickNickname(DranoLorMember.fromMember(member))
                    }
                },
                0,
                member.nickname?.length ?: 0,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.append(nameSpan)
            if (index == giftObject.size - 1) {
                builder.append(" ")
            } else {
                builder.append("、")
            }
        }

        builder.append("送上祝福 ")
        builder.append(bean?.giftSend?.gift?.name ?: "")

        //增加礼物显示
        bitmap?.let {
            builder.append(" ")//空出一个空格
            builder.append(createGiftSpan(it))
        }

        // Bless gifts always read x1, whatever gift_num says.
        builder.append("x1")

        // 显示财富值记录
        if (isCurrentUser && (bean?.giftSend?.gift?.price
                ?: 0) > 0 && bean?.giftSend?.gift?.cost_type != 1
            && bean?.giftSend?.gift?.extendParsed?.no_show_wealth != true
        ) {
            // Wealth equals price times the number of receivers, ignoring gift_num; gifts with
            // cost_type 1 or no_show_wealth show no line. Example: price 20 and two receivers give
            // +40.
            builder.append("\n")
            val wealthValueText =
                "我的 财富值 +${(bean?.giftSend?.gift?.price ?: 0) * (giftObject?.size ?: 0)}"
            val wealthValueSpan = SpannableString(wealthValueText)
            val wealthValueColor = Color.parseColor("#FEDB7C")
            wealthValueSpan.setSpan(
                TrackedTextClickSpanThree(wealthValueColor),
                0,
                wealthValueText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.append(wealthValueSpan)
        }

        holder.content.movementMethod = LinkMovementMethod.getInstance()
        holder.content.setText(builder, TextView.BufferType.SPANNABLE)

    }

    fun bindJoinRoomMessage(bean: PublicLiveChatMsgBean?, holder: JoinRoomHolder) {
        // bindJoinRoomMessage——1-加載標簽

        val intimacyRelation = getIntimacyRelation(bean?.member)
        val builder = SpannableStringBuilder()
        if (intimacyRelation != -1) {
            builder.append("你的 ")
            builder.append(makeRelationSpan(intimacyRelation))
            builder.append(" ")
        }

        val wealthLevel = bean?.member?.wealth_info?.wealth_lv ?: -1
        val levelClass = bean?.member?.wealth_info?.wealth_class ?: -1

        // 判空：仅在level >= 0时显示等级标签
        if (wealthLevel >= 0) {
            // Level 0 yields an empty span; showWealthLevel is not consulted on this line.
            builder.append(createLevelSpan(wealthLevel, levelClass))
        }
        if (!bean?.member?.medal?.medal_img.isNullString()) {
            //添加勋章
            builder.append(createMedalSpan(bean?.member?.medal?.medal_img.orEmpty(), holder.labelView))
        }

        // The empty branch means no plate is added when the title is null or empty; otherwise the
        // title string is loaded as the plate image.
        if (bean?.member?.brand?.title.isNullOrEmpty()) {
        } else {//添加车牌
            builder.append(makePlateSpan(bean?.member?.brand?.title.orEmpty(), holder.labelView))
        }

        // The naming tag comes right before the nickname, after medal and plate.
        appendMemberTag(builder, bean?.member)

        val nicknameText = " ${bean?.member?.nickname ?: ""} "
        val nicknameSpan = SpannableString(nicknameText)
        val nicknameColor = Color.parseColor("#FEDB7C")
        nicknameSpan.setSpan(
            object : StyledClickableSpan(nicknameColor) {
                override fun onClick(widget: View) {
                    listener?.clickNickname(bean?.member, bean?.pet)
                }
            },
            0,
            nicknameText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(nicknameSpan)
        builder.append("进入直播间送祝福")

        holder.labelView.movementMethod = LinkMovementMethod.getInstance()
        holder.labelView.setText(builder, TextView.BufferType.SPANNABLE)
        holder.containerView.setBackgroundResource(getRelationTextRes(intimacyRelation))
    }


    /**
     * Renders the sentence without images first, then starts the avatar and gift loads that
     * re-render it.
     */
    fun bindGiftItem(
        bean: PublicLiveChatMsgBean?,
        holder: SendGiftHolder,
    ) {
        bindMessage(bean, holder, null, null)
        bindSendGift(bean, holder)
    }

    fun bindGiftMessage(
        bean: PublicLiveChatMsgBean?,
        holder: SendGiftHolder,
        userBitmap: Bitmap?,
        bitmap: Bitmap?
    ) {
        val builder = SpannableStringBuilder()
        // The avatar leads the line only once its bitmap has arrived.
        if (userBitmap != null) {
            builder.append(createAvatarSpan(userBitmap))
        }
        var targets = bean?.giftSend?.targets
        val isCurrentUser = bean?.giftSend?.member?.id == MemberSession.uid

        val senderName = if (isCurrentUser) {
            "我 "
        } else {
            "${bean?.giftSend?.member?.nickname ?: ""} "
        }

        val nicknameSpan = SpannableString(senderName)
        val senderColor = Color.parseColor("#FEDB7C")
        nicknameSpan.setSpan(
            object : StyledClickableSpan(senderColor) {
                override fun onClick(widget: View) {
                    listener?.clickNickname(
                        DranoLorMember.fromMember(
                            bean?.giftSend?.member
                        )
                    )
                }
            },
            0,
            senderName.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(nicknameSpan)
        builder.append("送给 ")

        //增加礼物对象判空
        val giftObject = if (targets?.isNotEmpty() == true) {
            targets
        } else {
            val data = mutableListOf<Member>()
            bean?.giftSend?.target?.let {
                data.add(it)
            }
            data
        }
        giftObject?.forEachIndexed { index, member ->
            val nameSpan = SpannableString(member.nickname ?: "")
            val nameColor = Color.parseColor("#FEDB7C")
            nameSpan.setSpan(
                object : StyledClickableSpan(nameColor) {

                    override fun onClick(widget: View) {
                        listener?.clickNickname(DranoLorMember.fromMember(member))
                    }
                },
                0,
                member.nickname?.length ?: 0,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.append(nameSpan)
            // Regular gifts show each receiver's gift_num, with 1 when it is missing.
            builder.append(" x${member.gift_num ?: 1}")
            if (index == giftObject.size - 1) {
                builder.append(" ")
            } else {
                builder.append("、")
            }
        }
        builder.append(bean?.giftSend?.gift?.name ?: "")

        //增加礼物显示
        bitmap?.let {
            builder.append(" ")//空出一个空格
            builder.append(createGiftSpan(it))
        }

        // 显示财富值记录
        if (isCurrentUser && (bean?.giftSend?.gift?.price
                ?: 0) > 0 && bean?.giftSend?.gift?.cost_type != 1
            && bean?.giftSend?.gift?.extendParsed?.no_show_wealth != true
        ) {
            builder.append("\n")
            // Wealth equals price times the sum of gift_num. Example: price 10 with receivers of
            // gift_num 3 and null gives 10 × 4 = +40.
            val wealthValueText =
                "我的 财富值 +${(bean?.giftSend?.gift?.price ?: 0) * (giftObject?.sumBy { it.gift_num ?: 1 } ?: 0)}"
            val wealthValueSpan = SpannableString(wealthValueText)
            val wealthValueColor = Color.parseColor("#FEDB7C")
            wealthValueSpan.setSpan(
                TrackedTextClickSpanSeven(wealthValueColor),
                0,
                wealthValueText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.append(wealthValueSpan)
        }

        holder.content.movementMethod = LinkMovementMethod.getInstance()
        holder.content.setText(builder, TextView.BufferType.SPANNABLE)
    }


    /**
     * Single entry point for both the first bind and the bitmap callbacks, so bless and regular
     * gifts keep their own sentence on every re-render.
     */
    fun bindMessage(
        bean: PublicLiveChatMsgBean?,
        holder: SendGiftHolder,
        avatarBitmap: Bitmap?,
        bitmap: Bitmap?
    ) {
        when (bean?.come_from) {
            "bless" -> bindBlessMessage(
                bean,
                holder,
                avatarBitmap,
                bitmap
            )
            else -> bindGiftMessage(
                bean,
                holder,
                avatarBitmap,
                bitmap
            )
        }
    }

    /**
     * Text first, then the avatar load that re-renders it with the image in front.
     */
    fun bindSkillReleaseItem(bean: PublicLiveChatMsgBean, holder: SkillReleaseHolder) {
        setSkillReleaseText(bean, holder)
        bindSkillRelease(bean, holder)
    }

    /**
     * 技能释放文案："我/昵称 对 目标 释放了 N次 技能名 技能"
     */
    fun setSkillReleaseText(bean: PublicLiveChatMsgBean?, holder: SkillReleaseHolder, avb: Bitmap? = null) {
        val skillMsg = bean?.skillInfo
        val builder = SpannableStringBuilder()
        // The avatar image appears only on the re-render after its bitmap loads.
        if (avb != null) builder.append(createAvatarSpan(avb))
        val isMe = skillMsg?.member?.id == MemberSession.uid
        // 技能发送者，可点击
        val clickLabel = if (isMe) "我 " else "${skillMsg?.member?.nickname ?: ""} "
        val clickName = SpannableString(clickLabel)
        val nickcolor = Color.parseColor("#FEDB7C")
        clickName.setSpan(object: StyledClickableSpan(nickcolor) {
            override fun onClick(widget: View) {
                listener?.clickNickname(DranoLorMember.fromMember(skillMsg?.member))
            }
        }, 0, clickLabel.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(clickName)
        builder.append("对 ")
        // 目标用户，可点击
        val targetName = skillMsg?.target?.nickname ?: ""
        val targetSpan = SpannableString(targetName)
        val targetColor = Color.parseColor("#FEDB7C")
        targetSpan.setSpan(object: StyledClickableSpan(targetColor) {
            override fun onClick(widget: View) {
                listener?.clickNickname(DranoLorMember.fromMember(skillMsg?.target))
            }
        }, 0, targetName.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(targetSpan)
        builder.append(" 释放了 ")
        // A missing hit_times shows as 1.
        builder.append("${skillMsg?.hit_times ?: 1}次")
        // A missing skill name shows as a single space between the surrounding spaces.
        val skillName = skillMsg?.skill_name ?: " "
        builder.append(" ")
        builder.append(skillName)
        builder.append(" ")
        builder.append("技能")
        holder.binding.textView.setMovementMethod(LinkMovementMethod.getInstance())
        holder.binding.textView.setText(builder, TextView.BufferType.SPANNABLE)
    }

    fun bindSendStatus(holder: TextHolder, bean: PublicLiveChatMsgBean?) {
        // 3：发送失败，显示重发按钮
        if ((bean?.sendStatus ?: 0) == PublicLiveChatMsgBean.SEND_STATUS_FAILED) {
            // The progress bar is hidden in both branches; only a failed message shows the icon,
            // and tapping it hands the bean to onMessageClick.
            holder.progressBar.visibility = View.GONE
            holder.iconView.visibility = View.VISIBLE
            holder.iconView.setOnClickListener {
                listener?.let { l -> bean?.let { b -> l.onMessageClick(b) } }
            }
        } else {
            holder.progressBar.visibility = View.GONE
            holder.iconView.visibility = View.GONE
            // Clearing the listener keeps a recycled row that once showed a failed message from
            // resending a different one.
            holder.iconView.setOnClickListener(null)
        }
    }

    /** 钓鱼房使用专属图标，其它房间用默认图标 */
    fun getFishingIconRes(): Int {
        val room = DranoLorState.currentRoom
        return if (room?.isJhFishingRoom() == true) LR.drawable.public_live_chat_fishing_container_practise_icon
        else LR.drawable.icon_exercise_fishing
    }

    /**
     * Empties the shared list and rebinds; pending dice removals then find no match and do
     * nothing.
     */
    fun clearMessages() {
        messages?.clear()
        notifyDataSetChanged()
    }

    fun createAvatarSpan(avatarBitmap: Bitmap?): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        val svgaHeight = dpToPx(18)
        val svgaWidth = dpToPx(18)

        // The frame fills the 18dp bitmap and the avatar is drawn 1dp inside it on every side, a
        // 16dp square, so the frame shows as a border.
        if (svgaWidth > 0) {
            val bitmap = Bitmap.createBitmap(svgaWidth, svgaHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val drawable = ResourcesCompat.getDrawable(context.resources, LR.drawable.public_live_chat_avatar_container_box_ic, null)
            drawable?.bounds = Rect(0, 0, svgaWidth, svgaHeight)
            drawable?.draw(canvas)
            // A null avatar leaves only the frame in the bitmap.
            avatarBitmap?.let {
                val avatarDrawable = BitmapDrawable(context.resources, avatarBitmap)
                avatarDrawable.bounds = Rect(dpToPx(1), dpToPx(1), dpToPx(17), dpToPx(17))
                avatarDrawable.draw(canvas)
            }

            val imageSpan = CenterImageSpan(context, bitmap)
            // The five characters of the placeholder are covered by the image; the trailing space
            // stays outside the span as spacing before the name.
            spannableStringBuilder.append("<img>")
            // 图标与文字之间的间距
            spannableStringBuilder.append(" ")
            spannableStringBuilder.setSpan(imageSpan, 0, 5, SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableStringBuilder
    }

    /**
     * Draws the close icon into a 39 x 14dp bitmap and shows it as a centered image span over two
     * characters.
     */
    fun createIconSpan(): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        val svgaHeight = DensityUtil.dp2px(14f)
        val svgaWidth = DensityUtil.dp2px(39f)

        if (svgaWidth > 0 && svgaHeight > 0) {
            val bitmap = Bitmap.createBitmap(svgaWidth, svgaHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)

            val drawable = context.resources.getDrawable(LR.drawable.public_live_chat_message_text_close)
            drawable?.bounds = Rect(0, 0, svgaWidth, svgaHeight)
            drawable?.draw(canvas)

            val imageSpan = CenterImageSpan(context, bitmap)
            spannableStringBuilder.append(" \u200B")
            spannableStringBuilder.setSpan(imageSpan, 0, 2, SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableStringBuilder
    }

    /**
     * 创建渐变文字 span，点击时执行 [onClick]。
     */
    fun createGradientTextSpan(
        text: String,
        colors: IntArray,
        onClick: () -> Unit,
    ): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()

        val gradientBitmap = GradientTextRenderer(
            context = context,
            text = text,
            colors = colors,
            textSize = 12f
        ).render()
        // A null render returns an empty builder, so the name and its click vanish from the line.
        gradientBitmap?.let { bitmap ->
            val imageSpan = BoundsImageSpan(bitmap)
            spannableStringBuilder.append(" \u200B")
            spannableStringBuilder.setSpan(imageSpan, 0, 2, SPAN_EXCLUSIVE_EXCLUSIVE)
            // The click span covers the same two characters as the image, so tapping the gradient
            // image runs onClick.
            spannableStringBuilder.setSpan(
                ActionSpan(onClick),
                0, 2, SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableStringBuilder
    }

    /**
     * Draws the chat bubble background into a 51 x 16dp bitmap and shows it as a centered image
     * span.
     */
    fun createTagSpan(): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()

        val svgaHeight = DensityUtil.dp2px(16f)
        val svgaWidth = DensityUtil.dp2px(51f)

        if (svgaWidth > 0 && svgaHeight > 0) {
            val bitmap = Bitmap.createBitmap(svgaWidth, svgaHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val drawable = context.resources.getDrawable(LR.drawable.public_live_chat_bg_item_chat)
            drawable?.bounds = Rect(0, 0, svgaWidth, svgaHeight)
            drawable?.draw(canvas)

            val imageSpan = CenterImageSpan(context, bitmap)
            spannableStringBuilder.append(" \u200B")
            spannableStringBuilder.setSpan(imageSpan, 0, 2, SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableStringBuilder
    }

    /**
     * 创建礼物图标 span
     */
    fun createGiftSpan(giftBitmap: Bitmap?): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        val svgaHeight = DensityUtil.dp2px(20f)
        val svgaWidth = DensityUtil.dp2px(20f)

        // A null gift bitmap still yields a transparent 20dp placeholder that takes up space in
        // the text.
        if (svgaWidth > 0) {
            val bitmap = Bitmap.createBitmap(svgaWidth, svgaHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)

            if (giftBitmap != null) {
                // 绘制礼物图片
                val giftDrawable = BitmapDrawable(context.resources, giftBitmap)
                giftDrawable.bounds = Rect(0, 0, svgaWidth, svgaHeight)
                giftDrawable.draw(canvas)
            }

            val imageSpan = CenterImageSpan(context, bitmap)
            spannableStringBuilder.append("<img>")
            // 图标与文字之间的间距
            spannableStringBuilder.append(" ")
            spannableStringBuilder.setSpan(imageSpan, 0, 5, SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableStringBuilder
    }

    /**
     * 创建等级 span（Lv.xx 文字）
     * 背景图按 levelClass 选取，文字绘制在背景图上
     */
    fun createLevelSpan(level: Int, levelClass: Int): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        // Levels below 1, including 0, give an empty builder, so callers append nothing.
        if (level < 1) return spannableStringBuilder

        val levelText = "Lv.$level"

        // 1. 测量文字尺寸
        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = context.resources.getColor(LR.color.white)
            // 8 times the display density is 8dp expressed in pixels.
            textSize = 8 * context.resources.displayMetrics.density
        }
        val textBounds = Rect()
        textPaint.getTextBounds(levelText, 0, levelText.length, textBounds)

        val svgaHeight = DensityUtil.dp2px(14f)
        val svgaWidth = DensityUtil.dp2px(46f)

        if (svgaWidth > 0) {
            val bitmap = Bitmap.createBitmap(svgaWidth, svgaHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)

            // 2. 绘制等级背景图（拉伸到 svgaWidth x svgaHeight）
            val bgDrawableRes = WealthTierResolver.resolveWealthTier(levelClass)
            // The background is chosen by levelClass through WealthTierResolver and stretched to
            // 46 x 14dp.
            val bgDrawable = context.resources.getDrawable(bgDrawableRes)
            bgDrawable?.bounds = Rect(0, 0, svgaWidth, svgaHeight)
            bgDrawable?.draw(canvas)

            // 3. 绘制等级文字（斜体、粗体、水平垂直居中）
            // 水平偏移：文字在背景图中的水平微调，正数=向右偏移，负数=向左偏移
            val levelTextOffsetX = dpToPx(3)
            textPaint.isFakeBoldText = true
            textPaint.textSkewX = -0.15f
            // 文字基线：垂直中心 + (|ascent| - descent) / 2
            val levelTextX = (svgaWidth - textBounds.width()) / 2f + levelTextOffsetX
            // x = (46dp − text width) / 2 + 3dp moves the text 3dp right of center; y places the
            // baseline so that the span from ascent to descent is centered on the bitmap's middle.
            val levelTextY = (canvas.height / 2f) + (Math.abs(textPaint.ascent()) - textPaint.descent()) / 2
            canvas.drawText(levelText, levelTextX, levelTextY, textPaint)

            val imageSpan = CenterImageSpan(context, bitmap)
            // The image span covers the Lv.N text itself, so the underlying text still holds the
            // level; the space and zero-width space after it stay outside the span.
            spannableStringBuilder.append(levelText)
            spannableStringBuilder.append(" \u200B")
            spannableStringBuilder.setSpan(imageSpan, 0, levelText.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableStringBuilder
    }

    /**
     * 创建徽章 span
     * 使用 UrlDrawableLoader 按 medalUrl 加载图片
     */
    fun createMedalSpan(medalUrl: String, tv: TextView): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        val medalSize = DensityUtil.dp2px(14f)

        if (medalSize > 0) {
            val loader = UrlDrawableLoader(context, tv)
            // Square 14dp drawable built from medalUrl by UrlDrawableLoader for the given
            // TextView.
            val drawable = loader.createSquareDrawable(medalUrl, medalSize)
            val imageSpan = BoundsImageSpan(drawable)
            spannableStringBuilder.append(" \u200B")
            spannableStringBuilder.setSpan(imageSpan, 0, 2, SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableStringBuilder
    }

    /**
     * 创建图标 span
     */
    fun createSuffixSpan(): SpannableStringBuilder {
        // Draws the room icon into a 19.4 x 14dp bitmap and shows it as a centered image span.
        val spannableStringBuilder = SpannableStringBuilder()
        val iconHeight = DensityUtil.dp2px(14f)
        val iconWidth = DensityUtil.dp2px(19.4f)

        if (iconWidth > 0) {
            val bitmap = Bitmap.createBitmap(iconWidth, iconHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)

            val drawable = context.resources.getDrawable(LR.drawable.icon_chat_live_room_134)
            drawable?.bounds = Rect(0, 0, iconWidth, iconHeight)
            drawable?.draw(canvas)

            val imageSpan = CenterImageSpan(context, bitmap)
            spannableStringBuilder.append(" \u200B")
            spannableStringBuilder.setSpan(imageSpan, 0, 2, SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableStringBuilder
    }

    /**
     * 创建挂件 span
     * 使用 UrlDrawableLoader 按 pendantUrl 加载图片
     */
    fun createPendantSpan(pendantUrl: String, tv: TextView): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        val pendantHeight = DensityUtil.dp2px(14f)
        val pendantWidth = DensityUtil.dp2px(14f)

        if (pendantWidth > 0) {
            val loader = UrlDrawableLoader(context, tv)
            // 14 x 14dp drawable built from pendantUrl by UrlDrawableLoader for the given
            // TextView.
            val drawable = loader.createDrawable(pendantUrl, pendantWidth, pendantHeight)
            val imageSpan = BoundsImageSpan(drawable)
            spannableStringBuilder.append(" \u200B")
            spannableStringBuilder.setSpan(imageSpan, 0, 2, SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableStringBuilder
    }

    /**
     * Returns the live list itself, so callers see and affect later changes.
     */
    fun getMessages(): List<PublicLiveChatMsgBean>? {
        return messages
    }

    fun getContext(): Context {
        return context
    }

    /**
     * 创建带有 PK 标签图标的 SpannableStringBuilder
     * @param pkTagText 文本内容
     * @param sex 性别：0=女(R.drawable.bg_dialog_pk_tag_female)，其他=男(R.drawable.bg_dialog_pk_tag_male)
     * @return 包含背景图标图片和文本的 SpannableStringBuilder
     */
    fun makePkTagSpan(pkTagText: String?, sex: Int): SpannableStringBuilder? {
        if (pkTagText.isNullOrEmpty()) {
            return null
        }
        
        val resultBuilder = SpannableStringBuilder()

        // 设置文本画笔
        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = context.resources.getColor(ColorRes.textColor)
            textSize = 8 * context.resources.displayMetrics.density
        }

        // 计算文字占位空间
        val textBounds = android.graphics.Rect()
        // Measured before the bold and skew are applied; the centering below uses this width.
        textPaint.getTextBounds(pkTagText, 0, pkTagText.length, textBounds)

        val iconHeight = DensityUtil.dp2px(14f)
        val iconWidth = DensityUtil.dp2px(60f)

        if (iconWidth > 0) {
            // 创建 Bitmap
            val pkTagBitmap = android.graphics.Bitmap.createBitmap(
                iconWidth, iconHeight,
                android.graphics.Bitmap.Config.ARGB_8888
            )
            val canvas = android.graphics.Canvas(pkTagBitmap)

            // 1. 绘制背景图标
            val backgroundDrawableRes = if (sex == 0) {
                // 女性
                R.drawable.bg_dialog_pk_tag_female
            } else {
                // 男性
                R.drawable.bg_dialog_pk_tag_male
            }
            val backgroundDrawable = context.resources.getDrawable(backgroundDrawableRes)
            backgroundDrawable?.setBounds(0, 0, iconWidth, iconHeight)
            backgroundDrawable?.draw(canvas)

            // 2. 绘制加粗倾斜文字

            textPaint.apply {
                isFakeBoldText = true  // 加粗
                textSkewX = -0.15f     // 轻微倾斜
            }

            // Text is centered in the 60dp bitmap and then moved 1dp to the right.
            val offsetX = ((iconWidth - textBounds.width()) / 2f + 1.dpToPx())

            val textY = (
                    (canvas.height / 2f) + ((abs(textPaint.ascent()) - textPaint.descent()) / 2)
                    )

            canvas.drawText(pkTagText, offsetX, textY, textPaint)

            // 创建 ImageSpan 用于图标
            val imageSpan = BoundsImageSpan(context, pkTagBitmap)

            // 将文字和图标都加入
            resultBuilder.apply {
                append(pkTagText)
                append(" ${"\u200B"}")
                // As in createLevelSpan, the image replaces the tag text itself and the trailing
                // spacer stays outside the span.
                setSpan(imageSpan, 0, pkTagText.length, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        return resultBuilder
    }

    /**
     * 创建带有铭牌图标的 SpannableStringBuilder
     * @param plateUrl 网络图片 URL
     * @param tv 用于加载图片的 TextView
     * @return 包含铭牌图标的 SpannableStringBuilder
     */
    fun makePlateSpan(plateUrl: String, tv: TextView): SpannableStringBuilder {
        val resultBuilder = SpannableStringBuilder()


        // 使用 UrlDrawableLoader 加载网络图片
        val iconHeight = DensityUtil.dp2px(14f)
        val iconWidth = DensityUtil.dp2px(42f)

        if (iconWidth > 0) {
            // Callers pass brand.title as plateUrl; it is loaded as an image into a 42 x 14dp
            // drawable.
            val drawable = UrlDrawableLoader(context, tv).createDrawable(
                plateUrl,
                iconWidth,
                iconHeight
            )

            val imageSpan = BoundsImageSpan(drawable)

            resultBuilder.apply {
                append(" ${"\u200B"}")
                setSpan(imageSpan, 0, 2, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        return resultBuilder
    }

    /**
     * 创建带有亲密关系徽章的 SpannableStringBuilder
     * @param relation 关系代码
     * @return 包含关系徽章的 SpannableStringBuilder
     */
    fun makeRelationSpan(relation: Int): SpannableStringBuilder {
        val text = getRelationText(relation)

        val resultBuilder = SpannableStringBuilder()

        // 设置文本画笔
        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = context.resources.getColor(ColorRes.textColor)
            // 8.dp() gives an integer pixel size, converted here to a float text size.
            textSize = 8.dp().toFloat()
        }

        // 计算文字占位空间
        val textBounds = android.graphics.Rect()
        textPaint.getTextBounds(text, 0, text.length, textBounds)

        val iconHeight = DensityUtil.dp2px(14f)
        val iconWidth = DensityUtil.dp2px(28f)

        if (iconWidth > 0) {
            // 创建 Bitmap
            val pkTagBitmap = android.graphics.Bitmap.createBitmap(
                iconWidth, iconHeight,
                android.graphics.Bitmap.Config.ARGB_8888
            )
            val canvas = android.graphics.Canvas(pkTagBitmap)

            // 1. 绘制背景图标
            val backgroundDrawableRes = getRelationIconRes(relation)
            val backgroundDrawable = androidx.core.content.res.ResourcesCompat.getDrawable(
                context.resources,
                backgroundDrawableRes,
                null
            )
            backgroundDrawable?.setBounds(0, 0, iconWidth, iconHeight)
            backgroundDrawable?.draw(canvas)

            // 2. 绘制加粗文字

            textPaint.apply {
                isFakeBoldText = true  // 加粗
            }

            // Centered in the 28dp badge and moved 1dp to the left, the opposite of the PK tag
            // offset.
            val offsetX = ((iconWidth - textBounds.width()) / 2f - 1.dpToPx())

            val textY = (
                    (canvas.height / 2f) + ((abs(textPaint.ascent()) - textPaint.descent()) / 2)
                    )

            canvas.drawText(text, offsetX, textY, textPaint)

            // 创建 ImageSpan 用于图标
            val imageSpan = CenterImageSpan(context, pkTagBitmap)

            // 将文字和图标都加入
            resultBuilder.apply {
                // No trailing spacer is appended here; callers add their own space after the
                // badge.
                append(text)
                setSpan(imageSpan, 0, text.length, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        return resultBuilder
    }

    /**
     * 创建动态颜色背景
     * @param colorStr 颜色字符串
     * @return 自定义颜色背景 GradientDrawable
     */
    fun makeColorBackground(colorStr: String): android.graphics.drawable.GradientDrawable {
        val drawable = android.graphics.drawable.GradientDrawable()


        // A #RRGGBB string becomes #33RRGGBB, the same color at alpha 0x33 (about 20%) for the
        // fill, while the stroke keeps the full color. Example: #FF6C8C gives fill #33FF6C8C. Any
        // other form, such as #AARRGGBB, is used unchanged for both, and a string Color.parseColor
        // cannot read throws IllegalArgumentException.
        val bg = if (colorStr.length == 7 && colorStr.startsWith("#")) {
            "#33" + colorStr.substring(1)
        } else {
            colorStr
        }
        drawable.setColor(android.graphics.Color.parseColor(bg)) // 背景色

        drawable.setStroke(1.dpToPx(), android.graphics.Color.parseColor(colorStr))


        // 圆角
        drawable.cornerRadius = 6.dp().toFloat()


        return drawable
    }

    /**
     * 获取亲密关系徽章的背景图资源
     * @param relation 亲密关系等级
     */
    fun getRelationIconRes(relation: Int): Int {
        // Codes 1 to 4 map to badge drawables; anything else returns -1, which is not a valid
        // resource id.
        return when (relation) {
            1 -> {
                R.drawable.cp
            }

            2 -> {
                R.drawable.meimi
            }

            3 -> {
                R.drawable.tiete
            }

            4 -> {
                R.drawable.zhiji
            }

            else -> {
                //无
                -1
            }
        }
    }

    /**
     * 构建高亮文本 SpannableString
     * @param highlightText 要高亮的文本
     * @param text 完整文本
     * @param highLightClick 高亮文本的点击回调
     * @return SpannableString 包含高亮文本和点击事件
     */
    fun buildHighlightText(highlightText: String, text: String, highLightClick: () -> Unit): SpannableString {
        
        // Only the first occurrence of highlightText is styled; when it is absent the plain text
        // is returned without any span.
        val start = text.indexOf(highlightText)

        if (start < 0) return SpannableString(text)

        val end = start + highlightText.length

        val spannable = SpannableString(text)

        // 点击事件（不设置额外样式）
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    highLightClick()
                }

                // Left empty so the default link color and underline are not applied; the gold
                // comes only from the ForegroundColorSpan below.
                override fun updateDrawState(ds: TextPaint) {
                }
            },
            start, end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 内嵌高亮样式文字颜色为 #FEDB7C
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#FEDB7C")),
            start, end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannable
    }

    /**
     * 获取亲密关系的文字标签
     * @param relation 亲密关系等级
     */
    fun getRelationText(relation: Int): String {
        return when (relation) {
            1 -> "CP"
            2 -> "闺蜜"
            3 -> "铁铁"
            4 -> "知己"
            else -> ""
        }
    }

    /**
     * 获取亲密关系的文字资源ID
     * 根据亲密关系等级返回对应的文字资源
     * @param relation 亲密关系等级
     * @return 文字资源ID
     */
    fun getRelationTextRes(relation: Int): Int {
        // Returns 0 for unknown relations, and setBackgroundResource(0) then clears the
        // background.
        return when (relation) {
            1 -> R.drawable.cp_text
            2 -> R.drawable.meimi_text
            3 -> R.drawable.tiete_text
            4 -> R.drawable.zhiji_text
            else -> 0
        }
    }

    /**
     * 获取用户的亲密关系等级
     * 从好友列表中查询亲密关系信息
     * @return 亲密关系等级
     */
    fun getIntimacyRelation(member: DranoLorMember?): Int {
        // 通过FriendCache 获取好友数据
        val relationData = BosomFriendCache.friendMap[member?.id]
        // Keyed by member id; a member missing from the cache gives -1.
        return relationData?.intimacy_relation ?: -1
    }

    fun getMetaIconRes(data: PublicLiveChatMsgBean?): Int {
        // meta.content is read as the roll result: missing or non-numeric content counts as 1, and
        // values outside 1 to 6 also fall back to the first icon.
        val value = data?.meta?.content?.let { it.toIntOrNull() } ?: 1
        return when(value) {
            1 -> {
                R.drawable.rising_star
            }

            2 -> {
                R.drawable.rich_man
            }

            3 -> {
                R.drawable.noble
            }

            4 -> {
                R.drawable.vip
            }

            5 -> {
                R.drawable.hua_f
            }

            6 -> {
                R.drawable.hua_m
            }

            else -> {
                R.drawable.rising_star
            }
        }
    }

    /**
 * 查找上下文中的Activity
 * 
 * 遍历Context链，找到第一个Activity实例
 * 
 * @param context Context实例
 * @return 找到的Activity实例，未找到返回null
 */
fun findActivity(context: Context?): android.app.Activity? {
    // Unwraps ContextWrapper layers until an Activity is found; a context that is not a
    // ContextWrapper, or a null base context, yields null.
    var ctx = context ?: return null
    while (ctx is android.content.ContextWrapper) {
        if (ctx is android.app.Activity) {
            return ctx
        }
        ctx = ctx.baseContext ?: break
    }
    return null
}

    /** Get unread messages count */
    fun getUnreadCount(): Int {
        // Counts messages not yet bound, since onBindViewHolder sets isRead on first bind.
        return messages?.count { !it.isRead } ?: 0
    }

    /**
     * 渲染聊天消息文本（含徽章、昵称色板、文本高亮等）
     */
    fun bindMessageText(msg: PublicLiveChatMsgBean?, tv: TextView, compact: Boolean) {
        // High-quality line breaking needs API 29 and the hyphenation setting API 23; older
        // devices keep the TextView defaults.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            tv.breakStrategy = LineBreaker.BREAK_STRATEGY_HIGH_QUALITY
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tv.hyphenationFrequency = Layout.HYPHENATION_FREQUENCY_NORMAL
        }
        val member = msg?.member
        // A color_nick on the brand switches the name to a gradient image, and the name text is
        // then left out of the plain text.
        val hasPlateColorNick = !member?.brand?.color_nick.isNullOrEmpty()
        // Besides returning the url, this writes any fallback pendant found elsewhere onto the
        // member.
        val pendantImage = resolvePendantImage(msg?.member)
        val nickname = msg?.member?.nickname.orEmpty()
        val separator = if (msg?.needShowColon == true) "：" else " "
        // Prefix example with nickname Bob and the colon separator: a gradient name gives just the
        // separator, a pendant gives Bob, neither gives Bob followed by the separator.
        val pendantPrefix = when {
            hasPlateColorNick -> separator
            !pendantImage.isNullOrEmpty() -> nickname
            else -> "$nickname$separator"
        }
        // With a pendant and no gradient name, the separator moves into content because the
        // pendant icon is drawn between the name and the separator.
        val content =
            if (pendantImage.isNullOrEmpty() || hasPlateColorNick) msg?.meta?.content.orEmpty() else "$separator${msg?.meta?.content.orEmpty()}"
        // In compact mode only the name part is shown, without the message content
        val plainText = when {
            // Compact mode drops the content: compact without pendant gives Bob plus separator,
            // compact with pendant gives Bob, and a gradient name gives only the separator.
            !compact -> "$pendantPrefix$content"
            !hasPlateColorNick && !pendantImage.isNullOrEmpty() -> nickname
            else -> pendantPrefix
        }
        val wealthInfo = member?.wealth_info
        val wealthLevel = wealthInfo?.wealth_lv ?: 0
        val wealthClass = wealthInfo?.wealth_class ?: 0
        // Uses the adapter's compactMode field, not the compact argument of this call.
        val isWealthVisible = wealthLevel > 0 && compactMode

        val isFishingMengNew = member != null && RoomRoleIcons.isFishingMengNew(member)
        val isFemaleOwnerEligible = member != null && RoomRoleIcons.isFemaleRoomOwnerEligible(member)
        val isPlainMengNewB = member?.is_meng_new_b() == true
        val shouldShowPlainMengTag = isPlainMengNewB && !isFishingMengNew && !isFemaleOwnerEligible
        val plateText = member?.brand?.title
        val hasPlate = !plateText.isNullOrEmpty()
        val medalUrl = resolveMedalImage(msg?.member)

        // medalSpan holds the wealth level badge; the medal image itself is medalImageSpan.
        val medalSpan = if (isWealthVisible) {
            createLevelSpan(wealthLevel,wealthClass)
        } else {
            null
        }
        val pkTagSpan = member?.pk_tag?.takeIf { it.isNotEmpty() }?.let { makePkTagSpan(it, member.sex ?: 0) }
        // The plain meng tag shows only when no level badge is shown and neither the fishing nor
        // the female-owner tag applies.
        val plainMengSpan = if (!isWealthVisible && shouldShowPlainMengTag) {
            makeMengNewSpan()
        } else {
            null
        }
        val fishingMengSpan = if (isFishingMengNew) makeFishingSpan() else null
        val femaleOwnerSpan = if (isFemaleOwnerEligible) makeFemaleOwnerSpan() else null
        val medalImageSpan = if (!medalUrl.isNullOrEmpty()) createMedalSpan(medalUrl, tv) else null
        val plateSpan = if (hasPlate) makePlateSpan(plateText.orEmpty(), tv) else null
        val onNicknameClick: () -> Unit = {
            listener?.clickNickname(msg?.member, msg?.pet)
        }
        val colorNickSpan = if (hasPlateColorNick) {
            createGradientTextSpan(
                msg?.member?.nickname.orEmpty(),
                member?.brand?.nickColors?.toIntArray() ?: intArrayOf(Color.WHITE),
                onNicknameClick
            )
        } else {
            null
        }
        val pendantSpan = if (!pendantImage.isNullOrEmpty()) createPendantSpan(pendantImage, tv) else null
        // With a pendant and no gradient name, the nickname becomes its own clickable gold span so
        // the pendant icon can follow it.
        val pendantNicknameSpan =
            if (!hasPlateColorNick && !pendantImage.isNullOrEmpty()) {
                buildHighlightText(
                    highlightText = nickname,
                    text = nickname,
                    highLightClick = onNicknameClick
                )
            } else {
                null
            }
        // Without a pendant, or with a gradient name, all of plainText is one string whose prefix
        // is clickable and gold; with a pendant only the separator at the start of content is
        // colored.
        val pendantContentSpan = when {
            hasPlateColorNick || pendantImage.isNullOrEmpty() ->
                buildHighlightText(
                    highlightText = pendantPrefix,
                    text = plainText,
                    highLightClick = onNicknameClick
                )

            else -> SpannableString(if (compact) separator else content).apply {
                setSpan(ForegroundColorSpan(Color.parseColor("#FEDB7C")), 0, separator.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        val builder = SpannableStringBuilder()

        // Badge order: level, meng, medal, plate, PK tag, naming tag, then the name itself.
        medalSpan?.let { builder.append(it) }
        plainMengSpan?.let { builder.append(it) }
        medalImageSpan?.let { builder.append(it) }
        plateSpan?.let { builder.append(it) }
        pkTagSpan?.let { builder.append(it) }
        if (nickname.isNotEmpty()) {
            appendMemberTag(builder, msg?.member)
        }
        colorNickSpan?.let { builder.append(it) }
        pendantNicknameSpan?.let { builder.append(it) }

        // The fishing tag wins over the female-owner tag. Neither becomes the title when a
        // gradient name is shown; both are then appended after the pendant instead.
        val titleSpan = when {
            fishingMengSpan != null && !hasPlateColorNick -> fishingMengSpan
            femaleOwnerSpan != null && !hasPlateColorNick -> femaleOwnerSpan
            else -> null
        }

        if (hasPlateColorNick) {
            pendantSpan?.let { builder.append(it) }
            fishingMengSpan?.let { builder.append(it) }
            femaleOwnerSpan?.let { builder.append(it) }
            pendantContentSpan?.let { builder.append(it) }
        } else {
            when {
                titleSpan != null -> {
                    // Without pendantNicknameSpan the name has not been added yet, so it is added
                    // here before the title icon.
                    if (pendantNicknameSpan == null) {
                        builder.append(buildHighlightText(
                            highlightText = nickname,
                            text = nickname,
                            highLightClick = onNicknameClick
                        ))
                    }
                    pendantSpan?.let { builder.append(it) }
                    builder.append(titleSpan)
                    // Appends the rest of plainText after the nickname. Example: Bob plus
                    // separator plus hi places the icon between Bob and the separator. In compact
                    // mode with a pendant plainText is just the name, so nothing follows.
                    if (nickname.length < plainText.length) {
                        builder.append(plainText.substring(nickname.length))
                    }
                }

                else -> {
                    pendantSpan?.let { builder.append(it) }
                    pendantContentSpan?.let { builder.append(it) }
                }
            }
        }

        tv.text = builder
        // LinkMovementMethod lets the clickable name spans receive taps.
        tv.movementMethod = LinkMovementMethod.getInstance()
    }

    fun sendMicInvite(invite: HostMicRewardInvite?) {
        invite ?: return
        val uid = invite.member?.id
        val room = DranoLorState.currentRoom
        val roomId = room?.id
        // A member already on a mic gets a toast and no request.
        val inMicMember = DranoLorState.currentRoom?.getMicMemberById(uid)
        if (inMicMember != null) {
            showToast("对方已在麦上")
            return
        }
        if (roomId.isNullString()) {
            showToast("房间id为空")
            return
        }
        if (uid.isNullString()) {
            showToast("用户id为空")
            return
        }
        val miningRoom = DranoLorState.currentRoom
        // Mining rooms need a free mic numbered 2 or 3, the first free one winning, and stop with
        // a toast when both are taken; every other room always uses mic 3.
        val micNum = if (miningRoom?.isJhMiningRoom() == true) {
            val midleMicIndex = (2..3).firstOrNull { index ->
                miningRoom.mic_areas?.any { it.mic_num == index && it.uid.isNullOrBlank() } == true
            }
            if (midleMicIndex == null) {
                showToast("当前没有空闲参与麦位")
                return
            }
            midleMicIndex
        } else {
            3
        }
        HttpClientManager.createService(DranoLorApi::class.java).run {
            // The result callback is empty, so neither success nor failure shows anything.
            inviteMic(roomId, uid, micNum)?.enqueueResult(callback = { })
        }
    }

    /**
     * 是否为礼物卡片消息
     */
    fun isGiftCardMessage(msg: PublicLiveChatMsgBean): Boolean {
        // Only gift_card messages with blank content count; gift cards with content are kept by
        // addMessage and addMessages.
        return msg.meta_type == "gift_card" && msg.meta?.content.isNullOrBlank()
    }

    /**
     * 打开直播间
     */
    fun openLiveRoom(message: PublicLiveChatMsgBean?) {
        // Compares seconds with expire_at. A missing expire_at becomes 0, so such invites always
        // read as expired; an invite whose expiry equals the current second is still opened.
        val now = Clock.currentTimeMillis() / 1000
        val expireAt = message?.expire_at ?: 0L
        
        if (now - expireAt > 0) {
            ToastUtils.show("邀请已过期")
        } else {
            Router.build("/friend/live")
                .withSerializable("live_params", LiveParamsBean().apply {
                    room_id = message?.room?.id?.toIntOrNull()
                    room_type = message?.room?.room_type
                    n_type = 1
                    // come_from is league_msg_list in league rooms, family_msg_list in
                    // make-friends rooms and null otherwise; enter_type is set only when it is
                    // non-null.
                    come_from = 
                        if (DranoLorState.getCurrentRoom()?.isLeagueRoom() == true) {
                            "league_msg_list"
                        } else if (DranoLorState.getCurrentRoom()?.mode == DranoLorRoom.ROOM_MODE_MAKE_FRIENDS) {
                            "family_msg_list"
                        } else {
                            null
                        }
                    come_from?.let {
                        enter_type = it
                    }
                    refer_room_id = DranoLorState.getCurrentRoom()?.id
                }).navigate()
        }
    }

    // === 头像加载 ===
    fun loadAvatar(view: ImageView?, member: DranoLorMember?, pet: Pet? = null) {
        Logger.info("ChatListAdapter", "loadAvatar::pet=$pet member=${member?.id}")
        // avatar_url wins over avatar when both are present.
        val url = member?.avatar_url ?: member?.avatar
        ImageLoader.load(view, url, 0, true)
        // Each call replaces the click listener, so a recycled view opens the member currently
        // bound.
        view?.setOnClickListener(AvatarClick(pet, member))
    }

    // === 绑定逻辑 ===
    fun bindBlindBoxGiftImages(bean: PublicLiveChatMsgBean?, holder: BlindBoxSendGiftHolder) {
        val useridIconUrl = bean?.giftSend?.member?.avatar
        val giftIconUrl = bean?.giftSend?.gift?.icon_url
        // Written before the loads start, so callbacks still pending from an earlier bind of this
        // holder find a different sender id and drop their result, unless the sender is the same.
        holder.content.tag = bean?.giftSend?.member?.id

        // Fresh holders for this bind; both loads share them so the later callback can draw both
        // images.
        val useridIcon = LoadListener()
        val giftIcon = LoadListener()

        // 加载头像
        ImageLoader.loadBitmap(context, useridIconUrl, DensityUtils.dpToPx(19), DensityUtils.dpToPx(19), true) { bitmap ->
            onBlindBoxAvatarLoaded(useridIcon, holder, bean, giftIcon, bitmap)
        }

        // 加载礼物图标
        ImageLoader.loadBitmap(context, giftIconUrl, DensityUtils.dpToPx(20), DensityUtils.dpToPx(20), false) { bitmap ->
            onBlindBoxGiftLoaded(giftIcon, holder, bean, useridIcon, bitmap)
        }
    }

    fun bindQiuChangGift(bean: PublicLiveChatMsgBean?, holder: KeepsakeGiftHolder) {
        val member = bean?.giftSend?.member
        val giftIconUrl = bean?.giftSend?.gift?.icon_url
        // Same tag scheme as the other gift rows, checked by onKeepsakeGiftLoaded.
        holder.content.tag = bean?.giftSend?.member?.id

        val giftIcon = LoadListener()
        ImageLoader.loadBitmap(context, giftIconUrl, DensityUtils.dpToPx(20), DensityUtils.dpToPx(20), false) { bitmap ->
            onKeepsakeGiftLoaded(giftIcon, holder, bean, bitmap)
        }
    }

    fun bindSendGift(bean: PublicLiveChatMsgBean?, holder: SendGiftHolder) {
        val useridIconUrl = bean?.giftSend?.member?.avatar
        val giftIconUrl = bean?.giftSend?.gift?.icon_url
        // Same tag scheme as the blind box row, checked by both send-gift callbacks.
        holder.content.tag = bean?.giftSend?.member?.id

        val useridIcon = LoadListener()
        val giftIcon = LoadListener()

        // 加载用户头像
        ImageLoader.loadBitmap(context, useridIconUrl, DensityUtils.dpToPx(19), DensityUtils.dpToPx(19), true) { bitmap ->
            onSendGiftAvatarLoaded(useridIcon, holder, bean, giftIcon, bitmap)
        }

        // 加载礼物图标
        ImageLoader.loadBitmap(context, giftIconUrl, DensityUtils.dpToPx(20), DensityUtils.dpToPx(20), false) { bitmap ->
            onSendGiftImageLoaded(giftIcon, holder, bean, useridIcon, bitmap)
        }
    }

    fun bindSkillRelease(bean: PublicLiveChatMsgBean?, holder: SkillReleaseHolder) {
        val useridIconUrl = bean?.skillInfo?.member?.avatar
        val binding = holder.binding
        // Tagged with the skill sender's id, which onSkillAvatarLoaded compares before
        // re-rendering.
        binding.textView.tag = bean?.skillInfo?.member?.id

        val useridIcon = LoadListener()

        // 加载用户头像
        ImageLoader.loadBitmap(context, useridIconUrl, DensityUtils.dpToPx(19), DensityUtils.dpToPx(19), true) { bitmap ->
            onSkillAvatarLoaded(useridIcon, binding, bean, holder, bitmap)
        }
    }

    // === 业务方法 ===
    /**
     * 更新骰子显示
     */
    fun updateDiceItem(addTimeStamp: Long) {
        // Flags only the first dice message with this stamp for animation and rebinds just that
        // row; non-dice messages with the same stamp are skipped.
        val msgList = messages ?: return
        msgList.forEachIndexed { index, message ->
            if (message.addTimeStamp == addTimeStamp && message.meta_type == "dice") {
                diceTimestamp = addTimeStamp
                notifyItemChanged(index)
                // A non-local return ends the whole function at the first match.
                return
            }
        }
    }
    
    /**
     * 处理操作点击
     */
    fun handleAction(data: PublicLiveChatMsgBean, action: String, changed: () -> Unit): Boolean {
        // 检查当前操作是否在允许列表中
        val possibleActions = ChatActionResolver.resolveActions(
            data,
            MemberSession.uid,
            Clock.currentTimeMillis() / 1000
        )

        // The action must be among the resolver's actions for this message, user and current
        // second, and enabled; otherwise nothing happens and false is returned.
        if (!possibleActions.any { it.kind == action && it.enabled }) return false

        when (action) {
            "follow" -> {
                // 处理关注操作
                val member = data.attentionMember ?: data.member
                // changed runs only after the follow request succeeds.
                applyFollow(member, null) {
                    changed()
                }
            }

            "join_fleet" -> {
                // 处理加入舰队操作
                val activity = findActivity(context)
                val roomId = DranoLorState.getCurrentRoom()?.id?.toIntOrNull()
                val fleetPkId = data.room?.ext?.pk_id
                // Joins with the current room id and the message's pk_id; the completion lambda is
                // empty.
                QuaraRixManager.joinRoom(activity, roomId, fleetPkId) {
                }
            }

            "join_room" -> {
                openLiveRoom(data)
            }

            "invite_playmate" -> {
                // 处理邀请陪玩
                inviteMember(data.target)
            }

            "invite_mic" -> {
                // 处理邀请上麦
                val inviteBean = data.host_mic_reward_invite ?: run {
                    HostMicRewardInvite().apply {
                        member = data.member
                    }
                }
                // Falls back to an invite built around the message's member when the server sent
                // none.
                sendMicInvite(inviteBean)
            }

            "copy" -> {
                // 处理复制消息内容
                val content = data.meta?.content ?: ""

                // Copies meta.content, or an empty string, under the same clipboard label as
                // onCopyNicknameClick.
                ClipboardHelper.copy(context, content, "public_live_game_nickname")
                ToastUtils.show("复制成功")
            }

            "add_playmate" -> {
                // 添加陪玩好友
                Router.build("/bind/playmate/dialog")
                    .withSerializable("target_member", data.target)
                    .navigate().let {
                        // changed runs only when the dialog reports success; when the route
                        // returns anything else, no callback is attached.
                        if (it is PlaymateDialog) {
                            it.setCallback { res ->
                                if (res) {
                                    changed()
                                }
                            }
                        }
                    }
            }

            "agree_playmate" -> {
                // 处理同意陪玩请求
                sendAudioTrystRequest(data.sender) {
                    changed()
                }
            }

            else -> return false
        }
        
        // True means the action was accepted and started, not that its request succeeded.
        return true
    }

    
    fun setListener(listener: ChatActionListener?) {
        this.listener = listener
    }
    
    
    /**
     * 刷新已存在的消息列表的 naming 信息
     */
    fun refreshNaming(list: List<DranoLorMember>?) {
        // Null or empty input changes nothing.
        if (list == null || list.isEmpty())
            return
        val memberMap: MutableMap<String?, DranoLorMember> = LinkedHashMap()
        // Blank ids are dropped; with duplicate ids the last member in the list wins, as
        // associateBy keeps the last value.
        list.filterNot {
            it.id.isNullOrBlank()
        }.associateBy {
            it.id
        }.run {
            memberMap.putAll(this)
        }
        val idSet: MutableSet<String?> = LinkedHashSet()
        messages?.forEach { data ->
            val member = data.member ?: return@forEach
            val newMember = memberMap[member.id] ?: return@forEach
            val naming = newMember.naming_name
            // A null naming_name in the fresh data never clears an existing naming.
            if (naming != null) {
                // Compares name, type, expiry and the naming member's id and nickname; only a
                // difference triggers updateNaming.
                val namingUnchanged = member.naming_name == naming &&
                        member.naming_type == newMember.naming_type &&
                        member.naming_expire_at == newMember.naming_expire_at &&
                        member.naming_member?.id == newMember.naming_member?.id &&
                        member.naming_member?.nickname == newMember.naming_member?.nickname
                if (namingUnchanged) {
                    return@forEach
                }
                idSet.add(member.id)
                member.updateNaming(newMember)
            }
        }
        // Second pass rebinds every message from an updated member id, including messages whose
        // naming already matched.
        var index = 0
        messages?.forEach { msg ->
            if (idSet.contains(msg.member?.id)) {
                notifyItemChanged(index)
            }
            ++index
        }
    }
    
    /**
     * 清理消息列表，保留最新的defaultBackgroundRes条消息
     */
    fun trimMessages() {
        // -1 disables trimming.
        if (maxMessageCount == -1) {
            return
        }
        val currentSize = messages?.size ?: 0
        val targetSize = maxMessageCount
        
        if (currentSize > targetSize) {
            val now = System.currentTimeMillis()
            // Example with a 5000 ms window: after a trim at time t, adds before t + 5000 trim
            // nothing, so the list can grow past the cap until the next add after that.
            if (now - lastTrimTime > ignoreWindowMillis) {
                val removeCount = currentSize - targetSize
                
                // 找到tips消息的位置
                var startIndex = messages?.indexOfFirst { message ->
                    message.meta_type == "tips"
                } ?: -1
                
                // 如果找到tips消息，从其后开始删除
                // 如果没找到，从头部开始删除
                // Also from the head when fewer than removeCount messages follow the tips message.
                if (startIndex == -1 || startIndex + 1 + removeCount > currentSize) {
                    // Example: cap 30, size 35, removeCount 5. Tips at index 0 gives startIndex 1,
                    // removing indexes 1 to 5 so the notice stays on top. Tips at index 32 gives
                    // 32 + 1 + 5 > 35, so removal starts at 0 instead.
                    startIndex = 0
                }else {
                    startIndex += 1
                }

                // 计算要删除的范围
                val endIndex = startIndex + removeCount
                // 删除指定数量的消息
                messages?.subList(startIndex, endIndex)?.clear()
                
                // The range notification uses the same start and count as the removal, so
                // RecyclerView positions stay in step with the list.
                notifyItemRangeRemoved(startIndex, removeCount)
                lastTrimTime = now
            }
        }
    }

    
    /**
     * 刷新成员的徽章（勋章和挂件）显示
     */
    fun refreshMemberBadges(member: DranoLorMember?) {
        // Results are discarded; the calls only write any fallback medal and pendant found onto
        // member, and no row is rebound.
        resolvePendantImage(member)
        resolveMedalImage(member)
    }

    fun resolveMedalImage(member: DranoLorMember?): String? {
        val medal = member?.medal?.medal_img
        if (!medal.isNullOrEmpty()) {
            return medal
        }

        // 依次从消息缓存、房间成员、自己的资料中找一个兜底
        val memberId = member?.id ?: member?.member_id
        // Searches the newest messages first for another copy of the same member that carries a
        // medal.
        val cachedMedal = messages?.reversed()?.firstOrNull { msg ->
            val id = msg.member?.id ?: msg.member?.member_id
            id != null && id == memberId && !msg.member?.medal?.medal_img.isNullOrEmpty()
        }?.member?.medal

        val room = DranoLorState.currentRoom
        val roomMember = room?.getMemberById(memberId)
        val roomMedal = roomMember?.medal

        //都找不到，是自己，加载缓存里的自己
        val userId = MemberSession.getUid()
        val selfMemberId = MemberSession.getStorage().member.member_id
        // Counts as self when id, uid or the fallback id equals the session uid, or member_id
        // equals the stored member's member_id.
        val selfMedal = if (member?.id == userId || member?.uid == userId || member?.member_id == selfMemberId || memberId == userId) {
            MemberSession.getStorage().member.medal
        } else {
            null
        }

        // Preference order is message cache, room member, own profile; the first with a non-empty
        // image is written onto member, so later calls take the fast path at the top.
        val nowMedal = listOf(cachedMedal, roomMedal, selfMedal).firstOrNull {
            !it?.medal_img.isNullOrEmpty()
        }

        if (nowMedal != null) {
            setMemberMedal(member, nowMedal)
        }
        // Null when no source has a medal image.
        return nowMedal?.medal_img
    }


    fun resolvePendantImage(member: DranoLorMember?): String? {
        val pendantUrl = member?.brand?.pendant?.image_url
        if (!pendantUrl.isNullOrEmpty()) {
            return pendantUrl
        }

        // 依次从消息缓存、房间成员、自己的资料中找一个兜底
        val memberId = member?.id ?: member?.member_id
        // Same newest-first message search as for medals, looking for a non-empty pendant image
        // url.
        val cachedPendant: Pendant? = messages?.reversed()?.firstOrNull { msg ->
            val id = msg.member?.id ?: msg.member?.member_id
            id != null && id == memberId && !msg.member?.brand?.pendant?.image_url.isNullOrEmpty()
        }?.member?.brand?.pendant
        val room = DranoLorState.currentRoom
        val roomMember = room?.getMemberById(memberId)
        val roomPendant: Pendant? = roomMember?.brand?.pendant

        //都找不到，是自己
        val userId = MemberSession.getUid()
        val selfPendant: Pendant? = if (memberId == userId || member?.uid == userId || member?.member_id == userId) {
            MemberSession.getStorage().member.brand?.pendant
        } else {
            null
        }

        // First non-empty pendant among message cache, room member and own profile is stored on
        // member through setMemberPendant.
        val userPendant: Pendant? = listOf(cachedPendant, roomPendant, selfPendant).firstOrNull {
            !it?.image_url.isNullOrEmpty()
        }

        if (userPendant != null) {
            setMemberPendant(member, userPendant)
        }
        return userPendant?.image_url
    }

    
    /**
     * 埋点相关
     */
    fun trackAudioClick(elementContent: String?, objectId: String?, isSuccess: Boolean) {
        // Does nothing when the analytics service is not registered or is not an IdentityManager.
        val analyticsTracker: AnalyticsTracker? = AnalysisSdk.getService(IdentityManager::class.java) as IdentityManager?
        if (analyticsTracker != null) {
            val event = AnalyticsEvent("mutual_click_template")
            event.put("\$title", "public_audio")
            event.put("\$element_content", elementContent)
            event.put("mutual_click_is_success", isSuccess)
            event.put("mutual_object_id", objectId)
            event.put("attachment_id", DranoLorState.currentRoom?.id)
            analyticsTracker.track(event)
        }
    }
    
    /**
     * 标记所有消息为已读
     */
    fun markAllRead() {
        // Only flips flags; rows are not rebound and onMessageLongClick is then skipped for these
        // messages.
        messages?.forEach {
            it.isRead = true
        }
    }
    
    /**
     * 设置紧凑模式
     */
    fun setCompactMode(enabled: Boolean) {
        compactMode = enabled
        notifyDataSetChanged()
    }
    
    /**
     * 同步新消息中的挂件信息
     */
    fun syncPendants(list: List<PublicLiveChatMsgBean>) {
        val userId = MemberSession.getUid()

        for (bean in list) {
            // Messages without a pendant image are skipped, so a new message never clears an
            // existing pendant.
            val pendant = bean.member?.brand?.pendant ?: continue
            if (pendant.image_url.isNullOrEmpty()) {
                continue
            }

            val memberId = bean.member?.id ?: bean.member?.member_id
            // Copies the pendant onto the room's member record, where resolvePendantImage finds it
            // for later messages that lack one.
            DranoLorState.currentRoom?.getMemberById(memberId)?.let {
                setMemberPendant(it, pendant)
            }

            // Own messages also update the session profile, creating its Brand first when missing.
            if (memberId == userId ||
                bean.member?.uid == userId ||
                bean.member?.member_id == userId
            ) {
                val userProfile = MemberSession.getStorage().member
                if (userProfile.brand == null) {
                    userProfile.brand = Brand()
                }
                userProfile.brand?.setPendant(pendant)
            }
        }
    }
    
    /**
     * 更新好友状态
     * @param status 好友状态（100=已成为好友）
     * @param senderId 操作发起者ID
     * @param receiverId 接收者ID
     */
    fun updateFriendStatus(status: Int, senderId: String, receiverId: String) {
        // 直接遍历所有消息更新好友状态
        messages?.filter { msg ->
            msg.meta_type == "add_friend_apply" &&
                    msg.receiver?.id == currentUserId &&
                    !msg.is_friend &&
                    msg.sender?.id == receiverId
        }?.forEach { msg ->
            msg.is_friend = status == 100
        }
        
        // 通知适配器更新
        notifyDataSetChanged()
    }
    
    /**
     * 更新关注类型
     */
    fun updateFollowType(msgBean: PublicLiveChatMsgBean) {
        // Without an attention member there is nothing to match against.
        if (msgBean.attentionMember == null) {
            return
        }
        messages?.forEachIndexed { i, data ->
            if (data.meta_type != "attention") {
                return@forEachIndexed
            }
            if (data.attentionMember?.id != msgBean.attentionMember?.id) {
                return@forEachIndexed
            }
            // Every attention row for that member is updated and rebound individually.
            data.attentionMember?.follow_type = msgBean.attentionMember?.follow_type
            notifyItemChanged(i)
        }
    }

    /**
     * Values returned by getItemViewType; onCreateViewHolder switches on the same numbers written
     * as literals, so a change here must be mirrored there.
     */
    private val TYPE_MSG_TEXT = 0
    private val TYPE_MSG_NICKNAME = 1
    private val TYPE_MSG_IMAGE = 2
    private val TYPE_MSG_TIPS = 4
    private val TYPE_MSG_FOLLOW = 5
    private val TYPE_MSG_FOLLOW_OPERATE = 6
    private val TYPE_MSG_JOIN_ROOM = 7
    private val TYPE_MSG_SEND_GIFT = 8
    private val TYPE_MSG_BLIND_BOX_SEND_GIFT = 9
    private val TYPE_MSG_KEEPSAKE_GIFT = 10
    private val TYPE_MSG_ADD_FRIEND_APPLY = 11
    private val TYPE_MSG_ATTENTION = 12
    private val TYPE_MSG_DICE = 14
    private val TYPE_MSG_GIF = 15
    private val TYPE_MSG_HINT_TEXT = 16
    private val TYPE_MSG_REMIND_TO_CONTINUE_FLOWER = 19
    private val TYPE_MSG_INVITE_LEAGUE_TO_ROOM = 17
    private val TYPE_MSG_SKILL = 18
    private val TYPE_MSG_FLEET_INVITE = 20
    private val TYPE_MSG_HOST_MIC_REWARD_INVITE = 23
    private val TYPE_MSG_ADD_PLAYMATE_TIP = 21
    private val TYPE_MSG_ADD_PLAYMATE_APPROVE = 22

    fun updateSendStatusByLocalId(localMsgId: String?, status: Int) {
        // Null or empty ids match nothing.
        if (localMsgId.isNullOrEmpty()) return
        val idx = messages?.indexOfFirst { it.localMsgId == localMsgId } ?: -1
        if (idx < 0) return
        // Only the first message with that local id is updated and rebound.
        messages?.getOrNull(idx)?.sendStatus = status
        notifyItemChanged(idx)
    }

    fun setMemberMedal(viewModelMember: DranoLorMember?, medal: Medal?) {
        viewModelMember ?: return
        viewModelMember.medal = medal
    }

    fun setMemberPendant(viewModelMember: DranoLorMember?, pendant: Pendant?) {
        viewModelMember ?: return
        // Creates a Brand first when missing so the pendant can be stored; a null pendant clears
        // it.
        if (viewModelMember.brand == null) {
            viewModelMember.brand = Brand()
        }
        viewModelMember.brand?.pendant = pendant
    }

    override fun getItemCount(): Int {
       return messages?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
         // A null list gives a null message, which maps to the text type like any unknown
         // meta_type.
         val msg = messages?.get(position)
        return when {
            msg?.meta_type == "text" -> TYPE_MSG_TEXT
            msg?.meta_type == "image" -> TYPE_MSG_IMAGE
            msg?.meta_type == "nickname" -> TYPE_MSG_NICKNAME
            msg?.meta_type == "tips" -> TYPE_MSG_TIPS
            msg?.meta_type == "tips2" -> TYPE_MSG_REMIND_TO_CONTINUE_FLOWER
            msg?.meta_type == "follow" -> TYPE_MSG_FOLLOW
            msg?.meta_type == "follow_operate" -> TYPE_MSG_FOLLOW_OPERATE
            msg?.meta_type == "join_room" -> TYPE_MSG_JOIN_ROOM
            msg?.meta_type == "send_gift" -> TYPE_MSG_SEND_GIFT
            msg?.meta_type == "keepsake_gift" -> TYPE_MSG_KEEPSAKE_GIFT
            msg?.meta_type == "blind_box_send_gift" -> TYPE_MSG_BLIND_BOX_SEND_GIFT
            msg?.meta_type == "add_friend_apply" -> TYPE_MSG_ADD_FRIEND_APPLY
            msg?.meta_type == "attention" -> TYPE_MSG_ATTENTION
            msg?.meta_type == "dice" -> TYPE_MSG_DICE
            msg?.meta_type == "gif" -> TYPE_MSG_GIF
            msg?.meta_type == "hint_text" -> TYPE_MSG_HINT_TEXT
            msg?.meta_type == "INVITE_LEAGUE_TO_ROOM" -> TYPE_MSG_INVITE_LEAGUE_TO_ROOM
            msg?.meta_type == "skill" -> TYPE_MSG_SKILL
            msg?.meta_type == "fleet_invite" -> TYPE_MSG_FLEET_INVITE
            msg?.meta_type == "host_mic_reward_invite" -> TYPE_MSG_HOST_MIC_REWARD_INVITE
            msg?.meta_type == "invite_add_playmate_tip" -> TYPE_MSG_ADD_PLAYMATE_TIP
            msg?.meta_type == "add_playmate_tip" -> TYPE_MSG_ADD_PLAYMATE_APPROVE
            else -> TYPE_MSG_TEXT
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = messages?.get(position)
        // The first bind of an unread message marks it read and calls onMessageLongClick; later
        // binds skip this, so the listener sees each message once unless isRead is reset.
        if (bean != null && !bean.isRead) {
            // 首次绑定时标记为已读并通知监听器
            bean.isRead = true
            listener?.onMessageLongClick(bean)
        }

        // The holder checks are separate ifs; each holder class matches one block, and
        // applyFishingRoomBackground runs after all of them.
        if (holder is TextHolder) {
            holder.avatarView?.visibility = View.VISIBLE
            loadAvatar(holder.avatarView, bean?.member, bean?.pet)
            // compact = true prints only the badge and name line here; the content goes into
            // contentView below.
            bindMessageText(bean, holder.nameView, true)
            val text = bean?.meta?.content ?: ""
            holder.contentView.text = text

            val member = bean?.member
            // Own message when either the member's uid or id equals the session uid.
            val isSelfMessage = member?.uid == MemberSession.getUid() || member?.id == MemberSession.getUid()

            // 应用聊天框UI
            val chatFrame = member?.brand?.getChat_frame().let {
                // Own messages whose payload has no frame, null or 0, use the frame stored on the
                // current member.
                if ((it == null || it == 0) && isSelfMessage) {
                    MemberSession.getStorage().getCurrentMember().brand?.getChat_frame()
                } else it
            }

            // A frame draws the bubble through ChatBubbleFrames with white text; otherwise the
            // plain or fishing bubble is set directly.
            if (chatFrame != null && chatFrame != 0) {
                ChatBubbleFrames.setChatFrame(holder.contentView, chatFrame, true, "#FFFFFF", chatBackgroundRes())
            } else {
                holder.contentView.setTextColor(Color.WHITE)
                holder.contentView.setBackgroundResource(0)
                holder.contentView.setBackgroundResource(chatBackgroundRes())
            }

            bindSendStatus(holder, bean)
        }

        if (holder is JoinRoomHolder) {
            loadAvatar(holder.iconView, bean?.member)
            bindJoinRoom(bean, holder)
        }

        if (holder is SendGiftHolder) {
            bindGiftItem(bean, holder)
        }

        if (holder is BlindBoxSendGiftHolder) {
            bindBlindBoxGift(bean, holder)
        }

        if (holder is KeepsakeGiftHolder) {
            bindKeepsakeItem(bean, holder)
        }

        if (holder is NicknameHolder) {
            loadAvatar(holder.avatarView, bean?.member)
            // Copies only member and meta into a fresh bean; every other field, such as
            // needShowColon, takes the fresh bean's value.
            val metaBean = PublicLiveChatMsgBean()
            metaBean.member = bean?.member
            metaBean.meta = bean?.meta
            bindMessageText(metaBean, holder.levelView, false)

            // infoView copies meta.content; nameView opens the sender's card.
            holder.infoView.setOnClickListener { view ->
                onCopyNicknameClick(bean)
            }

            holder.nameView.setOnClickListener { view ->
                onNicknameClick(view, bean)
            }
        }

        if (holder is ImageHolder) {
            loadAvatar(holder.imageView, bean?.member)
            val metaBean = PublicLiveChatMsgBean()
            metaBean.member = bean?.member
            // A fresh Meta replaces the message's meta, so the image message's own content is not
            // printed in the name line.
            metaBean.meta = Meta()
            bindMessageText(metaBean, holder.textView, false)

            val url = bean?.meta?.url
            // The badge image is hidden when isNullString rejects the url and shown with that url
            // otherwise.
            if (isNullString(url)) {
                holder.badgeView.visibility = View.GONE
            } else {
                holder.badgeView.visibility = View.VISIBLE
                ImageLoader.load(holder.badgeView, bean?.meta?.url)
            }

            holder.textView.setOnClickListener { view ->
                onAvatarClick(view, bean)
            }

            holder.badgeView.setOnClickListener { view ->
                onUrlClickMsg(view, bean)
            }
        }

        if (holder is GifHolder) {
            loadAvatar(holder.imageView, bean?.member)
            val metaBean = PublicLiveChatMsgBean()
            metaBean.member = bean?.member
            metaBean.meta = Meta()
            bindMessageText(metaBean, holder.textView, false)

            val url = bean?.meta?.url
            if (isNullString(url)) {
                holder.gifView.visibility = View.GONE
            } else {
                holder.gifView.visibility = View.VISIBLE
                ImageLoader.load(holder.gifView, bean?.meta?.url)
            }

            holder.textView.setOnClickListener { view ->
                onNicknameClick(view, bean)
            }
        }

        if (holder is DiceHolder) {
            loadAvatar(holder.diceView, bean?.member)
            val metaBean = PublicLiveChatMsgBean()
            metaBean.member = bean?.member
            metaBean.meta = Meta()
            bindMessageText(metaBean, holder.diceLabel, false)

            holder.diceLabel.setOnClickListener { view ->
                onNicknameClick(view, bean)
            }

            // Plays the roll animation only for the message updateDiceItem flagged, clearing the
            // flag first so a later rebind shows the static result.
            if (bean?.addTimeStamp == diceTimestamp) {
                diceTimestamp = -1L
                holder.svgView.visibility = View.VISIBLE
                holder.svgView.setmLoops(1)
                holder.svgView.callback = SvgaDiceCallback(holder, this@ChatListAdapter, bean)
                holder.svgView.showEffect("public_live_dice.svga")
            } else {
                holder.svgView.visibility = View.GONE
                holder.diceBackground.setImageResource(getMetaIconRes(bean))
            }
        }

        if (holder is FollowHolder) {
            // Compared with the sender so the follow button is hidden on one's own bump message.
            val member = MemberSession.getStorage().getCurrentMember()
            val beMember = bean?.member
            ImageLoader.load(holder.avatarView, beMember?.avatar_url, isCircle = true)
            holder.avatarView.setOnClickListener(MemberInfoClick(beMember))
            holder.nameView.text = "${beMember?.nickname}向你碰拳"

            val isAttention1 = beMember?.follow_type == 1
            val isAttention3 = beMember?.follow_type == 3
            // Hidden when already followed (type 1 or 3) or when the sender is the current member.
            val visibility = if (isAttention1 || isAttention3 || beMember?.id == member?.id) View.GONE else View.VISIBLE
            holder.followView.visibility = visibility
            holder.followView.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View) {
                    followMember(beMember, holder.followView)
                }
            })
        }

        if (holder is FollowOperateHolder) {
            val member = MemberSession.getStorage().getCurrentMember()
            val beMember = bean?.member
            ImageLoader.load(holder.avatarView, beMember?.avatar_url, isCircle = true)
            holder.avatarView.setOnClickListener { view ->
                onAvatarClick(view, bean)
            }

            // The current member's id is compared with the sender to print the self label instead
            // of the nickname.
            holder.nameView.text = if (member.id == beMember?.id) "你 " else "${beMember?.nickname} "
            holder.nameView.setOnClickListener { view ->
                onNicknameClick(view, bean)
            }

            val followType = bean?.followType
            holder.followView.text = when (followType) {
                3 -> "回关了你"
                else -> "关注了你"
            }

            holder.operateView.visibility = when (bean?.followType) {
                3 -> View.GONE
                else -> View.VISIBLE
            }

            holder.operateView.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View) {
                    // On success FollowResponseCallback hides operateView and sets follow_type 1,
                    // then SetFollowThen sets both follow fields to 3 and rebinds all rows, which
                    // switches to the follow-back wording.
                    followMember(beMember, holder.operateView, bean?.let { SetFollowThen(it) { notifyDataSetChanged() } })
                }
            })
        }

        if (holder is AddFriendApplyHolder) {
            // showType 1 is the accepted notice: no button and the narrow 9dp end margin.
            if (bean?.showType == 1) {
                holder.actionView?.visibility = View.GONE
                holder.actionView?.setOnClickListener(null)
                (holder.messageView?.layoutParams as? FrameLayout.LayoutParams)?.marginEnd = dpToPx(9)
                bindAcceptFriendApply(bean, holder)
            } else {
                // Only the receiver sees a button; a 68dp end margin makes room for it, 9dp is
                // used otherwise.
                val hasReceived = bean?.receiver?.id == currentUserId

                if (hasReceived) {
                    if (bean?.is_friend == true) {
                        holder.actionView?.visibility = View.VISIBLE
                        (holder.messageView?.layoutParams as? FrameLayout.LayoutParams)?.marginEnd = dpToPx(68)
                        holder.actionView?.text = "已同意"
                        holder.actionView?.alpha = 0.5f
                        holder.actionView?.setOnClickListener(null)
                    } else {
                        holder.actionView?.visibility = View.VISIBLE
                        holder.actionView?.text = "同意"
                        holder.actionView?.alpha = 1f
                        (holder.messageView?.layoutParams as? FrameLayout.LayoutParams)?.marginEnd = dpToPx(68)
                        holder.actionView?.setOnClickListener(object: NoDoubleClickListener(){
                            override fun onNoDoubleClick(view: View) {
                                // Agreeing pays through sendAudioTrystRequest; only success sets
                                // is_friend and rebinds the list.
                                bean?.let { sendAudioTrystRequest(it.sender, SetFriendThen(it) { notifyDataSetChanged() }) }
                            }
                        })
                    }
                } else {
                    holder.actionView?.visibility = View.GONE
                    (holder.messageView?.layoutParams as? FrameLayout.LayoutParams)?.marginEnd = dpToPx(9)
                    holder.actionView?.setOnClickListener(null)
                }

                bindAddFriendApply(bean, holder)
            }
        }

        if (holder is AttentionHolder) {
            ImageLoader.load(holder.avatarView, bean?.attentionMember?.avatar ?: "", isCircle = true)

            // follow_type 0 or 2 shows the active style and anything else the inactive one, but
            // the click sends a follow request either way.
            val noAttention = bean?.attentionMember?.follow_type == 0
            val backAttention = bean?.attentionMember?.follow_type == 2
            if (noAttention || backAttention) {
                GradientUtils.setActiveStyle(holder.tvAttention)
            } else {
                GradientUtils.setInactiveStyle(holder.tvAttention)
            }

            holder.tvAttention.setOnClickListener(object: NoDoubleClickListener(){
                override fun onNoDoubleClick(view: View) {
                    followMember(bean?.attentionMember, holder.tvAttention)
                }
            })

            holder.avatarView.setOnClickListener(MemberInfoClick(bean?.attentionMember))
        }

        if (holder is PeldeTiaAssistHolder) {
            bindPeldeTiaAssist(bean, holder)
        }

        if (holder is HintHolder) {
            // contentColor must be a string Color.parseColor accepts; an unreadable one throws.
            if (!isNullString(bean?.contentColor)) {
                holder.textView.setTextColor(Color.parseColor(bean?.contentColor))
            } else {
                holder.textView.setTextColor(Color.WHITE)
            }
            if (!isNullString(bean?.bgColor)) {
                holder.layout.background = makeColorBackground(bean?.bgColor ?: "")
            } else {
                // Without a bgColor the row uses the plain or fishing bubble from
                // chatBackgroundRes.
                holder.layout.setBackgroundResource(chatBackgroundRes())
            }
            holder.textView.text = bean?.meta?.content ?: ""
        }

        if (holder is InviteJoinHolder) {
            val metaBean = PublicLiveChatMsgBean()
            metaBean.member = bean?.member
            metaBean.meta = Meta()
            bindMessageText(metaBean, holder.nameView, false)

            holder.nameView.setOnClickListener { view -> onNicknameClick(view, bean) }
            ImageLoader.load(holder.avatarView, bean?.ext?.background)
            holder.statusView?.text = bean?.ext?.title_theme
            holder.timeView?.text = bean?.ext?.desc
            holder.priceView?.setOnClickListener(object: NoDoubleClickListener(){
                override fun onNoDoubleClick(view: View) {
                    openLiveRoom(bean)
                }
            })
            // n_type 7, 2 and 11 share one label and get their own backgrounds, with 11 and 2
            // using the same one; any other value gets the other label and the default background.
            holder.priceView?.text = when (bean?.ext?.n_type) {
                7, 2, 11 -> "去看看"
                else -> "立即加入"
            }
            holder.priceView?.setBackgroundResource(
                    when (bean?.ext?.n_type) {
                        11 -> R.drawable.bg_f59e0b_r16_padding
                        7 -> R.drawable.bg_53f2d0_r16_padding
                        2 -> R.drawable.bg_f59e0b_r16_padding
                        else -> R.drawable.bg_ff6c8c_r16_padding
                    }
            )
        }

        if (holder is SkillReleaseHolder) {
            setSkillReleaseText(bean, holder)
            bindSkillRelease(bean, holder)
        }

        if (holder is TipHolder) {
            // Falls back to the built-in notice text when the configuration snapshot or its
            // content is missing.
            val line1 = ConfigManager.getConfigurationSnapshot().get()?.getLive_platform_publicity()?.content
                    ?: "平台公示：我们提倡积极阳光的聊天环境，禁止涉黄、涉恐、涉政、低俗、辱骂等行为。平台严禁任何回购/私下交易虚拟道具的行为以及各种直接或间接的赌博行为。请您谨慎添加好友，警惕资料造假、杀猪盘、情感诈骗、诱导送礼等违法违规行为。保护绿色网络环境，从你我做起。"
            holder.tipView.text = line1
        }

        if (holder is TipHolder2) {
            val line1 = ConfigManager.getConfigurationSnapshot().get()?.getLive_platform_publicity()?.content2
                    ?: "平台用户所有行为均为个人行为，与平台无关"
            holder.tipView.text = line1
        }

        if (holder is FleetInviteHolder) {
            bindFleetInvite(bean, holder)
        }

        if (holder is HostMicRewardInviteHolder) {
            bindHostMicRewardInvite(bean, holder)
        }

        if (holder is InviteAddPlaymateHolder) {
            bindInviteAddPlaymate(bean, holder)
        }

        if (holder is AddPlaymateHolder) {
            bindAddPlaymate(bean, holder)
        }

        // Runs last, so in fishing rooms the tile replaces backgrounds the blocks above may have
        // set.
        applyFishingRoomBackground(holder)
    }

    // Inflates the row for each message view type; unknown types fall back to the text row.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            return TextHolder(LayoutInflater.from(context).inflate(LayoutIds.textItemLayout, parent, false))
        }
        if (viewType == 2) {
            return ImageHolder(LayoutInflater.from(context).inflate(LayoutIds.imageItemLayout, parent, false))
        }
        if (viewType == 1) {
            return NicknameHolder(LayoutInflater.from(context).inflate(LayoutIds.nicknameItemLayout, parent, false))
        }
        if (viewType == 4) {
            return TipHolder(LayoutInflater.from(context).inflate(LayoutIds.tipItemLayout, parent, false))
        }
        if (viewType == 19) {
            return TipHolder2(LayoutInflater.from(context).inflate(LayoutIds.tipItemLayout2, parent, false))
        }
        if (viewType == 5) {
            return FollowHolder(LayoutInflater.from(context).inflate(LayoutIds.followItemLayout, parent, false))
        }
        if (viewType == 6) {
            return FollowOperateHolder(LayoutInflater.from(context).inflate(LayoutIds.followOperateItemLayout, parent, false))
        }
        if (viewType == 7) {
            return JoinRoomHolder(LayoutInflater.from(context).inflate(LayoutIds.joinRoomItemLayout, parent, false))
        }
        if (viewType == 20) {
            return FleetInviteHolder(LayoutInflater.from(context).inflate(LayoutIds.fleetInviteItemLayout, parent, false))
        }
        if (viewType == 23) {
            return HostMicRewardInviteHolder(LayoutInflater.from(context).inflate(LayoutIds.hostMicRewardInviteItemLayout, parent, false))
        }
        if (viewType == 8) {
            return SendGiftHolder(LayoutInflater.from(context).inflate(LayoutIds.sendGiftItemLayout, parent, false))
        }
        if (viewType == 9) {
            // Blind box rows reuse the send-gift layout; only the holder class differs, which
            // routes binding to bindBlindBoxGift.
            return BlindBoxSendGiftHolder(LayoutInflater.from(context).inflate(LayoutIds.sendGiftItemLayout, parent, false))
        }
        if (viewType == 10) {
            return KeepsakeGiftHolder(LayoutInflater.from(context).inflate(LayoutIds.keepsakeGiftItemLayout, parent, false))
        }
        if (viewType == 11) {
            return AddFriendApplyHolder(LayoutInflater.from(context).inflate(LayoutIds.addFriendApplyItemLayout, parent, false))
        }
        if (viewType == 12) {
            return AttentionHolder(LayoutInflater.from(context).inflate(LayoutIds.attentionItemLayout, parent, false))
        }
        if (viewType == 13) {
            return PeldeTiaAssistHolder(LayoutInflater.from(context).inflate(LayoutIds.peldeTiaAssistItemLayout, parent, false))
        }
        if (viewType == 14) {
            return DiceHolder(LayoutInflater.from(context).inflate(LayoutIds.diceItemLayout, parent, false))
        }
        if (viewType == 15) {
            return GifHolder(LayoutInflater.from(context).inflate(LayoutIds.gifItemLayout, parent, false))
        }
        if (viewType == 16) {
            return HintHolder(LayoutInflater.from(context).inflate(LayoutIds.hintItemLayout, parent, false))
        }
        if (viewType == 17) {
            return InviteJoinHolder(LayoutInflater.from(context).inflate(LayoutIds.inviteJoinItemLayout, parent, false))
        }
        if (viewType == 18) {
            // Skill rows are wrapped in view binding before the holder is built.
            return SkillReleaseHolder(PublicLiveItemChatReleaseSkillBinding.bind(LayoutInflater.from(context).inflate(LayoutIds.skillReleaseItemLayout, parent, false)))
        }
        if (viewType == 21) {
            // Types 21 and 22 inflate the same layout and differ only in holder class and the ids
            // it looks up.
            return InviteAddPlaymateHolder(LayoutInflater.from(context).inflate(LayoutIds.addPlaymateItemLayout, parent, false))
        }
        return if (viewType == 22) {
            AddPlaymateHolder(LayoutInflater.from(context).inflate(LayoutIds.addPlaymateItemLayout, parent, false))
        } else TextHolder(LayoutInflater.from(context).inflate(
            LayoutIds.textItemLayout,
            parent,
            false
        ))
    }

    // Callbacks for clicks on chat rows.
    interface ChatItemListener {
        fun clickMessage(msg: PublicLiveChatMsgBean?)

        fun clickMessageDetail(msg: PublicLiveChatMsgBean?)

        fun clickText(text: String?)

        /**
         * pet defaults to null, as in ChatActionListener.clickNickname.
         */
        fun clickNickname(member: DranoLorMember?, pet: Pet? = null)
    }


}
