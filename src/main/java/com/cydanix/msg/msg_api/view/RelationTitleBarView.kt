package com.cydanix.msg.msg_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import chat.ui.ViewVisibilityListener
import com.cydanix.core.common.data.member.MemberStateExtModel
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.HintCardApiResult
import imageload.ImageLoader

/**
 * The chat page's title bar: back, the partner's avatar, nickname, state line and tags, the
 * join-room entry, the report/block action and the menu. Back reports onViewShown and the menu onViewHidden to the
 * [ViewVisibilityListener] set by [setTitleBarViewListener].
 */
class RelationTitleBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val back = TextView(context).apply { text = "‹"; textSize = 24f; gravity = Gravity.CENTER }
    private val avatar = ImageView(context)
    private val nickname = TextView(context)
    private val newFlag = TextView(context).apply { text = "萌新"; visibility = View.GONE }
    private val aiTag = TextView(context).apply { text = "AI"; visibility = View.GONE }
    private val subText = TextView(context).apply { visibility = View.GONE }
    private val stateText = TextView(context).apply { visibility = View.GONE }
    private val relationText = TextView(context).apply { visibility = View.GONE }
    private val joinRoom = TextView(context).apply { visibility = View.GONE }
    private val rightImg = TextView(context).apply { text = "···" }
    private val rightSecond = TextView(context).apply { text = "举报/拉黑" }
    private var listener: ViewVisibilityListener? = null

    init {
        gravity = Gravity.CENTER_VERTICAL
        val wrap = LayoutParams.WRAP_CONTENT
        val size = (36 * resources.displayMetrics.density).toInt()
        val nameRow = LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            listOf(nickname, newFlag, aiTag).forEach { addView(it) }
        }
        val center = LinearLayout(context).apply {
            orientation = VERTICAL
            listOf(nameRow, subText, stateText, relationText).forEach { addView(it) }
        }
        val touch = (48 * resources.displayMetrics.density).toInt()
        addView(back, LayoutParams(touch, touch))
        addView(avatar, LayoutParams(size, size).apply { marginEnd = size / 4 })
        addView(center, LayoutParams(0, wrap, 1f))
        listOf(joinRoom, rightSecond, rightImg).forEach { addView(it, LayoutParams(wrap, wrap)) }
        back.setOnClickListener { listener?.onViewShown(it) }
        rightImg.setOnClickListener { listener?.onViewHidden(it) }
    }

    fun setTitleBarViewListener(l: ViewVisibilityListener?) {
        listener = l
    }

    fun bindAvatar(conversation: ConversationBean) {
        ImageLoader.load(avatar, conversation.user?.avatar_url, 0, isCircle = true)
    }

    fun setCenterNickname(name: String?) {
        nickname.text = name ?: ""
    }

    fun setCenterNicknameClickListener(click: () -> Unit) {
        nickname.setOnClickListener { click() }
        avatar.setOnClickListener { click() }
    }

    /** The second right-hand action (the report/block menu; hidden in chats without a partner to block). */
    fun setRightSecondClickListener(click: (View) -> Unit) {
        rightSecond.setOnClickListener { click(it) }
    }

    /** Visibility of the menu and of the second right-hand action. */
    fun setRightImgWithVisibility(rightVisibility: Int, secondVisibility: Int) {
        rightImg.visibility = rightVisibility
        rightSecond.visibility = secondVisibility
    }

    /** Assistant (system) conversations have no partner: no avatar, no state line. */
    fun setSystemName(conversation: ConversationBean?) {
        val system = conversation?.isAssistant() == true
        avatar.visibility = if (system) View.GONE else View.VISIBLE
        if (system) subText.visibility = View.GONE
    }

    /** The partner's online line; [colorRes] 0 keeps the default color. */
    fun setSubText(text: String?, colorRes: Int) {
        subText.text = text
        subText.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (colorRes != 0) subText.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    /** Shows where the partner is (a room) and how far away, from their state. */
    fun setStateExt(target: MemberStateExtModel?, self: MemberStateExtModel?) {
        val room = target?.room?.takeIf { (it.room_id ?: 0) > 0 }
        val text = listOfNotNull(room?.let { "在房间中" }, target?.distance_content?.takeIf { it.isNotBlank() }).joinToString(" · ")
        stateText.text = text
        stateText.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
    }

    fun showOrHideNewFlag(show: Boolean) {
        newFlag.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun showAiTag(isAi: Boolean?) {
        aiTag.visibility = if (isAi == true) View.VISIBLE else View.GONE
    }

    /** The intimacy of the pair, from the hint card. */
    fun bindRelationData(result: HintCardApiResult, conversation: ConversationBean?) {
        val text = result.relation?.intimacy_score_text
        relationText.text = text
        relationText.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** The invite-to-room entry: shown with [show], reading "已邀请" once [invited]. */
    fun showJoinRoom(show: Boolean, invited: Boolean, click: () -> Unit) {
        joinRoom.visibility = if (show) View.VISIBLE else View.GONE
        joinRoom.text = if (invited) "已邀请" else "邀请进房"
        joinRoom.isEnabled = !invited
        joinRoom.setOnClickListener { click() }
    }
}
