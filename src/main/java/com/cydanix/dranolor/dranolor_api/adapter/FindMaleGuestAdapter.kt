/*
 * Shows a list of members in a RecyclerView, each item a vertical column built in code, with a
 * 56dp circular avatar above a one-line centred nickname. setItems copies the given list and
 * redraws every item, getItems returns the held list, and a null list gives zero items.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.DimenUtils
import com.cydanix.core.common.data.member.Member
import imageload.ImageLoader

/** The guests a "find guests" search found: each one's avatar and nickname, three to a row. */
class FindMaleGuestAdapter(private val context: Context, private var items: MutableList<Member>?) :
    RecyclerView.Adapter<FindMaleGuestAdapter.GuestHolder>() {

    fun setItems(list: List<Member>?) {
        // toMutableList makes a new list, so later changes to the caller's list only show after
        // setItems is called again.
        items = list?.toMutableList()
        notifyDataSetChanged()
    }

    fun getItems(): List<Member>? = items

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuestHolder {
        // The avatar is a fixed square of this size.
        val size = DimenUtils.dpToPx(56)
        val avatar = ImageView(context)
        val name = TextView(context).apply { gravity = Gravity.CENTER; maxLines = 1 }
        val item = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            addView(avatar, LinearLayout.LayoutParams(size, size))
            addView(name)
        }
        return GuestHolder(item, avatar, name)
    }

    override fun onBindViewHolder(holder: GuestHolder, position: Int) {
        // getOrNull keeps a position past the end of the list from throwing, and that item then
        // binds a null avatar and name.
        val member = items?.getOrNull(position)
        ImageLoader.load(holder.avatar, member?.avatar, isCircle = true)
        holder.name.text = member?.nickname
    }

    class GuestHolder(view: LinearLayout, val avatar: ImageView, val name: TextView) : RecyclerView.ViewHolder(view)
}
