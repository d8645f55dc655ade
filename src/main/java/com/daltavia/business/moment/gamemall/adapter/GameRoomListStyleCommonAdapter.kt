/*
 * Feeds a RecyclerView of game rooms and picks one of three row layouts: a two-seat row for every
 * position when the lobby item's game_type matches a fixed value, otherwise a quick row for rooms
 * with room_type 1 and a list row for the rest. Rooms enter roomList through setData, addData or
 * updateRoom, and applyFilter derives showList from it by the current mode; every position, count
 * and click index refers to showList. onBindViewHolder sets seat visibility, placement, names and
 * click routing, and stores the room in the row's root tag. onViewAttachedToWindow reads that tag
 * back to load seat avatars and start the quick row's entry countdown, so list and quick rows show
 * avatars only after binding and then attaching. Clicks go to the GameRoomItemCallback given to
 * setListener.
 */
package com.daltavia.business.moment.gamemall.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import game.callback.GameRoomItemCallback
import com.cydanix.feature.config.bean.LobbyGameItem
import com.daltavia.business.moment.databinding.ItemGameHallStyleCommonBinding
import com.daltavia.business.moment.databinding.ItemGameHallStyleCommonQuickBinding
import com.daltavia.business.moment.databinding.ItemGameRoomFishingBinding
import com.daltavia.business.moment.gamemall.bean.GameRoomItemBean
import com.daltavia.business.moment.gamemall.bean.GameSeatItem
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.view.UiKitAvatarView
import com.daltavia.core.uikit.view.UikitCountDownTextView
import imageload.ImageLoader
import app.kit.dpToPx
import res.R
import assets.AssetUtils

/**
 * mSelfId is compared with seat and player user_id values to find the current user's own seat in
 * click handling and in the quick row's joined badge.
 */
