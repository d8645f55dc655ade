/*
 * Feeds a RecyclerView with a mixed list: String entries become section titles,
 * JhFishingRoomOnlineUser entries get the fishing layout and any other object gets the default
 * member layout. getItemViewType picks the type, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder unwraps each item into a DranoLorMember plus optional fishing stats.
 * bindMemberBase fills the views both member layouts share, then either bindFishingStats (which
 * calls bindFishingRank) or resetFishingViews runs, so per-row views are rewritten when a holder
 * is recycled. Avatar and mic clicks go to the one MemberActionListener set through setListener,
 * compared against the user id read from MemberSession when the adapter is built.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import imageload.ImageLoader
import app.liveroom.RoomRoleIcons
import router.Router
import app.session2.MemberSession
import com.google.android.flexbox.FlexboxLayout
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.Member
import app.ids.DrawableIds
import com.cydanix.dranolor.dranolor_api.DranolorApiConstants
import com.cydanix.dranolor.dranolor_api.DranolorColors
import app.ids.LayoutIds
import com.cydanix.dranolor.dranolor_api.fishing.JhFishingRoomOnlineUser
import com.daltavia.core.common.listeners.NoDoubleClickListener
import dranolor.state.DranoLorState

/**
 * memberList is read directly on every call, so after replacing or changing it the owner must call
 * one of RecyclerView's notify methods for rows to update; a null list yields zero rows.
 */
