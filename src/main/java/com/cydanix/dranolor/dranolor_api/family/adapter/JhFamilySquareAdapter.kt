/*
 * Adapter for a RecyclerView list of family room cards, with an optional own-family card pinned
 * first and matched rooms after it. setRooms replaces the list and records whether an own family
 * exists; appendRooms adds pages of rooms without repeats, and markApplied flags one room as
 * applied. onBindViewHolder fills each card through the bind helpers. bindActionButton picks the
 * button from the card's isSelf flag, the shared hasSelfRoom flag and the applied state, and sends
 * clicks to the listener passed to setListener.
 */
package com.cydanix.dranolor.dranolor_api.family.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import imageload.ImageLoader
import app.util.isNullString
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.ItemJhFamilySquareBinding
import family.FamilyRoles
import family.StringSetHolder
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.daltavia.core.common.listeners.NoDoubleClickListener

/**
 * 家族广场 列表适配器
 */
class JhFamilySquareAdapter : RecyclerView.Adapter<JhFamilySquareAdapter.VH>() {

    /**
     * One list row; isSelf is true only for the own-family card that setRooms puts at index 0.
     */
    data class Item(
        val room: DranoLorRoom,
        val isSelf: Boolean,
    )

    /**
     * Callbacks for card and button taps; bindActionButton decides which one a given button calls.
     */
    interface OnRoomActionListener {
        /** 点击卡片 */
        fun onRoomClick(room: DranoLorRoom)

        /** 点击自己家族卡片的"进入家族"按钮 */
        fun onEnterFamily(room: DranoLorRoom)

        /** 点击"申请加入"/"立即加入" */
        fun onApplyJoin(room: DranoLorRoom)

        /** 已有家族时点击其它家族卡片的"申请加入" */
        fun onSelfApply()
    }

    /**
     * Rows in display order; the adapter position is the index into this list.
     */
    private val items = ArrayList<Item>()
    /**
     * Only setRooms changes this. While it is true, every non-self card shows the button that
     * calls onSelfApply instead of onApplyJoin.
     */
    private var hasSelfRoom = false
    /**
     * Held as null until setListener is called; taps before then do nothing because every call
     * uses a safe call.
     */
    private var listener: OnRoomActionListener? = null

    fun setListener(listener: OnRoomActionListener?) {
        this.listener = listener
    }

    /** 设置自己的家族在首位，后续为匹配列表 */
    @SuppressLint("NotifyDataSetChanged")
    fun setRooms(selfRoom: DranoLorRoom?, matchRooms: List<DranoLorRoom>?) {
        // The flag is reset too, so a call with a null selfRoom clears any earlier own-family
        // state.
        items.clear()
        hasSelfRoom = false
        if (selfRoom != null) {
            items.add(Item(selfRoom, isSelf = true))
            hasSelfRoom = true
        }
        // Matched rooms with the own family's id are skipped, so it is not listed twice. Example:
        // self id A and matches [A, B] give rows [A as self, B].
        matchRooms?.forEach { room ->
            if (selfRoom != null && room.id == selfRoom.id) return@forEach
            items.add(Item(room, isSelf = false))
        }
        notifyDataSetChanged()
    }

    /**
     * 追加数据到列表末尾。
     * 只追加列表中不存在的新家族（按 roomId 去重）。
     */
    @SuppressLint("NotifyDataSetChanged")
    fun appendRooms(matchRooms: List<DranoLorRoom>?) {
        if (matchRooms.isNullOrEmpty()) return
        // Ids of rows already in the list. New ids are added to this set inside the loop, so a
        // repeat within the same batch is also dropped. Rooms with a null id are never appended.
        val existingIds = items.mapNotNull { it.room.id }.toHashSet()
        matchRooms.forEach { room ->
            val roomId = room.id ?: return@forEach
            if (roomId in existingIds) return@forEach
            items.add(Item(room, isSelf = false))
            existingIds.add(roomId)
        }
        notifyDataSetChanged()
    }

    /** 标记某个 roomId 已申请（同步到 DranoLorRoom + 本地 UI） */
    @SuppressLint("NotifyDataSetChanged")
    fun markApplied(roomId: String?) {
        // An unknown roomId still refreshes the whole list, but no room is changed.
        if (roomId.isNullOrEmpty()) return
        val item = items.find { it.room.id == roomId }
        if (item != null) {
            val room = item.room
            val ext = room.ext
            // request_join_id is set only when ext exists, while has_apply_join is set in both
            // cases, so isApplying returns true either way.
            ext?.request_join_id = 1
            room.has_apply_join = true
        }
        notifyDataSetChanged()
    }

