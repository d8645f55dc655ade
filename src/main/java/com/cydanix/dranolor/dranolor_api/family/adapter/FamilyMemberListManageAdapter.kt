/*
 * Turns a list of family categories into one flat list of rows, each category title followed by
 * its members, and shows them with two kinds of view holder. setData rebuilds the rows through
 * flattenCategories and refreshes the whole list. getItemViewType chooses the layout by whether a
 * row holds a member. Member rows show the avatar, role label, wealth level, online status and
 * weekly contribution, and pass avatar and badge taps to the listener given to setListener. The
 * attach and detach hooks reload the avatar from the default path kept in its tag during binding,
 * and stop its effect.
 */
package com.cydanix.dranolor.dranolor_api.family.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.kit.dpToPx
import app.wealth.WealthTierResolver
import com.cydanix.core.common.data.member.Member
import app.ids.DrawableIds
import com.cydanix.dranolor.dranolor_api.DranolorApiConstants
import app.ids.LayoutIds
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCategoryItem
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.view.UiKitAvatarView
import assets.AssetUtils
import family.FamilyRoles
import app.clock.Clock
import app.kit.ParseUtils

/**
 * 家族成员管理页 RecyclerView Adapter。
 *
 * 将分类列表展开为"分类标题 + 该分类下成员"的扁平列表。
 */