class GameRoomListStyleCommonAdapter(val mSelfId: String) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only "can_join" and "gaming" narrow the list; the default and any other string show every
     * room.
     */
    private var mode: String = "all"
    private var listener: GameRoomItemCallback? = null
    /**
     * Supplies game_type, max_seats, virtual_start_seats and the row background images; while it
     * is null, seat counts for rooms that are not gaming fall to 0 and no row uses the two-seat
     * layout.
     */
    private var gameItem: LobbyGameItem? = null
    val roomList = mutableListOf<GameRoomItemBean>()
    /**
     * In modes that do not filter, applyFilter assigns roomList itself here, so both names refer
     * to the same list object until the next filtered mode.
     */
    var showList = mutableListOf<GameRoomItemBean>()
        private set

    fun setListener(listener: GameRoomItemCallback) {
        this.listener = listener
    }

    fun setGameItem(gameItem: LobbyGameItem?) {
        this.gameItem = gameItem
    }

    fun getLobbyItem(): LobbyGameItem? = gameItem

    /**
     * Scans all of showList and keeps overwriting the match, so it returns the last row whose
     * seats hold the user. Example: the user sits in rows 1 and 4, so the result is 4. A null or
     * empty id, or no match, gives -1.
     */
    fun indexOfSeatUser(userId: String?): Int {
        if (userId.isNullOrEmpty()) return -1
        var targetIndex = -1
        showList.forEachIndexed { index, room ->
            if (room.seats?.any { it?.user_id == userId } == true) {
                targetIndex = index
            }
        }
        return targetIndex
    }

    /**
     * Replaces the last entry with the same room_id in each list separately and redraws only the
     * visible row. The filter is not re-run, so a room that no longer fits the mode stays shown. A
     * room absent from showList is updated silently in roomList. In unfiltered modes both lookups
     * hit the same list, and the item is stored twice.
     */
    fun updateRoom(item: GameRoomItemBean) {
        val roomIndex = roomList.indexOfLast { it.room_id == item.room_id }
        if (roomIndex != -1) {
            roomList[roomIndex] = item
        }
        val showIndex = showList.indexOfLast { it.room_id == item.room_id }
        if (showIndex != -1) {
            showList[showIndex] = item
            notifyItemChanged(showIndex)
        }
    }

    fun applyFilter() {
        // A room can be joined if any seat has an empty user_id, or else if its seat list is
        // shorter than max_seats. Example: max_seats 6 and four seats all taken gives 4 < 6, so it
        // is kept. Null seats count as size 0, which passes only when max_seats is above 0.
        showList = when (mode) {
            "can_join" -> roomList.filter { room ->
                val seats = room.seats
                val limit = gameItem?.max_seats ?: 0
                val hasEmptySeat = seats?.any { it?.user_id.isNullOrEmpty() } == true
                if (hasEmptySeat) true else (seats?.size ?: 0) < limit
            }.toMutableList()
            "gaming" -> roomList.filter { it.isGaming() }.toMutableList()
            else -> roomList
        }
        // A full refresh is used because showList may be a new list with different length and
        // order.
        notifyDataSetChanged()
    }

    /**
     * Returns 3 for every position while the lobby game_type matches, without reading the room.
     * Otherwise room_type 1 gives 2, the quick row, and anything else gives 1, the list row.
     * onCreateViewHolder maps these values back to holders.
     */
    override fun getItemViewType(position: Int): Int {
        // game type 1021 uses the fishing layout
        if (gameItem?.game_type == 1021) {
            return 3
        }
        val room = showList[position]
        return if (room.room_type == 1) 2 else 1
    }

    fun bindSeatAvatar(avatarView: UiKitAvatarView?, seat: GameSeatItem?) {
        // Avatars hidden for empty seats are skipped, so only seats that setUserItem or
        // setUserQuickItem made visible are loaded. Detach calls this with a null seat to replace
        // the image.
        if (avatarView == null || avatarView.visibility != View.VISIBLE) return
        val userFrameV2 = AssetUtils.framePath(avatarView.context, seat?.user_frame)
        avatarView.showAvatarWithPath(
            seat?.user_avatar,
            userFrameV2
        )
    }

    /**
     * A positive open time shows the mask and starts the countdown, whose end callback hides both
     * views again. Zero, negative or a null room stops any countdown still running from a recycled
     * row and hides both views.
     */
    fun bindEnterCountdown(
        countdownLayout: FrameLayout,
        countdownView: UikitCountDownTextView,
        roomItem: GameRoomItemBean?
    ) {
        if ((roomItem?.getOpenAtSeconds() ?: 0L) > 0L) {
            countdownLayout.visibility = View.VISIBLE
            countdownView.visibility = View.VISIBLE
            countdownView.startCountdown(roomItem?.getOpenAtSeconds() ?: 0L) {
                countdownView.visibility = View.GONE
                countdownLayout.visibility = View.GONE
            }
        } else {
            countdownView.stopCountDown()
            countdownView.visibility = View.GONE
            countdownLayout.visibility = View.GONE
        }
    }

    /**
     * Only views laid out with ConstraintLayout params take the angle. Assigning the params back
     * makes the view request a new layout with the angle.
     */
    private fun setCircleAngle(view: View, angle: Float) {
        val params = view.layoutParams
        if (params is ConstraintLayout.LayoutParams) {
            params.circleAngle = angle
            view.layoutParams = params
        }
    }

    /**
     * Seats are always made visible before they are moved, so a seat hidden by a previous binding
     * reappears.
     */
    private fun showSeat(view: View, angle: Float) {
        view.visibility = View.VISIBLE
        setCircleAngle(view, angle)
    }

    // places the visible seats around the circle according to the seat count
    fun bindListSeats(count: Int, holder: GameRoomListViewHolder) {
        val binding = holder.binding
        // A count of 0 hides every seat, and a count above 6 shows all six seats.
        when (count) {
            // Each branch sets all six seats, because a recycled row keeps whatever visibility the
            // previous room left.
            0 -> {
                binding.layoutSeat1.visibility = View.GONE
                binding.layoutSeat2.visibility = View.GONE
                binding.layoutSeat3.visibility = View.GONE
                binding.layoutSeat4.visibility = View.GONE
                binding.layoutSeat5.visibility = View.GONE
                binding.layoutSeat6.visibility = View.GONE
            }
            // ConstraintLayout circle angles run clockwise from the top: 270 puts seat 1 on the
            // left, 90 puts seat 2 on the right, 0 is the top and 180 the bottom.
            1 -> {
                showSeat(binding.layoutSeat1, 270f)
                binding.layoutSeat2.visibility = View.GONE
                binding.layoutSeat3.visibility = View.GONE
                binding.layoutSeat4.visibility = View.GONE
                binding.layoutSeat5.visibility = View.GONE
                binding.layoutSeat6.visibility = View.GONE
            }
            2 -> {
                showSeat(binding.layoutSeat1, 270f)
                showSeat(binding.layoutSeat2, 90f)
                binding.layoutSeat3.visibility = View.GONE
                binding.layoutSeat4.visibility = View.GONE
                binding.layoutSeat5.visibility = View.GONE
                binding.layoutSeat6.visibility = View.GONE
            }
            3 -> {
                showSeat(binding.layoutSeat1, 270f)
                showSeat(binding.layoutSeat2, 90f)
                showSeat(binding.layoutSeat3, 0f)
                binding.layoutSeat4.visibility = View.GONE
                binding.layoutSeat5.visibility = View.GONE
                binding.layoutSeat6.visibility = View.GONE
            }
            4 -> {
                showSeat(binding.layoutSeat1, 270f)
                showSeat(binding.layoutSeat2, 90f)
                showSeat(binding.layoutSeat3, 0f)
                showSeat(binding.layoutSeat4, 180f)
                binding.layoutSeat5.visibility = View.GONE
                binding.layoutSeat6.visibility = View.GONE
            }
            // With five seats the lower two sit at 210 and 150, lower left and lower right of the
            // circle, instead of one seat at the bottom.
            5 -> {
                showSeat(binding.layoutSeat1, 270f)
                showSeat(binding.layoutSeat2, 90f)
                showSeat(binding.layoutSeat3, 0f)
                showSeat(binding.layoutSeat4, 210f)
                showSeat(binding.layoutSeat5, 150f)
                binding.layoutSeat6.visibility = View.GONE
            }
            else -> {
                // Six seats form left, right, upper left 330, upper right 30, lower left 210 and
                // lower right 150.
                showSeat(binding.layoutSeat1, 270f)
                showSeat(binding.layoutSeat2, 90f)
                showSeat(binding.layoutSeat3, 330f)
                showSeat(binding.layoutSeat4, 30f)
                showSeat(binding.layoutSeat5, 210f)
                showSeat(binding.layoutSeat6, 150f)
            }
        }
    }

    /**
     * Uses the same angles and hiding rules as bindListSeats on the quick row's seats: a count of
     * 0 hides all six, and any count above 5 shows all six.
     */
    fun bindQuickSeats(count: Int, holder: GameRoomQuickListViewHolder) {
        val binding = holder.binding
        when (count) {
            0 -> listOf(binding.layoutSeat1, binding.layoutSeat2, binding.layoutSeat3, binding.layoutSeat4,
                binding.layoutSeat5, binding.layoutSeat6).forEach { it.visibility = View.GONE }
            1 -> {
                showSeat(binding.layoutSeat1, 270f)
                binding.layoutSeat2.visibility = View.GONE
                binding.layoutSeat3.visibility = View.GONE
                binding.layoutSeat4.visibility = View.GONE
                binding.layoutSeat5.visibility = View.GONE
                binding.layoutSeat6.visibility = View.GONE
            }
            2 -> {
                showSeat(binding.layoutSeat1, 270f)
                showSeat(binding.layoutSeat2, 90f)
                binding.layoutSeat3.visibility = View.GONE
                binding.layoutSeat4.visibility = View.GONE
                binding.layoutSeat5.visibility = View.GONE
                binding.layoutSeat6.visibility = View.GONE
            }
            3 -> {
                showSeat(binding.layoutSeat1, 270f)
                showSeat(binding.layoutSeat2, 90f)
                showSeat(binding.layoutSeat3, 0f)
                binding.layoutSeat4.visibility = View.GONE
                binding.layoutSeat5.visibility = View.GONE
                binding.layoutSeat6.visibility = View.GONE
            }
            4 -> {
                showSeat(binding.layoutSeat1, 270f)
                showSeat(binding.layoutSeat2, 90f)
                showSeat(binding.layoutSeat3, 0f)
                showSeat(binding.layoutSeat4, 180f)
                binding.layoutSeat5.visibility = View.GONE
                binding.layoutSeat6.visibility = View.GONE
            }
            5 -> {
                showSeat(binding.layoutSeat1, 270f)
                showSeat(binding.layoutSeat2, 90f)
                showSeat(binding.layoutSeat3, 0f)
                showSeat(binding.layoutSeat4, 210f)
                showSeat(binding.layoutSeat5, 150f)
                binding.layoutSeat6.visibility = View.GONE
            }
            else -> {
                showSeat(binding.layoutSeat1, 270f)
                showSeat(binding.layoutSeat2, 90f)
                showSeat(binding.layoutSeat3, 330f)
                showSeat(binding.layoutSeat4, 30f)
                showSeat(binding.layoutSeat5, 210f)
                showSeat(binding.layoutSeat6, 150f)
            }
        }
    }

    /**
     * Setting the mode refilters at once and fully refreshes the list.
     */
    fun setMode(mode: String) {
        this.mode = mode
        applyFilter()
    }

    private class UserItemClickListener(
        val data: GameSeatItem?,
        private val adapter: GameRoomListStyleCommonAdapter
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
        }
    }

    private class UserQuickItemClickListener(
        val data: GameSeatItem?,
        private val adapter: GameRoomListStyleCommonAdapter
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
        }
    }

    /**
     * Binds one list-row seat from a seat entry that may be null. The avatar image itself is
     * loaded later by bindSeatAvatar when the row is attached.
     */
    fun setUserItem(
        seatIndex: Int,
        seat: GameSeatItem?,
        roomItem: GameRoomItemBean,
        container: ViewGroup?,
        emptyView: ImageView?,
        avatarView: UiKitAvatarView?,
        nameView: TextView?,
        rankView: TextView?
    ) {
        container?.visibility = View.VISIBLE
        // A null seat or one without a user_id is shown as empty. INVISIBLE keeps the avatar, name
        // and status space, so the circle layout does not shift.
        if (seat?.user_id.isNullOrEmpty()) {
            emptyView?.visibility = View.VISIBLE
            avatarView?.visibility = View.INVISIBLE
            nameView?.visibility = View.INVISIBLE
            rankView?.visibility = View.INVISIBLE
            emptyView?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    // Tapping an empty seat reports its index within the row together with the
                    // room.
                    listener?.onRoomShow(seatIndex, roomItem)
                }
            })
            // Replaces any avatar listener left from a recycled binding where this seat was
            // occupied.
            avatarView?.setOnClickListener { }
        } else {
            emptyView?.visibility = View.GONE
            avatarView?.visibility = View.VISIBLE
            nameView?.visibility = View.VISIBLE
            rankView?.visibility = View.VISIBLE
            // Only user_sex 0 selects the first icon; any other value, including null, selects the
            // second.
            val sexImg = if (seat?.user_sex == 0) {
                R.mipmap.xtx_img_nan_3
            } else {
                R.mipmap.xtx_img_nv_3
            }
            val drawable = avatarView?.context?.resources?.getDrawable(sexImg)
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // intrinsic size first, or the icon would not show.
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            nameView?.setCompoundDrawables(drawable, null, null, null)
            nameView?.text = seat?.user_name
            rankView?.text = ""
            // Only spacing and the static-default flag are set here; the image waits for
            // onViewAttachedToWindow.
            avatarView?.setPadding(0.dpToPx(), 0.dpToPx())
            avatarView?.setMargin(7.dpToPx(), 0.dpToPx())
            avatarView?.showStaticAvatarAsDefault(true)
            avatarView?.setOnClickListener(UserItemClickListener(seat, this))
        }
    }

    /**
     * Same as setUserItem except that the status text of an occupied seat carries a fixed label
     * when the room is not gaming.
     */
    fun setUserQuickItem(
        seatIndex: Int,
        seat: GameSeatItem?,
        roomItem: GameRoomItemBean,
        container: ViewGroup?,
        emptyView: ImageView?,
        avatarView: UiKitAvatarView?,
        nameView: TextView?,
        rankView: TextView?
    ) {
        container?.visibility = View.VISIBLE
        if (seat?.user_id.isNullOrEmpty()) {
            emptyView?.visibility = View.VISIBLE
            avatarView?.visibility = View.INVISIBLE
            nameView?.visibility = View.INVISIBLE
            rankView?.visibility = View.INVISIBLE
            emptyView?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    listener?.onRoomShow(seatIndex, roomItem)
                }
            })
            avatarView?.setOnClickListener { }
        } else {
            emptyView?.visibility = View.GONE
            avatarView?.visibility = View.VISIBLE
            nameView?.visibility = View.VISIBLE
            rankView?.visibility = View.VISIBLE
            val sexImg = if (seat?.user_sex == 0) {
                R.mipmap.xtx_img_nan_3
            } else {
                R.mipmap.xtx_img_nv_3
            }
            val drawable = avatarView?.context?.resources?.getDrawable(sexImg)
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            nameView?.setCompoundDrawables(drawable, null, null, null)
            nameView?.text = seat?.user_name
            // A gaming room clears the label, so rows recycled from a waiting room do not keep it.
            rankView?.text = if (roomItem.isGaming()) "" else "已准备"
            avatarView?.setPadding(0.dpToPx(), 0.dpToPx())
            avatarView?.setMargin(7.dpToPx(), 0.dpToPx())
            avatarView?.showStaticAvatarAsDefault(true)
            avatarView?.setOnClickListener(UserQuickItemClickListener(seat, this))
        }
    }

    /**
     * Appends to roomList and refilters; a null list changes nothing but still refreshes the whole
     * list.
     */
    fun addData(list: List<GameRoomItemBean>?) {
        list?.let { roomList.addAll(it) }
        applyFilter()
    }

    /**
     * Replaces every room; a null list leaves the adapter empty after the refresh.
     */
    fun setData(list: List<GameRoomItemBean>?) {
        roomList.clear()
        list?.let { roomList.addAll(it) }
        applyFilter()
    }

    override fun getItemCount(): Int {
        return showList.size
    }

    class GameRoomListViewHolder(val binding: ItemGameHallStyleCommonBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    class GameRoomQuickListViewHolder(val binding: ItemGameHallStyleCommonQuickBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    class FishingHolder(val binding: ItemGameRoomFishingBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    companion object {
        /**
         * Looks up a drawable named with the fixed prefix plus name in the app package;
         * getIdentifier returns 0 when no such resource exists.
         */
        private fun fishingDrawableId(
            binding: ItemGameRoomFishingBinding,
            name: String
        ): Int {
            return binding.root.resources.getIdentifier(
                "game_room_fishing_$name",
                "drawable",
                binding.root.context.packageName
            )
        }

        /**
         * Tapping the pool asks the listener to refresh rooms whose room_type is not 1.
         */
        private fun handleRoomClick(
            data: GameRoomItemBean,
            adapter: GameRoomListStyleCommonAdapter,
            view: View
        ) {
            if (data.room_type != 1) {
                adapter.listener?.onRoomRefresh(data)
                return
            }
        }

        /**
         * An empty seat in a room that is not gaming opens the room at that seat. Otherwise only
         * the current user's own seat in a room_type 1 room sends onRoomClick. Example: tapping
         * another player's seat, or an empty seat while gaming, does nothing.
         */
        private fun handleSeatClick(
            isSeatOccupied: Boolean,
            data: GameRoomItemBean,
            adapter: GameRoomListStyleCommonAdapter,
            p: Int,
            seat: GameSeatItem?,
            view: View
        ) {
            if (!isSeatOccupied && !data.isGaming()) {
                adapter.listener?.onRoomShow(p, data)
                return
            }
            if (data.room_type == 1 && seat?.user_id == adapter.mSelfId) {
                adapter.listener?.onRoomClick(p, data)
            }
        }
    }

    /**
     * The position parameter is captured in click listeners, so the lint check about storing it is
     * suppressed; the captured value is the position at bind time.
     */
    @SuppressLint("RecyclerView")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = showList[position]
        if (holder is FishingHolder) {
            val binding = holder.binding
            // Two-seat rows read seats rather than online_players and match by mic_index 0 and 1,
            // so list order does not matter; a missing index leaves that slot null.
            val seatSlots = (0..1).map { p ->
                data.seats?.firstOrNull { it.mic_index == p }
            }
            val occupiedCount = seatSlots.count { it?.user_id?.isNotEmpty() == true }
            binding.ivPool.setImageResource(fishingDrawableId(binding, "pool"))
            binding.ivPool.setOnClickListener { view -> handleRoomClick(data, this, view) }
            binding.ivMissing.setImageResource(fishingDrawableId(binding, "missing"))
            // The extra image shows only for room_type 1 rooms with exactly one of the two seats
            // taken.
            binding.ivMissing.visibility =
                if (data.room_type == 1 && occupiedCount == 1) View.VISIBLE else View.GONE
            val seatViews = listOf(
                Triple(binding.layoutSeat1, binding.ivSeat1, binding.avatarSeat1),
                Triple(binding.layoutSeat2, binding.ivSeat2, binding.avatarSeat2)
            )
            seatViews.forEachIndexed { index, viewPair ->
                val container = viewPair.first
                val emptyView = viewPair.second
                val avatarView = viewPair.third
                val seat = seatSlots[index]
                val isSeatOccupied = seat?.user_id?.isNotEmpty() == true
                // Room_type 1 uses the gold seat image and every other type the gray one.
                emptyView.setImageResource(
                    fishingDrawableId(
                        binding,
                        if (data.room_type == 1) "seat_gold" else "seat_gray"
                    )
                )
                // The empty-seat image and its tip appear only for a free seat in a room that is
                // not gaming, the same condition under which handleSeatClick opens the room.
                emptyView.visibility = if (!isSeatOccupied && !data.isGaming()) View.VISIBLE else View.GONE
                avatarView.visibility = if (isSeatOccupied) View.VISIBLE else View.GONE
                val rankView = if (index == 0) binding.seatTip1 else binding.seatTip2
                rankView.visibility = if (!isSeatOccupied && !data.isGaming()) View.VISIBLE else View.GONE
                // Unlike the list and quick rows, two-seat rows load the avatar here during
                // binding rather than on attach.
                if (isSeatOccupied) {
                    avatarView.setMargin(12.dpToPx(), 0)
                    avatarView.setPadding(0, 0)
                    avatarView.requestLayout()
                    avatarView.showStaticAvatarAsDefault(true)
                    val userFrameV2 = AssetUtils.framePath(avatarView.context, seat?.user_frame)
                    avatarView.showAvatarWithPath(
                        seat?.user_avatar,
                        userFrameV2
                    )
                }
                container.setOnClickListener { view ->
                    handleSeatClick(isSeatOccupied, data, this, index, seat, view)
                }
            }
            // Returns early so the list and quick branches below never see a two-seat row.
            return
        }
        if (holder is GameRoomListViewHolder) {
            val binding = holder.binding
            // The tag carries the room to onViewAttachedToWindow and onViewDetachedFromWindow,
            // which get no position.
            binding.root.tag = data
            // A waiting room shows max_seats seats and a gaming room one seat per online player.
            // Example: max_seats 4 and not gaming gives seats 1 to 4 at 270, 90, 0 and 180, filled
            // from seats[0..3].
            val seatCount = if (!data.isGaming()) gameItem?.max_seats ?: 0 else data.online_players?.size ?: 0
            bindListSeats(seatCount, holder)
            // Only indices 0 to 5 have views, so a count above six binds the first six. A missing
            // seat entry comes back null and is drawn as empty.
            for (p in 0 until seatCount) {
                val seat = if (data.isGaming()) {
                    data.online_players?.getOrNull(p)
                } else {
                    data.seats?.getOrNull(p)
                }
                if (p == 0) {
                    setUserItem(
                        0,
                        seat,
                        data,
                        binding.layoutSeat1,
                        binding.ivEmptySeat1,
                        binding.avatarSeat1,
                        binding.tvSeatName1,
                        binding.tvSeatStatus1
                    )
                }
                if (p == 1) {
                    setUserItem(
                        1,
                        seat,
                        data,
                        binding.layoutSeat2,
                        binding.ivEmptySeat2,
                        binding.avatarSeat2,
                        binding.tvSeatName2,
                        binding.tvSeatStatus2
                    )
                }
                if (p == 2) {
                    setUserItem(
                        2,
                        seat,
                        data,
                        binding.layoutSeat3,
                        binding.ivEmptySeat3,
                        binding.avatarSeat3,
                        binding.tvSeatName3,
                        binding.tvSeatStatus3
                    )
                }
                if (p == 3) {
                    setUserItem(
                        3,
                        seat,
                        data,
                        binding.layoutSeat4,
                        binding.ivEmptySeat4,
                        binding.avatarSeat4,
                        binding.tvSeatName4,
                        binding.tvSeatStatus4
                    )
                }
                if (p == 4) {
                    setUserItem(
                        4,
                        seat,
                        data,
                        binding.layoutSeat5,
                        binding.ivEmptySeat5,
                        binding.avatarSeat5,
                        binding.tvSeatName5,
                        binding.tvSeatStatus5
                    )
                }
                if (p == 5) {
                    setUserItem(
                        5,
                        seat,
                        data,
                        binding.layoutSeat6,
                        binding.ivEmptySeat6,
                        binding.avatarSeat6,
                        binding.tvSeatName6,
                        binding.tvSeatStatus6
                    )
                }
            }

            // The background switches between the lobby item's gaming and normal images; both are
            // null while gameItem is unset.
            val bgImg = if (data.isGaming()) gameItem?.cell_gaming_bg_img else gameItem?.cell_normal_bg_img
            ImageLoader.showImage(binding.ivRoomBg, bgImg)
            binding.ivRoomBg.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    listener?.onRoomShow(position, data)
                }
            })
        }

        if (holder is GameRoomQuickListViewHolder) {
            val binding = holder.binding
            binding.root.tag = data
            // Waiting quick rooms show virtual_start_seats seats instead of max_seats.
            val seatCount = if (!data.isGaming()) gameItem?.virtual_start_seats ?: 0 else data.online_players?.size ?: 0
            bindQuickSeats(seatCount, holder)
            for (p in 0 until seatCount) {
                // Seats are matched by mic_index among online_players, and a null mic_index counts
                // as 0. Example: a player with mic_index 2 fills the third seat view, and empty
                // indices bind a null seat.
                val seat = data.online_players?.firstOrNull { (it.mic_index ?: 0) == p }
                if (p == 0) {
                    setUserQuickItem(
                        0,
                        seat,
                        data,
                        binding.layoutSeat1,
                        binding.ivEmptySeat1,
                        binding.avatarSeat1,
                        binding.tvSeatName1,
                        binding.tvSeatStatus1
                    )
                }
                if (p == 1) {
                    setUserQuickItem(
                        1,
                        seat,
                        data,
                        binding.layoutSeat2,
                        binding.ivEmptySeat2,
                        binding.avatarSeat2,
                        binding.tvSeatName2,
                        binding.tvSeatStatus2
                    )
                }
                if (p == 2) {
                    setUserQuickItem(
                        2,
                        seat,
                        data,
                        binding.layoutSeat3,
                        binding.ivEmptySeat3,
                        binding.avatarSeat3,
                        binding.tvSeatName3,
                        binding.tvSeatStatus3
                    )
                }
                if (p == 3) {
                    setUserQuickItem(
                        3,
                        seat,
                        data,
                        binding.layoutSeat4,
                        binding.ivEmptySeat4,
                        binding.avatarSeat4,
                        binding.tvSeatName4,
                        binding.tvSeatStatus4
                    )
                }
                if (p == 4) {
                    setUserQuickItem(
                        4,
                        seat,
                        data,
                        binding.layoutSeat5,
                        binding.ivEmptySeat5,
                        binding.avatarSeat5,
                        binding.tvSeatName5,
                        binding.tvSeatStatus5
                    )
                }
                if (p == 5) {
                    setUserQuickItem(
                        5,
                        seat,
                        data,
                        binding.layoutSeat6,
                        binding.ivEmptySeat6,
                        binding.avatarSeat6,
                        binding.tvSeatName6,
                        binding.tvSeatStatus6
                    )
                }
            }

            val bgImg = if (data.isGaming()) gameItem?.cell_gaming_bg_img else gameItem?.cell_normal_bg_img
            ImageLoader.showImage(binding.ivRoomBg, bgImg)
            // The joined badge appears only when the current user is among online_players.
            val selfSeat = data.online_players?.firstOrNull { it.user_id == mSelfId }
            binding.layoutSelfJoined.visibility = if (selfSeat != null) View.VISIBLE else View.GONE
            binding.layoutSelfJoined.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    val myMic = data.online_players
                        ?.firstOrNull { it.user_id == mSelfId }
                        ?.mic_index
                    // Opens the room at the user's own mic_index, or 0 if none is found at click
                    // time.
                    listener?.onRoomClick(myMic ?: 0, data)
                }
            })
        }
    }

    /**
     * View type 3 inflates the two-seat row, 2 the quick row, and any other value the list row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 3) {
            val fishingBinding =
                ItemGameRoomFishingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return FishingHolder(fishingBinding)
        }
        if (viewType == 2) {
            val quickBinding = ItemGameHallStyleCommonQuickBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return GameRoomQuickListViewHolder(quickBinding)
        }
        val binding =
            ItemGameHallStyleCommonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GameRoomListViewHolder(binding)
    }

    /**
     * Reloads avatars from the room stored in the tag, so they load only while the row is on
     * screen. A row attached without a tag gets a seat count from max_seats and null seats.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is GameRoomListViewHolder) {
            val binding = holder.binding
            val roomItem = binding.root.tag as? GameRoomItemBean
            val seatCount = if (roomItem?.isGaming() == true) roomItem.online_players?.size ?: 0 else gameItem?.max_seats ?: 0
            for (p in 0 until seatCount) {
                val seat = if (roomItem?.isGaming() == true) {
                    roomItem.online_players?.getOrNull(p)
                } else {
                    roomItem?.seats?.getOrNull(p)
                }
                if (p == 0) {
                    bindSeatAvatar(binding.avatarSeat1, seat)
                }
                if (p == 1) {
                    bindSeatAvatar(binding.avatarSeat2, seat)
                }
                if (p == 2) {
                    bindSeatAvatar(binding.avatarSeat3, seat)
                }
                if (p == 3) {
                    bindSeatAvatar(binding.avatarSeat4, seat)
                }
                if (p == 4) {
                    bindSeatAvatar(binding.avatarSeat5, seat)
                }
                if (p == 5) {
                    bindSeatAvatar(binding.avatarSeat6, seat)
                }
            }
        }
        if (holder is GameRoomQuickListViewHolder) {
            val binding = holder.binding
            val roomItem = binding.root.tag as? GameRoomItemBean
            // When the room is not gaming, this count comes from max_seats, not the
            // virtual_start_seats used during binding; seats whose avatars are hidden are skipped
            // by bindSeatAvatar.
            val seatCount = if (roomItem?.isGaming() == true) roomItem.online_players?.size ?: 0 else gameItem?.max_seats ?: 0
            for (p in 0 until seatCount) {
                val seat = roomItem?.online_players?.firstOrNull { (it.mic_index ?: 0) == p }
                if (p == 0) {
                    bindSeatAvatar(binding.avatarSeat1, seat)
                }
                if (p == 1) {
                    bindSeatAvatar(binding.avatarSeat2, seat)
                }
                if (p == 2) {
                    bindSeatAvatar(binding.avatarSeat3, seat)
                }
                if (p == 3) {
                    bindSeatAvatar(binding.avatarSeat4, seat)
                }
                if (p == 4) {
                    bindSeatAvatar(binding.avatarSeat5, seat)
                }
                if (p == 5) {
                    bindSeatAvatar(binding.avatarSeat6, seat)
                }
            }
            // The quick row starts or clears its entry countdown each time it becomes visible.
            bindEnterCountdown(binding.layoutEnterGameCountDownMask, binding.tvEnterGameCountdown, roomItem)
        }
    }

    /**
     * For list rows only, passes a null seat to every visible avatar within the seat count, so
     * off-screen rows stop showing user images.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is GameRoomListViewHolder) {
            val binding = holder.binding
            val roomItem = binding.root.tag as? GameRoomItemBean
            val seatCount = if (roomItem?.isGaming() == true) roomItem.online_players?.size ?: 0 else gameItem?.max_seats ?: 0
            for (p in 0 until seatCount) {
                if (p == 0) {
                    bindSeatAvatar(binding.avatarSeat1, null)
                }
                if (p == 1) {
                    bindSeatAvatar(binding.avatarSeat2, null)
                }
                if (p == 2) {
                    bindSeatAvatar(binding.avatarSeat3, null)
                }
                if (p == 3) {
                    bindSeatAvatar(binding.avatarSeat4, null)
                }
                if (p == 4) {
                    bindSeatAvatar(binding.avatarSeat5, null)
                }
                if (p == 5) {
                    bindSeatAvatar(binding.avatarSeat6, null)
                }
            }
        }
    }
}
