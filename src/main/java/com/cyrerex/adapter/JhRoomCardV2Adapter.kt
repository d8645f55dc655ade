/*
 * Binds public room data into card rows of a RecyclerView list. Each card shows a type label, an
 * optional same-city tag, a cover, a title and up to five online avatars. onBindViewHolder runs
 * the bind helpers in turn for one room, then sets a click handler that passes that room to the
 * PartyRoomCallback given through setListener. Rooms are held in one list that setData replaces
 * and addData extends, each notifying the RecyclerView. getLabel picks the label text and
 * background, and uses isOneGuestMissing for mining rooms.
 */
package com.cyrerex.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.echo.echo_api.adapter.ILeagueRoomListAdapter
import com.cydanix.feature.echo.echo_api.adapter.PartyRoomCallback
import com.cydanix.feature.echo.echo_api.bean.PublicRoomListData
import com.daltavia.core.common.listeners.NoDoubleClickListener
import cyvanex.ConfigManager
import imageload.ImageLoader
import res.R
import app.session2.MemberSession
import app.util.isNullString

class JhRoomCardV2Adapter : ILeagueRoomListAdapter() {

    private val rooms = ArrayList<PublicRoomListData>()

    private var listener: PartyRoomCallback? = null

    /**
     * Read once when the adapter is created, and bindSameCity relies on it, so the member seen is
     * the one current at construction time.
     */
    val currentMember: Member = MemberSession.manager().currentMember()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.jh_item_room_card_v2, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as ViewHolder
        // An out-of-range position returns early and leaves the holder's previous content on
        // screen.
        val data = rooms.getOrNull(position) ?: return

        bindTag(holder, data)
        bindSameCity(holder, data)
        bindCover(holder, data)
        holder.title.text = data.title_theme ?: ""
        bindOnlineAvatars(holder, data)