class FamilyMemberListManageAdapter(
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * onCreateViewHolder inflates the title layout only for TYPE_TITLE; every other view type gets
     * the member layout.
     */
    companion object {
        private const val TYPE_TITLE = 1
        private const val TYPE_MEMBER = 2
    }

    /**
     * Rows in display order. Only flattenCategories writes them; binding and the attach and detach
     * hooks read them by adapter position.
     */
    private val items = mutableListOf<MemberListItem>()
    /**
     * Stays null until setListener is called; until then, taps are dropped by the safe calls.
     */
    private var listener: OnMemberActionListener? = null

    /**
     * Every row copies its category's name, counts and manage role, so a member row can still read
     * the category role. A null member marks a title row.
     */
    class MemberListItem(
        var name: String? = null,
        var upRoleCount: Int? = 0,
        var curRoleCount: Int? = 0,
        var role: Int? = 0,
        var member: Member? = null
    )

    fun setListener(listener: OnMemberActionListener) {
        this.listener = listener
    }

    /**
     * A null list keeps the current rows and skips the refresh. An empty list clears every row and
     * notifies.
     */
    fun setData(categories: List<FamilyCategoryItem>?) {
        categories?.let {
            flattenCategories(it)
            notifyDataSetChanged()
        }
    }

    /**
     * Example: category A with two members and category B with none give four rows: A title, A
     * member, A member, B title.
     */
    private fun flattenCategories(categories: List<FamilyCategoryItem>) {
        items.clear()
        for (category in categories) {
            items.add(
                MemberListItem(
                    name = category.name,
                    upRoleCount = category.up_role_count,
                    curRoleCount = category.cur_role_count,
                    role = category.family_manage_role,
                    member = null
                )
            )
            // When member_list is null, the category adds only its title row.
            category.member_list?.forEach { member ->
                items.add(
                    MemberListItem(
                        name = category.name,
                        upRoleCount = category.up_role_count,
                        curRoleCount = category.cur_role_count,
                        role = category.family_manage_role,
                        member = member
                    )
                )
            }
        }
    }

    /**
     * A row without a member and with a null or empty name falls back to TYPE_MEMBER. It is then
     * bound as a member row with a null member, so every field shows its default.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return if (item.member != null) TYPE_MEMBER
        else if (!item.name.isNullOrEmpty()) TYPE_TITLE
        else TYPE_MEMBER
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_TITLE) {
            val view = LayoutInflater.from(parent.context)
                .inflate(LayoutIds.family_member_manage_title_item, parent, false)
            TitleViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(LayoutIds.family_member_manage_item, parent, false)
            FamilyMemberListManageViewHolder(view)
        }
    }

    /**
     * Chooses the binding by holder class, so each branch matches the layout that
     * onCreateViewHolder inflated.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is TitleViewHolder -> {
                holder.icon.setImageResource(getRoleIcon(item.role))
                holder.nameView.text = item.name
                holder.countView.text = formatCount(item.curRoleCount, item.upRoleCount)
                // Category role 4 hides the count here, and it also hides the badge on member
                // rows.
                holder.countView.visibility = if (item.role == 4) View.GONE else View.VISIBLE
            }
            is FamilyMemberListManageViewHolder -> {
                val member = item.member
                holder.avatar.setPadding(dpToPx(0), dpToPx(0))
                holder.avatar.setMargin(dpToPx(10), 0)
                holder.avatar.showStaticAvatarAsDefault(true)
                // The fallback avatar path comes from the member's brand svga_name. It is also
                // saved as the avatar's tag so that onViewAttachedToWindow can reuse it.
                val defaultAvatar = AssetUtils.getAvatarPath(holder.itemView.context, member?.brand?.svga_name)
                holder.avatar.showAvatarWithPath(member?.avatar_url, defaultAvatar)
                holder.avatar.setTag(defaultAvatar)
                // NoDoubleClickListener filters out repeated taps. The member captured at bind
                // time is passed to onAvatarClick.
                holder.avatar.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(view: View) {
                        listener?.onAvatarClick(member)
                    }
                })



                // Role 0 is used when the member or its family_role is missing. A null or empty
                // label hides the view.
                val roleLabelText = FamilyRoles.getRoleLabel(member?.family_role ?: 0)
                holder.roleLabel.text = roleLabelText ?: ""
                holder.roleLabel.visibility = if (roleLabelText.isNullOrEmpty()) View.GONE else View.VISIBLE

                holder.nicknameView.text = member?.nickname

                // 财富等级
                val wealthLv = member?.wealth_info?.wealth_lv ?: 0
                val wealthClass = member?.wealth_info?.wealth_class ?: 0
                // When wealth info is missing, the row shows "Lv.0" and the tier is resolved for
                // class 0.
                holder.levelView.text = "Lv.$wealthLv"
                holder.wealthIcon.setImageResource(WealthTierResolver.resolveWealthTier(wealthClass))

                // 在线状态：距上次活跃的秒数
                val nowSeconds = Clock.nowMillis() / 1000
                // A missing active_at counts as 0. The interval then equals the current epoch
                // seconds and falls into the "6个月前在线" branch.
                val lastActiveSeconds = member?.active_at?.let { ParseUtils.parseToLong(it) } ?: 0L
                val interval = (nowSeconds - lastActiveSeconds).toInt()
                bindActiveStatus(interval, holder.statusView)

                // 周贡献值
                holder.contributionView.text = "${member?.week_contribution ?: 0}"

                // 角色徽章
                holder.badgeIcon.setOnClickListener { view ->
                    listener?.onMemberClick(member)
                }
                // Uses the category role carried on the row, not the member's own family_role.
                holder.badgeIcon.visibility = if (item.role == 4) View.GONE else View.VISIBLE



            }
        }
    }

    /**
     * Reloads the avatar whenever a recycled view comes back on screen. The bounds check skips
     * NO_POSITION (-1) and rows that have since been removed.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val position = holder.adapterPosition
        if (position >= 0 && position < items.size) {
            val item = items[position]
            if (holder is FamilyMemberListManageViewHolder) {
                val defaultAvatar = holder.avatar.getTag() as? String
                holder.avatar.showAvatarWithPath(item.member?.avatar_url, defaultAvatar)
            }
        }
    }

    /**
     * Stops the avatar effect when the row leaves the screen. The same position check applies
     * before the holder type is tested.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val position = holder.adapterPosition
        if (position >= 0 && position < items.size) {
            if (holder is FamilyMemberListManageViewHolder) {
                holder.avatar.stopAvatarEffect()
            }
        }
    }

    /** 人数显示格式：有上限时为 "(cur/up)"，否则为 "(cur)" */
    private fun formatCount(curCount: Int?, upCount: Int?): String {
        // Example: cur 12 with up 20 gives "(12/20)". When up is null or 0, the result is just
        // "(12)".
        val cur = curCount ?: 0
        val up = upCount ?: 0
        return if (up > 0) "($cur/$up)" else "($cur)"
    }

    /** 分类标题的角色图标 */
    private fun getRoleIcon(role: Int?): Int = when (role) {
        // Only roles 4, 6, 17 and 18 have their own icon; any other role, or null, gets the
        // default.
        4 -> DrawableIds.ic_family_role_4
        6 -> DrawableIds.ic_family_role_6
        17 -> DrawableIds.ic_family_role_17
        18 -> DrawableIds.ic_family_role_18
        else -> DrawableIds.ic_family_role_default
    }

    /** 按距上次活跃的秒数显示在线状态；半小时内视为在线样式 */
    private fun bindActiveStatus(interval: Int, view: TextView?) {
        // "recent" covers 0 to 1799 seconds and sets the text color and background below. A
        // negative interval, when active_at is in the future, is not recent and shows the
        // six-month text.
        val recent = interval in 0 until 1800
        // Example: 2000 seconds gives "33分钟前在线", 5400 gives "1小时前在线", and 200000 gives "2天前在线".
        // Months are counted as 30 days.
        view?.text = when (interval) {
            in 0 until 300 -> "当前在线"
            in 300 until 1800 -> "刚刚在线"
            in 1800 until 3600 -> "${interval / 60}分钟前在线"
            in 3600 until 86400 -> "${interval / 60 / 60}小时前在线"
            in 86400 until 2592000 -> "${interval / 60 / 60 / 24}天前在线"
            in 2592000 until 15552000 -> "${interval / 60 / 60 / 24 / 30}个月前在线"
            else -> "6个月前在线"
        }
        view?.setTextColor(Color.parseColor(if (recent) "#50E3C2" else "#BDBDBD"))
        view?.setBackgroundResource(if (recent) DrawableIds.bg_status_online else DrawableIds.bg_status_offline)
    }

    /**
     * Looks up the title row's views once, when the holder is created, so binding can reuse them.
     */
    class TitleViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val icon: ImageView = v.findViewById(DranolorApiConstants.iv_role_icon)
        val nameView: TextView = v.findViewById(DranolorApiConstants.tv_title_name)
        val countView: TextView = v.findViewById(DranolorApiConstants.tv_count)
    }

    /**
     * Each view is looked up once per holder. If a layout lacks one of these ids, the non-null
     * field will fail when the holder is created.
     */
    class FamilyMemberListManageViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val avatar: UiKitAvatarView = v.findViewById(DranolorApiConstants.iv_avatar)
        val roleLabel: TextView = v.findViewById(DranolorApiConstants.tv_role_label)
        val nicknameView: TextView = v.findViewById(DranolorApiConstants.tv_nickname)
        val levelView: TextView = v.findViewById(DranolorApiConstants.tv_level)
        val wealthIcon: ImageView = v.findViewById(DranolorApiConstants.iv_wealth)
        val contributionView: TextView = v.findViewById(DranolorApiConstants.tv_contribution)
        val badgeIcon: ImageView = v.findViewById(DranolorApiConstants.iv_badge)
        val statusView: TextView = v.findViewById(DranolorApiConstants.tv_status)
    }

    /**
     * Both callbacks can receive a null member when a member row was built without one.
     */
    interface OnMemberActionListener {
        fun onMemberClick(member: Member?)
        fun onAvatarClick(member: Member?)
    }
}
