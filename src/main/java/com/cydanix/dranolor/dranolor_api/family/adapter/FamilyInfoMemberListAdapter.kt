/*
 * Drives a RecyclerView list of family members: setData replaces the held list and forces a full
 * rebind, and onBindViewHolder fills each row's avatar, online label, role labels, accept badge
 * and wealth level from one Member. Avatar clicks go to the registered MemberClickListener. The
 * SVGA path computed at bind time is kept in the avatar's tag, so onViewAttachedToWindow can
 * reload the avatar without recomputing it, while onViewDetachedFromWindow stops the avatar
 * effect. The online label comes from the gap between the current time and the member's active_at,
 * bucketed by bindOnlineStatus.
 */
package com.cydanix.dranolor.dranolor_api.family.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import assets.AssetUtils
import com.cydanix.core.common.data.member.Member
import app.ids.DrawableIds
import com.cydanix.dranolor.dranolor_api.DranolorApiConstants
import app.ids.LayoutIds
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.view.UiKitAvatarView
import family.FamilyRoles
import app.kit.dpToPx
import app.mentor.MemberAcceptStudentRules
import app.clock.Clock
import app.kit.ParseUtils
import app.wealth.WealthTierResolver

/**
 * 家族信息成员列表适配器
 */
class FamilyInfoMemberListAdapter : RecyclerView.Adapter<FamilyInfoMemberListAdapter.FamilyMemberListViewHolder>() {

    interface MemberClickListener {
        fun onMemberClick(member: Member)
    }

    /**
     * Sole data source for positions and item count; only setData replaces its contents.
     */
    private val members = mutableListOf<Member>()
    /**
     * Stays null until setOnMemberClickListener is called, and clicks made before then are ignored
     * because the call is null-safe.
     */
    private var listener: MemberClickListener? = null

