/*
 * Lists users who followed the current user, showing avatar, nickname, a follow date taken from
 * updated_at and a follow-state button, in a RecyclerView. refreshItems loads or appends pages
 * into items. updateFollowType rewrites one row's follow_type after an action and redraws only
 * that row. onBindViewHolder looks up every view by id on each bind and picks the button label and
 * background from follow_type. It also switches between applyButton and adviceBtn. Avatar taps go
 * to onAvatarClick and are reported to SensorsDataAutoTrackHelper; both buttons go to
 * onActionClick.
 */
package com.daltavia.feature.moment.friend.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.hide
import com.cydanix.show
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.feature.moment.friend.bean.FollowMeBean
import imageload.ImageLoader
import res.R
import java.text.SimpleDateFormat
import java.util.Date

class NewFollowApplyFriendListAdapter : RecyclerView.Adapter<NewFollowApplyFriendListAdapter.NewFollowApplyFriendListViewHolder>() {

    /**
     * When null, taps do nothing, because every callback is reached through a safe call.
     */
    var itemListener: NewFollowApplyListener? = null

    /**
     * Backing list for getItemCount and every notify position. Assigning it directly sends no
     * notify call.
     */
    var items: ArrayList<FollowMeBean> = arrayListOf()

    /**
     * A null or empty list returns before anything else, so even with refresh true the old rows
     * stay. Otherwise refresh true replaces the rows and false appends them, followed by a full
     * redraw.
     */
    fun refreshItems(list: List<FollowMeBean>?, refresh: Boolean) {
        if (list.isNullOrEmpty()) return
        if (refresh) {
            items?.clear()
        }
        items?.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Matching uses the nested user id, not an id on the bean itself, and stops at the first hit.
     * The type is stored as given, so a null falls through to the default label in
     * onBindViewHolder.
     */
    fun updateFollowType(id: String?, type: Int?) {
        var index = -1
        for ((i, followMeBean) in items.withIndex()) {
            if (id == followMeBean?.user?.id) {
                index = i
                break
            }
        }

        if (index != -1) {
            items[index]?.follow_type = type
            notifyItemChanged(index)
        }

    }

    override fun onBindViewHolder(holder: NewFollowApplyFriendListViewHolder, position: Int) {
        // getOrNull makes an out-of-range position bind nothing, leaving the holder showing
        // whatever it had before.
        var data = items.getOrNull(position)
        if (data != null) {
            holder.itemView.findViewById<ImageView>(R.id.avatarView).let {
                ImageLoader.loadImage(it, data.user?.avatar_url, circle = true)
                // This is a plain listener, not a NoDoubleClickListener. The analytics call runs
                // after the callback.
                it.setOnClickListener {
                    itemListener?.onAvatarClick(data)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
            holder.itemView.findViewById<TextView>(R.id.nameView).apply {
                text = data.user?.nickname
            }
            // updated_at is in seconds
            holder.itemView.findViewById<TextView>(R.id.followTimeView).apply {
                // Seconds are turned into milliseconds, e.g. 90 becomes 90000. The date uses
                // the default time zone. A null updated_at clears the text.
                text = data.updated_at?.let { SimpleDateFormat("MM月dd日").format(java.util.Date(it * 1000)) } ?: ""
            }
            val applyButton = holder.itemView.findViewById<TextView>(R.id.applyButton)
            val adviceBtn = holder.itemView.findViewById<ImageView>(R.id.adviceBtn)
            // These defaults match type 0 and are what a null or unlisted follow_type ends up
            // with.
            var applyBg = R.drawable.mm_gradient_btn_bg
            var text = "关注"
            // Types 1 and 3 switch to the bordered background, while 0 and 2 keep the gradient.
            // For example, 2 shows the follow-back label on the gradient.
            when (data.follow_type) {
                1 -> {
                    text = "已关注"
                    applyBg = R.drawable.mm_black_border_bg
                }
                0 -> {
                    text = "关注"
                }
                3 -> {
                    text = "互相关注"
                    applyBg = R.drawable.mm_black_border_bg
                }
                2 -> {
                    text = "回关"
                }
            }
            applyButton.setBackgroundResource(applyBg)
            applyButton.text = text
            // Type 3 shows adviceBtn and hides applyButton, and every other value does the
            // reverse. Both are set on each bind so recycled holders never keep an earlier row's
            // state.
            when (data.follow_type) {
                3 -> {
                    holder.itemView.findViewById<View>(R.id.adviceBtn).show()
                    applyButton.hide()
                }
                else -> {
                    holder.itemView.findViewById<View>(R.id.adviceBtn).hide()
                    applyButton.show()
                }
            }
            // adviceBtn and applyButton both report onActionClick with the same bean, so the
            // listener cannot tell which one was tapped.
            adviceBtn.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    itemListener?.onActionClick(data)
                }
            })
            applyButton.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    itemListener?.onActionClick(data)
                }
            })
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewFollowApplyFriendListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.mm_item_new_follow_apply_me, parent, false)
        return NewFollowApplyFriendListViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }


    interface NewFollowApplyListener {

        fun onAvatarClick(item: FollowMeBean)

        fun onActionClick(item: FollowMeBean)
    }

    /**
     * Holds no view references, which is why onBindViewHolder calls findViewById on every bind.
     */
    class NewFollowApplyFriendListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
}
