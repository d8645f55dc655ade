/*
 * Shows a list of public rooms in a RecyclerView, picking one of two card layouts for each row
 * from the room's mode and show_type. Callers push pages of rooms through updateRooms, which
 * replaces or appends to the shared rooms list and redraws every row. getItemViewType picks a
 * layout, onCreateViewHolder inflates the matching binding, and onBindViewHolder fills it from the
 * room at that position. The effect file name stored on ivSvgaFirst's tag during binding is read
 * back in onViewAttachedToWindow to restart that animation when a recycled row reappears. The
 * action set by setOnItemClickListener receives the room of a clicked row.
 */
package com.cydanix.feature.echo.echo_api.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.DimenUtils
import app.ids.DrawableIds
import imageload.ImageLoader
import app.util.isNullString
import com.cydanix.feature.echo.echo_api.bean.PublicRoomListData
import com.cydanix.feature.echo.echo_api.databinding.ItemAddCpRoomNewBinding
import com.cydanix.feature.echo.echo_api.databinding.ItemFleetRoomNewBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener

class TtZdzRoomListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type values returned by getItemViewType and matched in onCreateViewHolder; any other
     * value falls back to the CP card layout there.
     */
    companion object {
        const val TYPE_EASY_FIND = 1
        const val TYPE_FLEET = 2
    }

    /**
     * Defaults to a no-op, so a click before setOnItemClickListener does nothing; only the latest
     * action set is kept.
     */
    private var onItemClick: (PublicRoomListData) -> Unit = {}
    /**
     * Backing list for every row; it is public and mutable, so changes made outside updateRooms
     * show only after the caller notifies the adapter.
     */
    val rooms: MutableList<PublicRoomListData> = mutableListOf()

    /**
     * With refresh true the list is emptied first; otherwise new rooms are appended after the
     * current ones. Rooms whose id is already present are dropped: with current ids {1, 2} and
     * incoming ids [2, 3], only 3 is appended. Duplicates inside data itself are kept, since
     * existingIds is built once before the filter runs.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateRooms(refresh: Boolean, data: List<PublicRoomListData>) {
        if (refresh) {
            rooms.clear()
        }
        
        val existingIds = rooms.map { it.id }.toHashSet()
        val uniqueNewData = data.filter { !existingIds.contains(it.id) }
        rooms.addAll(uniqueNewData)
        // Rebinds every row rather than reporting only the inserted range, which is why the lint
        // warning is suppressed above.
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(action: (PublicRoomListData) -> Unit) {
        onItemClick = action
    }

    override fun getItemCount(): Int = rooms.size

    /**
     * Mode 24 always gives the CP card; mode 20 gives the fleet card only when show_type is 18 and
     * the CP card otherwise. Any other mode, or a missing room, falls back to the base adapter's
     * value of 0, which onCreateViewHolder also inflates as a CP card.
     */
    override fun getItemViewType(position: Int): Int {
        val roomData = rooms.getOrNull(position)
        return when {
            roomData?.mode == 24 -> TYPE_EASY_FIND
            roomData?.mode == 20 && roomData.show_type != 18 -> TYPE_EASY_FIND
            roomData?.mode == 20 && roomData.show_type == 18 -> TYPE_FLEET
            else -> super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Null when position is out of range; every read below uses safe calls, so a null room
        // binds empty or default views instead of throwing.
        val data: PublicRoomListData? = rooms.getOrNull(position)
        
        // CP 房间样式
        if (holder is ItemCpRoomHolder) {
            // The status animation is started on every bind, so it restarts whenever a row is
            // rebound.
            holder.binding.apply {
                // CP 状态标签
                svgaLiveState.setmLoops(-1)
                svgaLiveState.showEffect("live_status_white.svga")
                // Fewer than two members, including a missing list, selects the idle text, icon,
                // colour and background; two or more selects the paired set.
                val memberCount = data?.member_list?.size ?: 0
                if (memberCount < 2) {
                    tvStatus.text = "空闲中"
                    tvStatus.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.drawableIdStatusIdle, 0, 0, 0)
                    tvStatus.setTextColor(Color.parseColor("#AE48FF"))
                    ivBackground.setImageResource(DrawableIds.drawableIdBgIdle)
                } else {
                    tvStatus.text = "组cp中"
                    tvStatus.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.drawableCpStatus, 0, 0, 0)
                    tvStatus.setTextColor(Color.parseColor("#FF488A"))
                    ivBackground.setImageResource(DrawableIds.drawableIdBgCp)
                }
                
                // 第一位成员
                val firstMember = data?.member_list?.firstOrNull()
                // 第二位成员
                val secondMember = data?.member_list?.getOrNull(1)
                
                // Every view set in one branch is reset in the other, because a recycled holder
                // still shows the previous room's state.
                if (firstMember != null) {
                    ImageLoader.loadImage(ivAvatarFirst, firstMember.avatar_url, isCircle = true)
                    ivAvatarFirst.setPadding(DimenUtils.dp(1), DimenUtils.dp(1), DimenUtils.dp(1), DimenUtils.dp(1))
                    ivAvatarFirst.setBackgroundResource(if (firstMember.isFemale()) DrawableIds.drawableIdAvatarBorderFemale else DrawableIds.drawableIdAvatarBorderMale)
                    tvAgeFirst.visibility = View.VISIBLE
                    tvAgeFirst.setCompoundDrawablesWithIntrinsicBounds(if (firstMember.isFemale()) DrawableIds.drawableIdSexFemale else DrawableIds.drawableIdSexMale, 0, 0, 0)
                    tvAgeFirst.text = firstMember.age.toString()
                    
                    // 第二位成员不存在时显示第一位成员的头像特效
                    if (secondMember == null) {
                        ivSvgaFirst.visibility = View.VISIBLE
                        val effectFile = if (firstMember.isFemale()) "echo_room_list_female_effect.svga" else "echo_room_list_male_effect.svga"
                        // The file name is kept on the view's tag so onViewAttachedToWindow can
                        // replay the same effect after the row is detached and reattached.
                        ivSvgaFirst.tag = effectFile
                        ivSvgaFirst.setmLoops(-1)
                        ivSvgaFirst.showEffect(if (firstMember.isFemale()) "echo_room_list_female_effect.svga" else "echo_room_list_male_effect.svga")
                    } else {
                        ivSvgaFirst.visibility = View.GONE
                        // Clearing the tag stops onViewAttachedToWindow from restarting an effect
                        // left by a room bound earlier to this holder.
                        ivSvgaFirst.tag = null
                    }
                } else {
                    ivAvatarFirst.setImageResource(DrawableIds.drawableIdDefaultAvatar)
                    ivAvatarFirst.setBackgroundResource(0)
                    ivAvatarFirst.setPadding(0, 0, 0, 0)
                    tvAgeFirst.visibility = View.GONE
                    ivSvgaFirst.visibility = View.GONE
                    // Same reset as above for a room with no members: no avatar border, padding,
                    // age or effect remains from the prior binding.
                    ivSvgaFirst.tag = null
                }

                // 第二位成员
                
                if (secondMember != null) {
                    ImageLoader.loadImage(ivAvatarSecond, secondMember.avatar_url, isCircle = true)
                    ivAvatarSecond.setPadding(DimenUtils.dp(1), DimenUtils.dp(1), DimenUtils.dp(1), DimenUtils.dp(1))
                    ivAvatarSecond.setBackgroundResource(if (secondMember.isFemale()) DrawableIds.drawableIdAvatarBorderFemale else DrawableIds.drawableIdAvatarBorderMale)
                    tvAgeSecond.visibility = View.VISIBLE
                    tvAgeSecond.setCompoundDrawablesWithIntrinsicBounds(if (secondMember.isFemale()) DrawableIds.drawableIdSexFemale else DrawableIds.drawableIdSexMale, 0, 0, 0)
                    tvAgeSecond.text = secondMember.age.toString()
                } else {
                    // An empty second seat shows the default avatar only when isFemale() returns
                    // false for the first member; when it returns true, or there is no first
                    // member, the empty-partner image is shown.
                    ivAvatarSecond.setImageResource(if (firstMember?.isFemale() == false) DrawableIds.drawableIdDefaultAvatar else DrawableIds.drawableIdEmptyPartnerAvatar)
                    ivAvatarSecond.setPadding(0, 0, 0, 0)
                    ivAvatarSecond.setBackgroundResource(0)
                    tvAgeSecond.visibility = View.GONE
                }
                
                // 房间标题
                val titleTheme = data?.title_theme ?: ""
                tvTitle.text = titleTheme
                
                // 主持人信息
                val leader = data?.ext?.leader
                // Leader may be null here, so a null URL is passed on to ImageLoader as is.
                ImageLoader.loadImage(ivHostAvatar, leader?.avatar_url, isCircle = true)
                tvHostName.text = "主持：" + (leader?.nickname ?: "")
            }
        }

        // 车队房间样式
        if (holder is ItemFleetRoomHolder) {
            holder.binding.apply {
                // 游戏标签
                val tagId = data?.ext?.game_card?.tag_id
                // Only tag ids 1 and 2 have their own background and icon; any other id, or a null
                // one, uses the default background and removes the tag icon. tvTag is reached
                // through safe calls, so these lines do nothing when the binding has no such view.
                when (tagId) {
                    1 -> {
                        ivBackground.setImageResource(DrawableIds.drawableIdFleetBgTag1)
                        tvTag?.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.drawableIdFleetIconTag1, 0, 0, 0)
                    }
                    2 -> {
                        ivBackground.setImageResource(DrawableIds.drawableIdFleetBgTag2)
                        tvTag?.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.drawableIdFleetIconTag2, 0, 0, 0)
                    }
                    else -> {
                        ivBackground.setImageResource(DrawableIds.drawableIdFleetTagDefault)
                        tvTag?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    }
                }
                val tagName = data?.ext?.game_card?.tag_name
                tvTag?.text = tagName
                
                // 区
                val area = data?.ext?.game_card?.area ?: ""
                tvArea.text = area
                
                // 省份
                val province = data?.ext?.leader?.location?.province
                // The province row is hidden when isNullString rejects the value and shown with
                // that value otherwise, so a stale province never survives a rebind.
                if (isNullString(province)) {
                    tvProvince.visibility = View.GONE
                } else {
                    tvProvince.visibility = View.VISIBLE
                    tvProvince.text = data?.ext?.leader?.location?.province.toString()
                }
                
                // 标题
                tvTitle.text = data?.title_theme ?: ""
                
                // 房主信息
                val leader = data?.ext?.leader
                // leader is read once here and reused for the owner avatar and name at the end of
                // this block, so both places show the same person.
                if (leader != null) {
                    ImageLoader.loadImage(ivLeaderAvatar, leader.avatar_url, isCircle = true)
                    ivLeaderAvatar.setBackgroundResource(DrawableIds.drawableIdAvatarBorder)
                    ivLeaderAvatar.setPadding(DimenUtils.dp(1), DimenUtils.dp(1), DimenUtils.dp(1), DimenUtils.dp(1))
                    tvLeaderAge.visibility = View.VISIBLE
                    // Here sex 1 picks the female icon and any other value picks the male icon,
                    // while the CP card decides through isFemale() instead.
                    tvLeaderAge.setCompoundDrawablesWithIntrinsicBounds(if (leader.sex == 1) DrawableIds.drawableIdSexFemale else DrawableIds.drawableIdSexMale, 0, 0, 0)
                    tvLeaderAge.text = leader.age.toString()
                } else {
                    // The avatar image, border and age are cleared for a room without a leader.
                    ImageLoader.loadImage(ivLeaderAvatar, null, isCircle = true)
                    ivLeaderAvatar.setBackgroundResource(0)
                    ivLeaderAvatar.setPadding(0, 0, 0, 0)
                    tvLeaderAge.visibility = View.GONE
                }
                
                // 成员头像 (1-5号位)
                val member1 = data?.member_list?.getOrNull(0)
                if (member1 != null) {
                    ImageLoader.loadImage(ivMember1, member1.avatar_url, isCircle = true)
                    ivMember1.setBackgroundResource(DrawableIds.drawableIdAvatarBorder)
                    ivMember1.setPadding(DimenUtils.dp(1), DimenUtils.dp(1), DimenUtils.dp(1), DimenUtils.dp(1))
                } else {
                    ivMember1.setBackgroundResource(0)
                    ivMember1.setImageResource(DrawableIds.drawableIdEmptySeat0)
                    ivMember1.setPadding(0, 0, 0, 0)
                }
                val member2 = data?.member_list?.getOrNull(1)
                if (member2 != null) {
                    ImageLoader.loadImage(ivMember2, member2.avatar_url, isCircle = true)
                    ivMember2.setBackgroundResource(DrawableIds.drawableIdAvatarBorder)
                    ivMember2.setPadding(DimenUtils.dp(1), DimenUtils.dp(1), DimenUtils.dp(1), DimenUtils.dp(1))
                } else {
                    ivMember2.setBackgroundResource(0)
                    ivMember2.setImageResource(DrawableIds.drawableIdEmptySeat1)
                    ivMember2.setPadding(0, 0, 0, 0)
                }
                val member3 = data?.member_list?.getOrNull(2)
                if (member3 != null) {
                    ImageLoader.loadImage(ivMember3, member3.avatar_url, isCircle = true)
                    ivMember3.setBackgroundResource(DrawableIds.drawableIdAvatarBorder)
                    ivMember3.setPadding(DimenUtils.dp(1), DimenUtils.dp(1), DimenUtils.dp(1), DimenUtils.dp(1))
                } else {
                    ivMember3.setBackgroundResource(0)
                    ivMember3.setImageResource(DrawableIds.drawableIdEmptySeat2)
                    ivMember3.setPadding(0, 0, 0, 0)
                }
                val member4 = data?.member_list?.getOrNull(3)
                if (member4 != null) {
                    ImageLoader.loadImage(ivMember4, member4.avatar_url, isCircle = true)
                    ivMember4.setBackgroundResource(DrawableIds.drawableIdAvatarBorder)
                    ivMember4.setPadding(DimenUtils.dp(1), DimenUtils.dp(1), DimenUtils.dp(1), DimenUtils.dp(1))
                } else {
                    ivMember4.setBackgroundResource(0)
                    ivMember4.setImageResource(DrawableIds.drawableIdEmptySeat3)
                    ivMember4.setPadding(0, 0, 0, 0)
                }
                val member5 = data?.member_list?.getOrNull(4)
                if (member5 != null) {
                    ImageLoader.loadImage(ivMember5, member5.avatar_url, isCircle = true)
                    ivMember5.setBackgroundResource(DrawableIds.drawableIdAvatarBorder)
                    ivMember5.setPadding(DimenUtils.dp(1), DimenUtils.dp(1), DimenUtils.dp(1), DimenUtils.dp(1))
                } else {
                    ivMember5.setBackgroundResource(0)
                    ivMember5.setImageResource(DrawableIds.drawableIdEmptySeat4)
                    ivMember5.setPadding(0, 0, 0, 0)
                }

                // 房主头像
                ImageLoader.loadImage(ivOwnerAvatar, leader?.avatar_url, isCircle = true)

                // 房主昵称
                tvOwnerName.text = "房主：" + (leader?.nickname ?: "")

            }
        }
        
        // A new listener is set on each bind, so the click reports the room captured for this
        // binding; if rooms changes without a rebind, the old room is still reported. A null room
        // triggers no callback.
        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                data?.let { this@TtZdzRoomListAdapter.onItemClick(it) }
            }
        })

    }

    // CP 房间样式 Holder
    class ItemCpRoomHolder(mBinding: ItemAddCpRoomNewBinding) : RecyclerView.ViewHolder(mBinding.root) {
        /**
         * Exposes the inflated binding so onBindViewHolder and onViewAttachedToWindow can reach
         * its views.
         */
        val binding: ItemAddCpRoomNewBinding = mBinding
    }

    // 车队房间样式 Holder
    class ItemFleetRoomHolder(mBinding: ItemFleetRoomNewBinding) : RecyclerView.ViewHolder(mBinding.root) {
        val binding: ItemFleetRoomNewBinding = mBinding
    }

    /**
     * Unknown view types, including the base value 0, inflate the CP layout to match the fallback
     * in getItemViewType. Views are inflated without attaching to parent because RecyclerView
     * attaches them itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_EASY_FIND -> {
                val binding = ItemAddCpRoomNewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ItemCpRoomHolder(binding)
            }
            TYPE_FLEET -> {
                val binding = ItemFleetRoomNewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ItemFleetRoomHolder(binding)
            }
            else -> {
                val binding = ItemAddCpRoomNewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ItemCpRoomHolder(binding)
            }
        }
    }
    
    /**
     * 当 ViewHolder 重新附加到 Window 时恢复 SVGA 动画
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // Only CP holders carry an effect tag; fleet holders are left as they are. A null or
        // non-String tag, or one that isNullString rejects, restarts nothing.
        super.onViewAttachedToWindow(holder)
        // 恢复第一位成员头像的 SVGA 动画
        if (holder is ItemCpRoomHolder) {
            val tag = holder.binding.ivSvgaFirst.tag as? String
            val effectFile = tag
            if (!isNullString(effectFile)) {
                holder.binding.ivSvgaFirst.setmLoops(-1)
                // effectFile has already passed the check above, so the empty-string fallback only
                // satisfies the nullable type.
                holder.binding.ivSvgaFirst.showEffect(effectFile ?: "")
            }
        }
    }
}