    /** 判定某个 room 是否已经申请过：本地 ext + 后端 has_apply_join + StringSetHolder 三个来源任一为真即为已申请 */
    private fun isApplying(room: DranoLorRoom): Boolean {
        // The room counts as applied if any one source says so, so a result from the server and a
        // local mark both turn the button into the applied state.
        val ext = room.ext
        return (ext?.request_join_id ?: 0) > 0 ||
                StringSetHolder.entries.contains(room.id) ||
                room.has_apply_join
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val inflater = LayoutInflater.from(parent.context)
        return VH(ItemJhFamilySquareBinding.inflate(inflater, parent, false))
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: VH, position: Int) {
        // Returns without binding if the position is out of range, which leaves the recycled views
        // as they were.
        val item = items.getOrNull(position) ?: return
        val room = item.room
        val b = holder.binding

        // 家族头像
        ImageLoader.loadImage(b.ivAvatar, room.family_avatar_url)

        // 标题（title_theme）
        b.tvTitle.text = room.title_theme.orEmpty()

        // 家族简介
        b.tvSlogan.text = if (room.slogan.isNullString()) "欢迎加入家族，一起来玩吧~" else room.slogan

        // 等级角标（family_grade.grade，无则默认 1 级）
        val familyLevel = room.ext?.family_grade?.grade ?: 1
        // A room with no grade data gets the icon for level 1.
        b.ivLevel.setImageResource(FamilyRoles.getLevelIconRes(familyLevel))

        // 家族经验（cur_empirical，0 或空则隐藏）
        bindFamilyExp(b, room)

        // relation_tags 关系标签
        bindRelationTags(b, room)

        // 在线头像 + 人气数（live_count）
        bindOnlineAvatars(b, room)

        // 底部：人数 / 今日餐厅排行 / 游戏卡片标签
        bindMemberAndRank(b, room)

        // 动作按钮
        bindActionButton(b, item)

        // The click listener is set again on every bind, because a recycled view still holds the
        // previous room's listener.
        b.root.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                listener?.onRoomClick(room)
            }
        })
    }

    /** 家族经验 cur_empirical；值 > 0 才展示 */
    private fun bindFamilyExp(b: ItemJhFamilySquareBinding, room: DranoLorRoom) {
        val ext = room.ext
        // A missing grade or a value of 0 or less hides the experience row.
        val exp = ext?.family_grade?.cur_empirical ?: 0
        if (exp > 0) {
            b.llExp.visibility = View.VISIBLE
            b.tvExp.text = formatCount(exp)
        } else {
            b.llExp.visibility = View.GONE
        }
    }

    /** relation_tags 关系标签，以 " · " 拼接，空白标签忽略 */
    private fun bindRelationTags(b: ItemJhFamilySquareBinding, room: DranoLorRoom) {
        val tags = room.relation_tags
        // Tags with null or blank text are dropped before joining. If none are left, the row is
        // hidden rather than left empty.
        val texts = tags?.mapNotNull { t ->
            val s = t.text
            if (s.isNullOrBlank()) null else s
        }
        if (texts.isNullOrEmpty()) {
            b.llRelationTags.visibility = View.GONE
            return
        }
        b.llRelationTags.visibility = View.VISIBLE
        b.tvRelationTags.text = texts.joinToString(separator = " · ")
    }

    /** online_avatar_list 在线头像列表 + live_count 人气数 */
    private fun bindOnlineAvatars(b: ItemJhFamilySquareBinding, room: DranoLorRoom) {
        val avatarImgs = listOf(b.ivOnlineAvatar1, b.ivOnlineAvatar2, b.ivOnlineAvatar3, b.ivOnlineAvatar4)
        // Everything is hidden first, because a recycled holder may still show avatars or a count
        // from another room.
        for (iv in avatarImgs) iv.visibility = View.GONE
        b.tvLiveCount.visibility = View.GONE

        // online_avatar_list：空白字符串不算
        val liveAvatars: List<String> = room.online_avatar_list
            ?.filterNotNull()
            ?.filter { it.isNotBlank() }
            ?: emptyList()
        // A null live_count is treated as 0. The row is shown if either avatars or a positive
        // count exist.
        val liveCount = room.live_count ?: 0

        // 隐藏条件：avatar_list 和 live_count 都为空/0 → 整条隐藏（不显示人气数）
        if (liveAvatars.isEmpty() && liveCount <= 0) {
            b.llOnline.visibility = View.GONE
            return
        }
        b.llOnline.visibility = View.VISIBLE

        // At most four avatars are shown, one per image view. Example: six URLs fill all four
        // slots and the other two are ignored.
        val visibleAvatars = liveAvatars.take(avatarImgs.size)
        visibleAvatars.forEachIndexed { index, url ->
            val img = avatarImgs[index]
            img.visibility = View.VISIBLE
            ImageLoader.loadImage(img, url, asCircle = true)
        }

        // live_count > 0 才显示人数
        if (liveCount > 0) {
            b.tvLiveCount.visibility = View.VISIBLE
            // Counts are capped in the display. Example: 150 shows "99+", while 42 shows "42".
            b.tvLiveCount.text = if (liveCount > 99) "99+" else liveCount.toString()
        }
    }

    /** 服务器直传 cur_member_count / up_member_count */
    @SuppressLint("SetTextI18n")
    private fun bindMemberAndRank(b: ItemJhFamilySquareBinding, room: DranoLorRoom) {
        val ext = room.ext
        val grade = ext?.family_grade
        val current = grade?.cur_member_count ?: 0
        val max = grade?.up_member_count ?: 0
        // A room without grade data shows "0/0".
        b.tvMemberCount.text = "$current/$max"

        // 今日餐厅排行：restaurant_rank
        val rank = room.restaurant_rank
        // A rank of 0 or less hides the rank row.
        if (rank > 0) {
            b.llRestaurantRank.visibility = View.VISIBLE
            b.tvRestaurantRank.text = "今日餐厅NO.$rank"
        } else {
            b.llRestaurantRank.visibility = View.GONE
        }

        // 游戏卡片标签：game_card.sub_tags[0].tags[0].name
        val boss = ext?.game_card?.sub_tags?.getOrNull(0)?.tags?.getOrNull(0)?.name
        // Only the first tag of the first sub_tags group is read. Any missing level in that path,
        // or a blank name, hides the tag row.
        if (boss.isNullOrBlank()) {
            b.llGameTag.visibility = View.GONE
        } else {
            b.llGameTag.visibility = View.VISIBLE
            b.tvGameTag.text = boss
        }
    }

    private fun bindActionButton(b: ItemJhFamilySquareBinding, item: Item) {
        val room = item.room
        // The branches are checked in order: own card, then the user already has a family, then
        // applied, then joinable. The first match returns.
        if (item.isSelf) {
            b.tvAction.text = "进入家族"
            b.tvAction.setBackgroundResource(R.drawable.enter_family_button_bg)
            b.tvAction.alpha = 1f
            b.tvAction.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    listener?.onEnterFamily(room)
                }
            })
            return
        }

        // 用户已有自己家族时：其它家族卡片显示"申请加入"，点击走 onSelfApply
        if (hasSelfRoom) {
            b.tvAction.text = "申请加入"
            b.tvAction.setBackgroundResource(R.drawable.applied_button_bg)
            b.tvAction.alpha = 1f
            b.tvAction.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    listener?.onSelfApply()
                }
            })
            return
        }

        // 用户无家族时：
        // 1. 优先：任意来源（本地 request_join_id / StringSetHolder / 后端 has_apply_join）已申请则按钮态显示"已申请"
        // 2. 其次：family_join_limit == -1 显示"立即加入"
        // 3. 否则显示默认"申请加入"
        if (isApplying(room)) {
            b.tvAction.text = "已申请"
            b.tvAction.setBackgroundResource(R.drawable.applied_button_bg)
            // The listener is cleared so that an applied card cannot call onApplyJoin again,
            // including through a listener left over from recycling.
            b.tvAction.setOnClickListener(null)
            return
        }
        // Only a limit of exactly -1 shows the instant-join text. Both texts call the same
        // onApplyJoin.
        val isInstant = room.family_join_limit == -1
        b.tvAction.text = if (isInstant) "立即加入" else "申请加入"
        b.tvAction.setBackgroundResource(R.drawable.join_button_bg)
        b.tvAction.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                listener?.onApplyJoin(room)
            }
        })
    }

    /**
     * Values under 10000 are shown as plain integers. From 10000 up, the value is divided by 10000
     * and shown with one decimal and a w suffix. Example: 15000 becomes "1.5w".
     */
    private fun formatCount(count: Int): String {
        return if (count < 10000) {
            count.toString()
        } else {
            // Floating-point division keeps the fraction for the one-decimal format. Integer
            // division would turn 15000 into 1.
            val 万 = count / 10000.0
            String.format("%.1fw", 万)
        }
    }

    class VH(val binding: ItemJhFamilySquareBinding) : RecyclerView.ViewHolder(binding.root)
}