        // The listener is reattached on every bind so it captures this position's room, not a room
        // from an earlier bind of the recycled holder.
        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                listener?.onRoomClick(data)
            }
        })
    }

    fun bindTag(holder: ViewHolder, data: PublicRoomListData) {
        val label = getLabel(data)
        if (label == null) {
            holder.tag.visibility = View.GONE
            return
        }
        holder.tag.visibility = View.VISIBLE
        holder.tag.text = label.first
        holder.tag.setBackgroundResource(label.second)
    }

    // The same-city tag is only shown to non-female members when the AB switch is on.
    fun bindSameCity(holder: ViewHolder, data: PublicRoomListData) {
        // Config is fetched on every bind, and a null config or a missing switch counts as off.
        val config = ConfigManager.getModuleConfigLive().get() as AppConfiguration?
        val isEnabled = config?.tt_ab_switch?.same_city_switch ?: false
        val visible = isEnabled && !currentMember.isFemale() && data.ext?.same_city == true
        holder.sameCityTag.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun bindCover(holder: ViewHolder, data: PublicRoomListData) {
        // The elvis applies to the else branch only: cover_url is used unless isNullString flags
        // it, then the leader's avatar, then background_url if that avatar is null.
        val url = if (!data.cover_url.isNullString()) data.cover_url else data.ext?.leader?.avatar_url ?: data.background_url
        ImageLoader.load(holder.cover, url, R.drawable.jh_bg_placeholder, false)
    }

    fun bindOnlineAvatars(holder: ViewHolder, data: PublicRoomListData) {
        // All five slots are hidden first because holders are reused; a room with 2 avatars bound
        // after one with 5 would otherwise keep the last 3 visible.
        holder.avatarViews.forEach { it.visibility = View.GONE }
        // getOrNull drops entries past the fifth slot, so a list of 7 URLs shows 5.
        data.online_avatar_list?.forEachIndexed { index, url ->
            holder.avatarViews.getOrNull(index)?.apply {
                visibility = View.VISIBLE
                ImageLoader.load(this, url, R.drawable.jh_ic_avatar_placeholder, true)
            }
        }
        holder.onlineCount.text = "${data.live_count ?: 0}人在线"
    }

    /**
     * show_type is checked before mode, so a fishing or mining room gets its own label whatever
     * its mode; a null result makes bindTag hide the tag.
     */
    fun getLabel(data: PublicRoomListData): Pair<String, Int>? = when (data.show_type) {
        DranoLorRoom.SHOW_TYPE_JH_FISHING -> Pair(if (data.ext?.need_one_player == true) "双人垂钓-二缺一" else "双人垂钓", R.drawable.jh_bg_label_fishing)
        DranoLorRoom.SHOW_TYPE_JH_MINING -> Pair(if (isOneGuestMissing(data)) "双人挖挖乐-二缺一" else "双人挖挖乐", R.drawable.jh_bg_label_wawale)
        else -> when (data.mode) {
            DranoLorRoom.ROOM_MODE_KTV_PARTY -> Pair("一起KTV", R.drawable.jh_bg_label_daiKTV)
            // A tag_name of "A" gives "组队开黑-A"; when isNullString flags tag_name, the plain label
            // is used.
            DranoLorRoom.ROOM_MODE_P6_BLACK_ROOM -> data.ext?.game_card?.tag_name.let { if (!it.isNullString()) Pair("组队开黑-$it", R.drawable.jh_bg_label_true) else Pair("组队开黑", R.drawable.jh_bg_label_true) }
            DranoLorRoom.ROOM_MODE_THREE -> Pair("找密友", R.drawable.jh_bg_label_findMateFriend)
            else -> null
        }
    }

    // True when exactly one of the two guest seats is taken.
    fun isOneGuestMissing(data: PublicRoomListData): Boolean {
        if (data.show_type == DranoLorRoom.SHOW_TYPE_JH_MINING) {
            val male = (data.ext?.guest_male?.member_id ?: 0)
            val female = (data.ext?.guest_female?.member_id ?: 0)
            // With male 8 and female 0 this is false != true, so true; both 0 or both set gives
            // false.
            return (male == 0) != (female == 0)
        }
        // Any other show type is never counted as missing a guest.
        return false
    }

    override fun getItemCount() = rooms.size

    /**
     * Returns the backing list itself, so changes made through it skip the notify calls below.
     */
    override fun getItems() = rooms

    override fun setData(data: List<PublicRoomListData>?) {
        // A null list leaves the current rooms untouched.
        if (data != null) {
            rooms.clear()
            rooms.addAll(data)
            notifyDataSetChanged()
        }
    }

    override fun addData(data: List<PublicRoomListData>?) {
        if (data != null) {
            val size = rooms.size
            rooms.addAll(data)
            if (data.isNotEmpty()) {
                // The old size is the first new position: 10 rooms plus 5 inserts positions 10 to
                // 14, and an empty batch sends no notification.
                notifyItemRangeInserted(size, data.size)
            }
        }
    }

    override fun setListener(listener: PartyRoomCallback?) {
        this.listener = listener
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cover: ShapeableImageView = itemView.findViewById(R.id.ivCover)
        val tag: TextView = itemView.findViewById(R.id.tvGameTag)
        val sameCityTag: TextView = itemView.findViewById(R.id.tvSameCityTag)
        val title: TextView = itemView.findViewById(R.id.tvRoomTitle)
        val onlineCount: TextView = itemView.findViewById(R.id.tvOnline)
        /**
         * Exactly five avatar slots, which caps how many avatars bindOnlineAvatars can show.
         */
        val avatarViews: List<ImageView> = listOf(
            itemView.findViewById<ImageView>(R.id.ivAvatar0),
            itemView.findViewById<ImageView>(R.id.ivAvatar1),
            itemView.findViewById<ImageView>(R.id.ivAvatar2),
            itemView.findViewById<ImageView>(R.id.ivAvatar3),
            itemView.findViewById<ImageView>(R.id.ivAvatar4),
        )
    }
}