class RoomMemberListAdapter(
    private var context: Context,
    var memberList: List<Any>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    /**
     * The mic button calls onSelfMicClick when the row is the current user and onInviteToMic
     * otherwise; each callback receives the member bound to that row.
     */
    interface MemberActionListener {
        fun onInviteToMic(member: DranoLorMember?)
        fun onAvatarClick(member: DranoLorMember?)
        fun onSelfMicClick(member: DranoLorMember?) // 点击"上麦"的回调
    }

    private var listener: MemberActionListener? = null

    /**
     * With no listener set, avatar and mic clicks do nothing, because every call goes through a
     * null-safe access.
     */
    fun setListener(listener: MemberActionListener?) {
        this.listener = listener
    }


    class MemberItemTitleHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleText: TextView = view.findViewById(DranolorApiConstants.titleTextId)
    }

    /**
     * Shared by both member layouts. Views that only one layout contains come back null from
     * findViewById, so those fields are nullable and are accessed with ?. wherever they are used.
     */
    class MemberItemNormalHolder(view: View) : RecyclerView.ViewHolder(view) {
        val avatarView: ImageView = view.findViewById(DranolorApiConstants.avatarViewId)
        val carryIcon: ImageView = view.findViewById(DranolorApiConstants.carryIconId)
        val roomOwnerIcon: ImageView = view.findViewById(DranolorApiConstants.roomOwnerIconId)
        val nicknameView: TextView = view.findViewById(DranolorApiConstants.nicknameViewId)
        val mengNewIcon: ImageView? = view.findViewById(DranolorApiConstants.mengNewIconId)
        val fishingIcon: ImageView? = view.findViewById(DranolorApiConstants.fishingIconId)
        val micStatusIcon: ImageView = view.findViewById(DranolorApiConstants.micStatusIconId)
        val micButton: TextView = view.findViewById(DranolorApiConstants.micButtonId)
        val rankText: TextView? = view.findViewById(DranolorApiConstants.rankTextId)
        val rankContainer: LinearLayout? = view.findViewById(DranolorApiConstants.rankContainerId)
        val rankIcon: ImageView? = view.findViewById(DranolorApiConstants.rankIconId)
        
        // 可选的UI组件，并非所有布局中都存在
        val tagsLayout: FlexboxLayout? = view.findViewById(DranolorApiConstants.tagsLayoutId)
        val totalFishingText: TextView? = view.findViewById(DranolorApiConstants.totalFishingTextId)
        val roomFishingText: TextView? = view.findViewById(DranolorApiConstants.roomFishingTextId)
        val ticketContainer: LinearLayout? = view.findViewById(DranolorApiConstants.ticketContainerId)
        val ticketText: TextView? = view.findViewById(DranolorApiConstants.ticketTextId)
    }

    /**
     * viewType 0 maps to the title layout and 2 to the fishing layout; any other value, including
     * 1, falls to the default member layout with the same holder class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            // 标题项
            val view = LayoutInflater.from(context).inflate(LayoutIds.titleItemLayout, parent, false)
            MemberItemTitleHolder(view)
        } else {
            // 根据 viewType 选择对应的布局文件
            val layoutId = if (viewType == 2) {
                LayoutIds.fishingMemberItemLayout // 使用钓鱼成员布局
            } else {
                LayoutIds.memberItemLayout // 默认成员布局
            }
            val view = LayoutInflater.from(context).inflate(layoutId, parent, false)
            MemberItemNormalHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null list leaves data null, so a title holder shows the text "null"; member holders
        // are cleared.
        val data = memberList?.get(position)
        when (holder) {
            is MemberItemTitleHolder -> {
                // 绑定标题
                holder.titleText.text = data.toString()
            }
            
            is MemberItemNormalHolder -> {
                // Both start null, so an item of any other type leaves member null and reaches the
                // clearing branch below.
                var member: DranoLorMember? = null
                var fishingStats: JhFishingRoomOnlineUser? = null
                
                // 处理JhFishingRoomOnlineUser数据（包含钓鱼统计信息）
                when (data) {
                    is JhFishingRoomOnlineUser -> {
                        fishingStats = data
                        // The fishing entry wraps the member; resolvedMember may be null, which
                        // also leads to the clearing branch.
                        member = fishingStats.resolvedMember
                    }
                    is DranoLorMember -> {
                        member = data
                    }
                }
                
                // Items that are neither JhFishingRoomOnlineUser nor DranoLorMember, or a
                // fishing user with no resolved member, get their member views cleared so a
                // recycled holder does not show or act on its previous item.
                if (member == null) {
                    holder.avatarView.setImageDrawable(null)
                    holder.avatarView.setOnClickListener(null)
                    holder.nicknameView.text = ""
                    holder.roomOwnerIcon.visibility = View.GONE
                    holder.fishingIcon?.visibility = View.GONE
                    holder.mengNewIcon?.visibility = View.GONE
                    holder.carryIcon.visibility = View.GONE
                    holder.carryIcon.setOnClickListener(null)
                    holder.micButton.visibility = View.GONE
                    holder.micButton.setOnClickListener(null)
                    return
                }

                // 公共部分 - 所有成员都需要的基础信息
                bindMemberBase(holder, member, fishingStats)

                // 钓鱼模式下的额外信息绑定
                if (fishingStats != null) {
                    bindFishingStats(holder, fishingStats, member)
                } else {
                    // 清除钓鱼相关UI
                    resetFishingViews(holder)
                }
            }
        }
    }

    fun bindMemberBase(
        holder: MemberItemNormalHolder,
        member: DranoLorMember,
        fishingStats: JhFishingRoomOnlineUser?
    ) {
        // 加载头像
        ImageLoader.loadImage(holder.avatarView, member.getRealAvatar() ?: member.avatar_url, isCircle = true)
        
        // 房间主图标显示
        holder.roomOwnerIcon.visibility = if (member.isRoomOwner) View.VISIBLE else View.GONE

        // 设置用户名
        holder.nicknameView.text = member.nickname

        // 先判断是否为"钓鱼萌新"
        val isFishingMengNew = fishingStats != null && RoomRoleIcons.isFishingMengNew(member)
        
        // 钓鱼萌新图标显示
        holder.fishingIcon?.visibility = if (isFishingMengNew) View.VISIBLE else View.GONE

        // 萌新图标显示（排斥钓鱼萌新，避免两个图标同时显示）
        holder.mengNewIcon?.visibility = 
            if (!isFishingMengNew && member.is_meng_new_b()) View.VISIBLE else View.GONE

        // 隐藏麦位状态图标
        holder.micStatusIcon.visibility = View.GONE

        // 上麦按钮显示逻辑
        holder.micButton.visibility = View.VISIBLE

        // The in-mic case clears the click listener and clickability, so the else branch has to
        // restore both, since a holder can be reused for a member who is not on the mic.
        when {
            // 已在麦上：显示"已在麦上"（灰色按钮）
            member.isInMic() -> {
                holder.micButton.text = "已在麦上"
                setButtonStyle(holder.micButton, false) // 灰色按钮
                holder.micButton.setOnClickListener(null) // 不响应点击
                holder.micButton.isClickable = false
            }
            // 可以调用上麦：显示"上麦"或"邀请上麦"
            else -> {
                holder.micButton.text = if (member.id == selfId) "上麦" else "邀请上麦"
                // 钓鱼模式下根据门票状态设置按钮样式
                if (fishingStats != null && member.id != selfId) {
                    setButtonStyle(holder.micButton, fishingStats.has_ticket)
                } else if (fishingStats == null) {
                    // 非钓鱼成员：使用默认背景与文字颜色
                    holder.micButton.setBackgroundResource(DrawableIds.micButtonDefaultBg)
                    holder.micButton.setTextColor(context.resources.getColor(DranolorColors.micButtonDefaultText))
                } else {
                    // 自己：默认样式
                    setButtonStyle(holder.micButton, true)
                }
                holder.micButton.isClickable = true
                // The listener captures this row's member and is replaced on each bind, so a tap
                // refers to the member currently shown; selfId is checked again at click time.
                holder.micButton.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        // 如果是自己，调用上麦回调；如果是其他人，调用邀请上麦回调
                        if (member.id == selfId) {
                            listener?.onSelfMicClick(member)
                        } else {
                            listener?.onInviteToMic(member)
                        }
                    }
                })
            }
        }

        // 礼包图标显示逻辑
        // 仅非钓鱼成员、scene 为 receive_red、自己是女方、房间 mode 为 24，且自己的 family_role 为 5 或 4 时显示
        holder.carryIcon.visibility =
            if (fishingStats == null &&
                member.carry_award?.scene == "receive_red" &&
                selfMember?.isFemale() == true &&
                DranoLorState.currentRoom?.mode == DranoLorRoom.ROOM_MODE_THREE &&
                (selfMember?.family_role == 5 || selfMember?.family_role == 4)
            ) {
                // A null selfMember fails the female check through == true, so the icon stays
                // hidden then; selfMember is resolved lazily the first time the earlier conditions
                // pass and is cached afterwards.
                View.VISIBLE
            } else {
                View.GONE
            }

        // 设置礼包图标：已领取图标 vs 未领取图标
        holder.carryIcon.setImageResource(
            if (member.carry_award?.isUseOut == true) {
                DrawableIds.carryAwardUsedOut // 已领取
            } else {
                DrawableIds.carryAwardUnused // 未领取
            }
        )
        // The listener is attached whatever the visibility; a GONE view receives no taps, so it
        // fires only when the conditions above showed the icon. The route gets the member's id and
        // avatar_url, not the getRealAvatar value used for the avatar image.
        holder.carryIcon.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                Router.build("/friend_live/show_red_packet_dialog")
                    .withParam("id", member.id)
                    .withParam("avatar", member.avatar_url)
                    .navigate()
            }
        })

        // 设置头像点击
        holder.avatarView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                listener?.onAvatarClick(member)
            }
        })
    }

    /**
     * 设置按钮样式
     * @param button 按钮视图
     * @param hasTicket 为 true 时使用高亮样式，否则使用灰色样式
     */
    fun setButtonStyle(button: TextView, hasTicket: Boolean) {
        // hasTicket only selects between two fixed background drawables and two fixed text colors;
        // bindMemberBase also passes true for the current user's own button.
        if (hasTicket) {
            // 高亮样式：蓝色文字
            button.setBackgroundResource(DrawableIds.micButtonOnBg)
            button.setTextColor(0xFF008AFF.toInt())
        } else {
            // 灰色样式：灰色文字
            button.setBackgroundResource(DrawableIds.micButtonOffBg)
            button.setTextColor(0xFF999999.toInt())
        }
    }

    /**
     * Runs only for rows backed by a JhFishingRoomOnlineUser; it sets a 12sp name that
     * resetFishingViews returns to 14sp and shows roomFishingText, which the reset hides.
     */
    fun bindFishingStats(holder: MemberItemNormalHolder, fishingStats: JhFishingRoomOnlineUser, member: DranoLorMember) {
        // 钓鱼模式下名字使用12sp
        holder.nicknameView.textSize = 12F

        // 设置总垂钓信息
        holder.totalFishingText?.text = formatCountText("总垂钓", fishingStats.total_finish_count)

        // 设置房间垂钓信息
        holder.roomFishingText?.visibility = View.VISIBLE
        // A null room_finish_count is shown as 0.
        holder.roomFishingText?.text = formatCountText("我房间垂钓", fishingStats.room_finish_count ?: 0)

        // 设置门票状态
        holder.ticketText?.apply {
            // Only the text and color of ticketText are set here; ticketContainer is not touched,
            // so its visibility comes from the layout.
            if (fishingStats.has_ticket) {
                text = "有"
                setTextColor(0xFF15803D.toInt())
            } else {
                text = "无"
                setTextColor(0xFFFF2C5F.toInt())
            }
        }

        // 设置排行榜
        bindFishingRank(holder, fishingStats)
    }

    /**
     * Undoes the rank, room count and text size changes of the fishing path for rows bound without
     * fishing stats.
     */
    fun resetFishingViews(holder: MemberItemNormalHolder) {
        // 隐藏排行与垂钓信息
        holder.rankContainer?.visibility = View.GONE
        holder.rankText?.visibility = View.GONE
        holder.roomFishingText?.visibility = View.GONE
        holder.nicknameView.textSize = 14F
    }

    /**
     * 设置钓鱼排行
     */
    fun bindFishingRank(holder: MemberItemNormalHolder, fishingStats: JhFishingRoomOnlineUser) {
        val container = holder.rankContainer
        val rankText = holder.rankText
        val rankIcon = holder.rankIcon
        
        // Ranks 1 to 3 win over the newbie flag. Rank 2 shows Top2 on the second-place background;
        // rank 5 with is_fishing_newbie shows the newbie label without the icon; rank 5 without it
        // hides the container.
        val rank = fishingStats.room_fishing_rank
        if (rank != null && rank >= 1 && rank <= 3) {
            // 显示排行信息
            container?.visibility = View.VISIBLE
            rankText?.visibility = View.VISIBLE
            rankIcon?.visibility = View.VISIBLE
            
            // 设置排行文字
            rankText?.text = "Top$rank"
            
            // 设置背景图片
            container?.setBackgroundResource(
                when (rank) {
                    1 -> DrawableIds.rankBgFirst
                    2 -> DrawableIds.rankBgSecond
                    else -> DrawableIds.rankBgThird
                }
            )
        } else if (fishingStats.is_fishing_newbie) {
            container?.visibility = View.VISIBLE
            rankText?.visibility = View.VISIBLE
            rankIcon?.visibility = View.GONE
            rankText?.text = "垂钓萌新"
            container?.setBackgroundResource(DrawableIds.fishingNewbieBg)
        } else {
            // 隐藏排行信息
            container?.visibility = View.GONE
        }

        // 没有排行容器的布局中只设置文字
        if (container == null && rankText != null) {
            // Used only when the layout has rankText but no container: the branches above could
            // not hide the text in the last case, so the same decision is repeated on the text
            // alone. A null rank is not in 1..3 and falls through.
            when {
                rank in 1..3 -> {
                    rankText.visibility = View.VISIBLE
                    rankText.text = "Top$rank"
                }
                fishingStats.is_fishing_newbie -> {
                    rankText.visibility = View.VISIBLE
                    rankText.text = "垂钓萌新"
                }
                else -> rankText.visibility = View.GONE
            }
        }
    }

    /**
     * 格式化"次数"文案，数字部分高亮显示
     */
    fun formatCountText(prefix: String, count: Int): CharSequence {
        // Span offsets index into fullText: the prefix covers [0, prefix.length), one space
        // follows, the number covers [start, end) and the suffix runs to the end. For a
        // three-character prefix and count 42, fullText has 7 characters, the spans are [0,3),
        // [4,6) and [6,7), and the space at index 3 keeps the default color. A negative count puts
        // its minus sign inside the number span.
        val numberStr = count.toString()
        val fullText = "$prefix $numberStr" + "次"
        
        val start = prefix.length + 1
        val end = start + numberStr.length
        
        val spannable = SpannableString(fullText)
        spannable.setSpan(
            ForegroundColorSpan(0xFF666666.toInt()),
            0,
            prefix.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            ForegroundColorSpan(0xFF0095FF.toInt()),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            ForegroundColorSpan(0xFF666666.toInt()),
            end,
            fullText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    /**
     * Must agree with onCreateViewHolder and onBindViewHolder: a String becomes a title holder
     * showing its toString, a JhFishingRoomOnlineUser gets the fishing layout, and any other
     * object, including a null element, gets the default member layout.
     */
    override fun getItemViewType(position: Int): Int {
        val data = memberList?.get(position)
        return when (data) {
            is String -> 0  // 标题类型
            is JhFishingRoomOnlineUser -> 2  // 钓鱼成员类型
            else -> 1  // 普通成员类型
        }
    }

    override fun getItemCount(): Int {
        return memberList?.size ?: 0
    }

    /**
     * Read on first access and then kept, so a later change to MemberSession.storage.member is not
     * seen by this adapter.
     */
    val selfMember: Member? by lazy { MemberSession.storage.member }
    /**
     * Copied once when the adapter is constructed; the mic button labels and callbacks compare
     * member ids against this value.
     */
    private var selfId = MemberSession.uid

}
