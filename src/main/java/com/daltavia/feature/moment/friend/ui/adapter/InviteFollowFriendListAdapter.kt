/*
 * Shows a list of friends with avatar, name, intimacy score and a follow-state indicator in a
 * RecyclerView. The mutable items list is shared by all the methods. replaceItems loads or appends
 * that list. removeById and updateFollowStatus change single rows and notify only the affected
 * positions. bindItem maps each row's follow_type to which of the status icon, follow button,
 * score and badge are visible. It also sends avatar, icon and button taps to itemListener.
 */
package com.daltavia.feature.moment.friend.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.feature.moment.common.bean.FriendFollow
import imageload.ImageLoader
import res.R

class InviteFollowFriendListAdapter : RecyclerView.Adapter<InviteFollowFriendListAdapter.FollowFriendListViewHolder>() {

    /**
     * When null, every tap is silently ignored, because each callback is reached through a safe
     * call.
     */
    var itemListener: InviteFollowListener? = null
    /**
     * Backing list for getItemCount and every notify position. Assigning a new list to it directly
     * triggers no notify call, so the view keeps showing old rows until something else refreshes
     * it.
     */
    var items: ArrayList<FriendFollow> = arrayListOf()

    /**
     * When isClean is true the list is replaced; otherwise the new items are appended. For
     * example, 3 items plus 2 new ones with isClean false gives 5. A null or empty list with
     * isClean true just empties the adapter. Either way every row is redrawn.
     */
    fun replaceItems(items: List<FriendFollow>?, isClean: Boolean) {
        if (isClean) {
            this.items?.clear()
        }
        if (items.isNullOrEmpty()) {
            this.items?.addAll(arrayListOf())
        } else {
            this.items?.addAll(items)
        }
        notifyDataSetChanged()
    }

    /**
     * Only the first item whose id equals the given id is removed. A null id matches an item whose
     * id is also null, and when nothing matches the list and view stay unchanged.
     */
    fun removeById(id: String?) {
        var removeIndex = -1
        for ((i, p) in items.withIndex()) {
            if (id == p.id) {
                removeIndex = i
                break
            }
        }
        if (removeIndex != -1) {
            items.removeAt(removeIndex)
            notifyItemRemoved(removeIndex)
        }
    }

    /**
     * Type "2" turns mutual (3) into 2, and type "1" turns 2 into mutual (3). Any other type or
     * current state keeps follow_type but still redraws the row. There is no break, so every item
     * with that id is handled.
     */
    fun updateFollowStatus(id: String?, type: String?) {
        for ((i, p) in items.withIndex()) {
            if (id == p.id) {
                if (type == "2") {
                    if (p.follow_type == 3) {
                        items[i].follow_type = 2
                    }
                } else if (type == "1") {
                    if (p.follow_type == 2) {
                        items[i].follow_type = 3
                    }
                }
                notifyItemChanged(i)
            }
        }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * The click listeners capture the item present at bind time. Because holders are recycled,
     * each bind replaces the listeners left by the previous row.
     */
    fun bindItem(holder: FollowFriendListViewHolder, position: Int) {
        val item = items[position]
        ImageLoader.loadImage(holder.avatarView, item.avatar, R.drawable.defaultAvatar, circle = true)
        holder.nameView.text = item.name

        holder.avatarView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                itemListener?.onAvatarClick(item)
            }
        })

        // A null intimacy_score is shown as "0".
        holder.scoreView.text = item.intimacy_score?.toString() ?: "0"
        // Every branch sets all four visibilities, since a recycled holder would otherwise keep
        // the state of an earlier row. Type 1 shows the icon only, 3 shows the icon plus score and
        // badge, 2 shows only the follow button, and any other value, including null, hides all
        // four.
        when (item.follow_type) {
            1 -> {
                holder.statusIcon.setImageResource(R.drawable.mm_icon_followed)
                holder.statusIcon.visibility = View.VISIBLE
                holder.actionView.visibility = View.GONE
                holder.scoreView.visibility = View.GONE
                holder.badgeView.visibility = View.GONE
            }

            3 -> {
                holder.statusIcon.setImageResource(R.drawable.mm_icon_follow_each_other)
                holder.statusIcon.visibility = View.VISIBLE
                holder.actionView.visibility = View.GONE
                holder.scoreView.visibility = View.VISIBLE
                holder.badgeView.visibility = View.VISIBLE
            }

            2 -> {
                holder.statusIcon.visibility = View.GONE
                holder.actionView.visibility = View.VISIBLE
                holder.scoreView.visibility = View.GONE
                holder.badgeView.visibility = View.GONE
            }

            else -> {
                holder.statusIcon.visibility = View.GONE
                holder.actionView.visibility = View.GONE
                holder.scoreView.visibility = View.GONE
                holder.badgeView.visibility = View.GONE
            }
        }
        // The status icon and the follow button both report onActionClick with the same item. The
        // icon's listener is set even for rows where it is hidden.
        holder.statusIcon.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                itemListener?.onActionClick(item)
            }
        })
        holder.actionView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                itemListener?.onActionClick(item)
            }
        })
    }

    override fun onBindViewHolder(holder: FollowFriendListViewHolder, position: Int) {
        bindItem(holder, position)
    }

    /**
     * The view is inflated with attachToRoot false because RecyclerView attaches item views
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FollowFriendListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.mm_item_invite_follow, parent, false)
        return FollowFriendListViewHolder(view)
    }

    interface InviteFollowListener {

        fun onAvatarClick(item: FriendFollow)

        fun onActionClick(item: FriendFollow)
    }

    /**
     * Looks up each child view once per inflated item view. statusIcon is bound to triangleView
     * and actionView to followButton.
     */
    class FollowFriendListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val avatarView: ImageView = itemView.findViewById(R.id.avatar)
        val nameView: TextView = itemView.findViewById(R.id.nameView)
        val scoreView: TextView = itemView.findViewById(R.id.scoreView)
        val badgeView: ImageView = itemView.findViewById(R.id.badge)
        val statusIcon: ImageView = itemView.findViewById(R.id.triangleView)
        val actionView: TextView = itemView.findViewById(R.id.followButton)
    }
}
