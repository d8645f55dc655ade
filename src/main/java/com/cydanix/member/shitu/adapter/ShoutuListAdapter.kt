/*
 * Keeps its own list of ShituOpeListBean rows and draws each one with the member's nickname,
 * round-cropped avatar, an age badge styled by sex, a wealth-level badge, online or last-active
 * text, and a marker for a positive room id. Callers replace rows with setData, append with
 * addData, and set one row's status to 2 with markStatusById. Status 2 hides the clickable state
 * view and shows actionText instead. Avatar and state clicks go to the single listener stored by
 * setListener. Until one is set, those clicks do nothing.
 */
package com.cydanix.member.shitu.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import imageload.ImageLoader
import app.util.format.TextFormats
import com.cydanix.member.shitu.ShituRes
import com.cydanix.member.shitu.ShituRouteHandler
import com.cydanix.member.shitu.bean.ShituOpeListBean
import com.cydanix.member.shitu.databinding.ItemShituShoutuListBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener

class ShoutuListAdapter : RecyclerView.Adapter<ShoutuListAdapter.ShoutuViewHolder>() {

    interface ShoutuActionListener {
        fun onActionClick(data: ShituOpeListBean)
        fun onAvatarClick(data: ShituOpeListBean)
    }

    /**
     * Callers' lists are copied in here. getDataList hands out this same list behind a read-only
     * type, so it reflects every later change.
     */
    private val dataList = mutableListOf<ShituOpeListBean>()
    private var listener: ShoutuActionListener? = null

    fun setData(list: List<ShituOpeListBean>?) {
        dataList.clear()
        if (list != null) {
            dataList.addAll(list)
        }
        notifyDataSetChanged()
    }

    /**
     * Unlike setData, a null list leaves both the rows and the view untouched.
     */
    fun addData(list: List<ShituOpeListBean>?) {
        if (list != null) {
            dataList.addAll(list)
            notifyDataSetChanged()
        }
    }

    fun getDataList(): List<ShituOpeListBean> = dataList

    /**
     * Redraws only the first row whose member id equals id. Because of the safe call, a null id
     * also matches a row whose member is null. If nothing matches, nothing changes.
     */
    fun markStatusById(id: String?) {
        val position = dataList.indexOfFirst { it.member?.id == id }
        if (position != -1) {
            dataList[position].status = 2
            notifyItemChanged(position)
        }
    }

    fun setListener(listener: ShoutuActionListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShoutuViewHolder {
        val binding = ItemShituShoutuListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ShoutuViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ShoutuViewHolder, position: Int) {
        // Guards against a position outside the list, in which case the holder keeps whatever it
        // showed before.
        val data = dataList.getOrNull(position) ?: return

        holder.binding.countText.text = data.member?.nickname
        ImageLoader.load(holder.binding.leftImage, data.member?.getRealAvatar(), circleCrop = true)
        holder.binding.subtitleText.text = data.member?.age_str

        if (data.member?.isFemale() == true) {
            holder.binding.subtitleText.setTextColor(Color.parseColor("#FF488A"))
            holder.binding.subtitleText.setCompoundDrawablesWithIntrinsicBounds(ShituRes.femaleIcon, 0, 0, 0)
            holder.binding.subtitleText.setBackgroundResource(ShituRes.femaleBackground)
        } else {
            holder.binding.subtitleText.setTextColor(Color.parseColor("#0095FF"))
            holder.binding.subtitleText.setCompoundDrawablesWithIntrinsicBounds(ShituRes.maleIcon, 0, 0, 0)
            holder.binding.subtitleText.setBackgroundResource(ShituRes.maleBackground)
        }

        // A null member, wealth info or level counts as 0, which hides the badge. For example,
        // level 3 shows "Lv.3". Without a default callback, the image resource falls back to 0.
        if ((data.member?.wealth_info?.wealth_lv ?: 0) > 0) {
            holder.binding.frameLayout.visibility = View.VISIBLE
            holder.binding.descriptionText.text = "Lv.${data.member?.wealth_info?.wealth_lv}"
            val wealthLvRes = ShituRouteHandler.defaultCallback()?.obtainWealthLvRes() ?: 0
            holder.binding.rightImage.setImageResource(wealthLvRes)
        } else {
            holder.binding.frameLayout.visibility = View.GONE
        }

        val activeAgo = TextFormats.formatActiveAgo(TextFormats.parseTimestamp(data.member?.active_at))
        val isOnline = data.member?.is_online ?: false
        // Online status wins over the last-active text. When neither yields text, the field ends
        // up blank and is hidden on the next line.
        holder.binding.nameText.text = if (isOnline) "在线" else if (activeAgo.isBlank()) "" else activeAgo
        holder.binding.nameText.visibility = if (holder.binding.nameText.text.isNullOrBlank()) View.GONE else View.VISIBLE

        val roomId = getActiveRoomId(data)
        holder.binding.timeText.visibility = if (roomId > 0) View.VISIBLE else View.GONE

        // Listeners are reattached on every bind because holders are recycled. Each one captures
        // this bind's data, not the data that was shown when the holder was created.
        holder.binding.leftImage.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                listener?.onAvatarClick(data)
            }
        })

        if (data.status == 2) {
            holder.binding.stateText.visibility = View.GONE
            holder.binding.actionText.visibility = View.VISIBLE
            // Clears the listener so a recycled state view cannot still fire for an earlier row.
            holder.binding.stateText.setOnClickListener(null)
        } else {
            holder.binding.stateText.visibility = View.VISIBLE
            holder.binding.actionText.visibility = View.GONE
            holder.binding.stateText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    listener?.onActionClick(data)
                }
            })
        }
    }

    /**
     * Prefers in_room_id over room_id. For example, in_room_id 0 and room_id 57 give 57. If both
     * are 0 or below, the result is 0.
     */
    fun getActiveRoomId(data: ShituOpeListBean): Long {
        return if (data.in_room_id > 0) {
            data.in_room_id
        } else if (data.room_id > 0) {
            data.room_id.toLong()
        } else {
            0
        }
    }

    class ShoutuViewHolder(val binding: ItemShituShoutuListBinding) : RecyclerView.ViewHolder(binding.root)
}
