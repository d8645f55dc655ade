/*
 * Keeps a list of public rooms and binds each one to a card with a cycling gradient, a title, a
 * host line with avatar, and female and male guest slots. setData replaces the list and rebinds
 * all rows, while addData appends and reports only the new range. Row clicks are debounced and
 * passed to the callback from setListener, which is read at click time.
 */
package com.cyrerex.adapter

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ids.DrawableIds
import imageload.ImageLoader
import app.kit.dpToPx
import com.google.android.material.imageview.ShapeableImageView
import com.cydanix.feature.echo.echo_api.adapter.ILeagueRoomListAdapter
import com.cydanix.feature.echo.echo_api.adapter.PartyRoomCallback
import com.cydanix.feature.echo.echo_api.bean.PublicRoomListData
import com.cydanix.feature.echo.echo_api.bean.RoomMember
import com.cydanix.feature.echo.echo_api.databinding.JhItemCpRoomBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener

class JhCpRoomListAdapter : ILeagueRoomListAdapter() {
    /**
     * getItems returns this same list object, so callers see later setData and addData changes.
     */
    private val rooms = ArrayList<PublicRoomListData>()
    private var listener: PartyRoomCallback? = null

    override fun getItems(): List<PublicRoomListData> {
        return rooms
    }

    override fun setData(data: List<PublicRoomListData>?) {
        // Null leaves the current rows as they are, while an empty list clears them.
        if (data == null) return
        rooms.clear()
        rooms.addAll(data)
        notifyDataSetChanged()
    }

    override fun addData(data: List<PublicRoomListData>?) {
        if (data == null) return
        // The old size is the first new position: 10 rooms plus 5 new ones reports inserts at
        // positions 10 to 14.
        val startIndex = rooms.size
        rooms.addAll(data)
        notifyItemRangeInserted(startIndex, data.size)
    }

    override fun setListener(listener: PartyRoomCallback?) {
        this.listener = listener
    }

    /**
     * Top and bottom colour pairs are picked by position modulo 4, so position 5 uses the second
     * pair.
     */
    private val gradientColors = arrayOf(
        intArrayOf(0xFFCADCFF.toInt(), 0xFFEDFDFF.toInt()),
        intArrayOf(0xFFF2CAFF.toInt(), 0xFFFDEDFF.toInt()),
        intArrayOf(0xFFFFCDCA.toInt(), 0xFFFFEDED.toInt()),
        intArrayOf(0xFFBAF2DA.toInt(), 0xFFEAF9E6.toInt()),
    )

    inner class ViewHolder(
        val binding: JhItemCpRoomBinding
    ) : RecyclerView.ViewHolder(binding.rootLayout)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = JhItemCpRoomBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = rooms.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        val room = rooms[position]
        val b = holder.binding

        // 渐变背景（按位置使用不同渐变色）
        val bgColors = gradientColors[position % gradientColors.size]
        val orientations = GradientDrawable.Orientation.TOP_BOTTOM
        val gradientDrawable = GradientDrawable(orientations, bgColors)
        gradientDrawable.cornerRadius = 4.dpToPx().toFloat()
        b.rootLayout.background = gradientDrawable

        // 房间标题
        b.tvTitle.text = room.title_theme

        // 主持人信息
        b.tvHost.text = "主持：${room.ext?.leader?.nickname ?: ""}"

        ImageLoader.loadImage(b.ivHostAvatar, room.ext?.leader?.avatar_url, circleCrop = true)

        // 男嘉宾和女嘉宾，缺席时由同性别的主持人补位
        val femaleGuest = room.ext?.guest_female ?: if (room.ext?.leader?.sex == 1) room.ext?.leader else null
        val maleGuest = room.ext?.guest_male ?: if (room.ext?.leader?.sex == 0) room.ext?.leader else null

        // 女嘉宾
        bindGuest(b.ivFemaleAvatar, b.llFemaleAge, b.tvFemaleAge, DrawableIds.female_avatar_placeholder, femaleGuest)
        // 男嘉宾
        bindGuest(b.ivMaleAvatar, b.llMaleAge, b.tvMaleAge, DrawableIds.male_avatar_placeholder, maleGuest)

        // Host-filled slots count too, so a host plus one real guest of the other sex shows the
        // mark.
        b.vCpMark.isVisible = !(femaleGuest == null || maleGuest == null)

        // The listener is replaced on every bind, so a recycled row never clicks through to its
        // previous room.
        b.rootLayout.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                listener?.onRoomClick(room)
            }
        })
    }

    /**
     * With a guest, this loads the uncropped avatar and shows the age, or 0 when the age is null.
     * Without a guest, it shows the placeholder and hides the age layout so no earlier guest
     * lingers on a recycled row.
     */
    fun bindGuest(avatar: ShapeableImageView, layout: View, age: TextView, placeholder: Int, guest: RoomMember?) {
        if (guest != null) {
            ImageLoader.loadImage(avatar, guest.avatar_url, circleCrop = false)
            age.text = "${guest.age ?: 0}岁"
            layout.isVisible = true
        } else {
            avatar.setImageResource(placeholder)
            layout.isVisible = false
        }
    }
}