    fun setOnMemberClickListener(listener: MemberClickListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FamilyMemberListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.familyMemberItem, parent, false)
        return FamilyMemberListViewHolder(view)
    }

    override fun onBindViewHolder(holder: FamilyMemberListViewHolder, position: Int) {
        val member = members[position]

        holder.avatar?.setPadding(0.dpToPx(), 0.dpToPx())
        holder.avatar?.setMargin(10.dpToPx(), 0)
        holder.avatar?.showStaticAvatarAsDefault(true)
        val context = holder.itemView.context
        val svgaPath = AssetUtils.getSvgaPath(context, member.brand?.svga_name)
        
        // 加载用户头像
        holder.avatar?.showAvatarWithPath(member.avatar_url, svgaPath)
        // Caches the path on the view for onViewAttachedToWindow, which reads it back with a safe
        // cast, so a tag that is not a String reloads with a null path.
        holder.avatar?.tag = svgaPath

        // The listener captures this bind's member, so a recycled holder always reports the member
        // from its latest bind.
        holder.avatar?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                listener?.onMemberClick(member)
            }
        })

        // 处理在线/离线状态
        val currentTime = Clock.currentTimeMillis() / 1000L
        // A missing active_at counts as 0, making the gap the whole current time value; with a
        // present-day clock that exceeds every range and shows the else label.
        val activeTime = member.active_at?.let { ParseUtils.parseTimestamp(it) } ?: 0L
        // A negative gap, when active_at is later than now, matches no range and also falls to the
        // else label.
        val timeDiff = (currentTime - activeTime).toInt()

        bindOnlineStatus(timeDiff, holder.onlineStatusText)

        // 设置角色相关文本
        val roleText = FamilyRoles.getFamilyRoleName(member.family_role ?: 0) ?: ""
        // A null role name becomes an empty string, which hides the label below instead of showing
        // blank text.
        holder.roleText?.text = roleText

        // 家族管理等角色标识
        holder.roleText?.visibility = if (roleText.isEmpty()) View.GONE else View.VISIBLE

        // 昵称
        holder.nameText?.text = member.nickname

        // 其他角色标识
        bindManageRole(holder, member)

        // 可接学员徽章
        holder.acceptBadge.visibility = if (MemberAcceptStudentRules.isAcceptable(member)) View.VISIBLE else View.GONE

        // 财富等级
        val wealthLv = member.wealth_info?.wealth_lv ?: 0
        val wealthClass = member.wealth_info?.wealth_class ?: 0

        // With no wealth_info the level shows as "Lv.0".
        holder.levelText.text = "Lv.$wealthLv"
        // wealthClass falls back to 0 when wealth_info is missing, and the resolver's result for
        // that value is used as the icon.
        holder.wealthIcon.setImageResource(WealthTierResolver.resolveWealthTier(wealthClass))
    }

    override fun getItemCount(): Int = members.size

    override fun onViewAttachedToWindow(holder: FamilyMemberListViewHolder) {
        super.onViewAttachedToWindow(holder)
        // adapterPosition can be -1 while an update is pending, so the indices check skips the
        // reload rather than indexing out of range.
        val position = holder.adapterPosition
        if (position in members.indices) {
            val member = members[position]
            val svgaPath = holder.avatar?.tag as? String
            holder.avatar?.showAvatarWithPath(member.avatar_url, svgaPath)
        }
    }

    override fun onViewDetachedFromWindow(holder: FamilyMemberListViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val position = holder.adapterPosition
        if (position in members.indices) {
            // Uses the same position guard, so a holder without a valid position keeps its effect
            // running.
            holder.avatar?.stopAvatarEffect()
        }
    }

    fun setData(newMembers: List<Member>?) {
        // A null list is ignored and the old rows stay, while an empty list clears every row.
        if (newMembers != null) {
            members.clear()
            members.addAll(newMembers)
            notifyDataSetChanged()
        }
    }

    /**
     * Buckets the gap in seconds using integer division: 2700 gives 45 minutes, 5400 gives 1 hour
     * and 200000 gives 2 days. Months count as 30 days, so 2592000 is 1 month. Anything from
     * 15552000 up (180 days) uses the fixed else text. Gaps under 1800 show a fixed text with its
     * own color and background.
     */
    fun bindOnlineStatus(timeDiff: Int, onlineStatusTextView: TextView?) {
        when {
            timeDiff in 0..299 -> {
                // 当前在线
                onlineStatusTextView?.text = "当前在线"
                onlineStatusTextView?.setTextColor(Color.parseColor("#50E3C2"))
                onlineStatusTextView?.setBackgroundResource(DrawableIds.familyCurrentActiveText)
            }

            timeDiff in 300..1799 -> {
                // 刚刚在线
                onlineStatusTextView?.text = "刚刚在线"
                onlineStatusTextView?.setTextColor(Color.parseColor("#50E3C2"))
                onlineStatusTextView?.setBackgroundResource(DrawableIds.familyCurrentActiveText)
            }

            timeDiff in 1800..3599 -> {
                // xx分钟前在线
                val minute = timeDiff / 60
                onlineStatusTextView?.text = "${minute}分钟前在线"
                onlineStatusTextView?.setTextColor(Color.parseColor("#BDBDBD"))
                onlineStatusTextView?.setBackgroundResource(DrawableIds.familyActiveText)
            }

            timeDiff in 3600..86399 -> {
                // xx小时前在线
                val hour = timeDiff / 60 / 60
                onlineStatusTextView?.text = "${hour}小时前在线"
                onlineStatusTextView?.setTextColor(Color.parseColor("#BDBDBD"))
                onlineStatusTextView?.setBackgroundResource(DrawableIds.familyActiveText)
            }

            timeDiff in 86400..2591999 -> {
                // xx天前在线
                val day = timeDiff / 60 / 60 / 24
                onlineStatusTextView?.text = "${day}天前在线"
                onlineStatusTextView?.setTextColor(Color.parseColor("#BDBDBD"))
                onlineStatusTextView?.setBackgroundResource(DrawableIds.familyActiveText)
            }

            timeDiff in 2592000..15551999 -> {
                // xx个月前在线
                val month = timeDiff / 60 / 60 / 24 / 30
                onlineStatusTextView?.text = "${month}个月前在线"
                onlineStatusTextView?.setTextColor(Color.parseColor("#BDBDBD"))
                onlineStatusTextView?.setBackgroundResource(DrawableIds.familyActiveText)
            }

            else -> {
                // 6个月前在线
                onlineStatusTextView?.text = "6个月前在线"
                onlineStatusTextView?.setTextColor(Color.parseColor("#BDBDBD"))
                onlineStatusTextView?.setBackgroundResource(DrawableIds.familyActiveText)
            }
        }
    }

    /**
     * Views are looked up once when the holder is built; each field is typed non-null, so an id
     * missing from the inflated layout fails at construction.
     */
    class FamilyMemberListViewHolder(v: View) : RecyclerView.ViewHolder(v) {
         val avatar: UiKitAvatarView = itemView.findViewById(DranolorApiConstants.avatarId)
         val nameText: TextView = itemView.findViewById(DranolorApiConstants.nameTextId) // 用户昵称
         val acceptBadge: ImageView = itemView.findViewById(DranolorApiConstants.acceptBadgeId)
         val levelText: TextView = itemView.findViewById(DranolorApiConstants.levelTextId) // 用户财富等级
         val wealthIcon: ImageView = itemView.findViewById(DranolorApiConstants.wealthIconId) // 用户富豪等级标识
         val roleText: TextView = itemView.findViewById(DranolorApiConstants.roleTextId) // 角色文本
         val extraText: TextView = itemView.findViewById(DranolorApiConstants.extraTextId)
         val onlineStatusText: TextView = itemView.findViewById(DranolorApiConstants.onlineStatusTextId) // 用户在线状态
         // 家族附加管理角色容器与子视图
         val manageRoleContainer: View = itemView.findViewById(DranolorApiConstants.manageRoleContainerId)
         val manageRoleIcon: ImageView = itemView.findViewById(DranolorApiConstants.manageRoleIconId)
         val manageRoleText: TextView = itemView.findViewById(DranolorApiConstants.manageRoleTextId)
    }

    /**
     * The manage-role row is shown only when the role has both a nonzero icon resource and a
     * non-empty name.
     */
    fun bindManageRole(holder: FamilyMemberListViewHolder, member: Member) {
        val role = FamilyRoles.getEffectiveRole(member)
        val iconRes = FamilyRoles.getManageRoleIcon(role)
        val name = FamilyRoles.getManageRoleName(role)

        val show = iconRes != 0 && !name.isNullOrEmpty()
        if (show) {
            holder.manageRoleContainer.visibility = View.VISIBLE
            holder.manageRoleIcon.setImageResource(iconRes)
            holder.manageRoleText.text = name
        } else {
            // Hiding the container in every other case stops a recycled row from keeping an
            // earlier member's role.
            holder.manageRoleContainer.visibility = View.GONE
        }
    }
}
