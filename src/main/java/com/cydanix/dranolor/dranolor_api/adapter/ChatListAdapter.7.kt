package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.ViewUtils
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.live.Pet
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.liveroom.RoomRoleIcons
import dranolor.state.DranoLorState
import textspan.StyledClickableSpan
import app.util.isNullString

class ChatListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var listener: ChatActionListener? = null
    var currentUserId: String? = null
    var currentUserId2: Long = 0L
    var showWealthLevel: Boolean = true
    var compactMode: Boolean = false
    var context: Context? = null
    val ignoreWindowMillis = 0L

    interface ChatActionListener {
        fun onTextClick(text: String)
        fun onMessageClick(message: PublicLiveChatMsgBean)
        fun onMessageLongClick(message: PublicLiveChatMsgBean)
        fun clickNickname(member: DranoLorMember?, pet: Pet? = null)
    }

    fun bindJoinRoom(item: PublicLiveChatMsgBean?, holder: JoinRoomHolder) {
        val member = item?.member
        val relation = getIntimacyRelation(member)
        val nickname = member?.nickname

        val builder = SpannableStringBuilder()
        // A relation of -1 means no intimacy relation, so the "你的 <relation> " prefix is skipped.
        if (relation != -1) {
            builder.append("你的 ")
            builder.append(makeRelationSpan(relation))
            builder.append(" ")
        }

        // Wealth level badge for join-room line
        val wlv = member?.wealth_info?.wealth_lv ?: -1
        if (wlv >= 0 && showWealthLevel) {
            val spanWealth = makeWealthSpan(wlv, member?.wealth_info?.wealth_class ?: -1)
            builder.append(spanWealth)
        }

        val fishingTag = member?.let { RoomRoleIcons.isFishingMengNew(it) } ?: false
        val femaleOwnerTag = member?.let { RoomRoleIcons.isFemaleRoomOwnerEligible(it) } ?: false
        val mengNewImg = member?.is_meng_new_b() ?: false
        // The generic meng-new badge is left out when the fishing or female-owner tag applies,
        // because those tags add their own badge after the nickname.
        if (mengNewImg && !(fishingTag || femaleOwnerTag)) {
            val mengSpan = makeMengNewSpan()
            builder.append(mengSpan)
        }

        
        // 勋章和靓号处理
        
        // 勋章显示
        val medalImg = member?.medal?.medal_img
        if (isNullString(medalImg).not()) {
            builder.append(makeMedalSpan(medalImg, holder.labelView))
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
            // If nickColors is null, the nickname is drawn in plain white.
            val colors = member?.brand?.nickColors?.toIntArray() ?: intArrayOf(Color.WHITE)
            val nicknameSpan = makeNicknameSpan(nickname, colors) {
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
                // The span covers the padding spaces too, so taps just beside the name still open
                // the profile.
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
        // Without LinkMovementMethod, the clickable spans in this text never get their onClick.
        holder.labelView.movementMethod = LinkMovementMethod.getInstance()
        holder.labelView.setText(builder, TextView.BufferType.SPANNABLE)
        // The background follows the relation, and -1 is passed through as well.
        holder.containerView.setBackgroundResource(getRelationTextRes(relation))
    }

    

    companion object

    /**
     * 绑定红包雨助力消息
     * 显示格式: "名字拍了一金砖，红包雨助力值+1" 或 "名字为红包雨助力啦，房间助力值+1"
     */
    fun bindPeldeTiaAssist(item: PublicLiveChatMsgBean?, holder: PeldeTiaAssistHolder) {
        val builder = SpannableStringBuilder()
        // With no nickname, the span has zero length and the line starts straight with the assist
        // text.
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
        
        // Both branches set the icon's visibility because this holder is reused for both message
        // kinds.
        if (item?.come_from == "accelerate") {
            ViewUtils.show(holder.iconView)
            val peldeTiaInfo = DranoLorState.getPeldeTiaInfo()
            if (peldeTiaInfo?.assisted == true) {
                holder.iconView.setImageResource(R.drawable.ic_packet_rain_assisted)
                // Clearing the listener stops a reused view from keeping the assist click once the
                // user has already assisted.
                holder.iconView.setOnClickListener(null)
            } else {
                holder.iconView.setImageResource(R.drawable.ic_packet_rain_assist)
                holder.iconView.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(view: View?) {
                        reloadAll()
                    }
                })
            }
            builder.append("拍了一金砖，")
            val hongbo = SpannableString("红包雨助力值+1")
            // The span end 8 is the full length of "红包雨助力值+1" (6 characters plus "+1").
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
            ViewUtils.hide(holder.iconView)
            builder.append("为红包雨助力啦，")
            val hongbo = SpannableString("房间助力值+1")
            // The span end 7 is the full length of "房间助力值+1" (5 characters plus "+1").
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
        
        // The movement method is needed so the nickname span here can be tapped.
        holder.textView.movementMethod = LinkMovementMethod.getInstance()
        holder.textView.setText(builder, TextView.BufferType.SPANNABLE)
    }

    /**
     * 红包雨助力消息 ViewHolder
     */
    class PeldeTiaAssistHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iconView: ImageView = view.findViewById(R.id.iv_icon)
        val textView: TextView = view.findViewById(R.id.tv_text)
    }

}
