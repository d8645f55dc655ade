/*
 * Shows a list of members as rows with an avatar, a nickname and a label giving how many seconds
 * remain before each one expires, and passes taps on the avatar and two buttons to one registered
 * listener. The list comes in through the constructor and is only readable from outside, so a null
 * list shows zero rows. Click handlers read the listener field when a tap happens, so a listener
 * set or cleared after binding still takes effect on rows already shown.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import imageload.ImageLoader
import com.cydanix.dranolor.dranolor_api.DranolorApiConstants
import app.ids.LayoutIds
import com.cydanix.dranolor.dranolor_api.bean.QiaomenMember
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.view.stateview.StateButton

class PublicLiveQqmListAdapter(private var context: Context, members: List<QiaomenMember>?) :
    RecyclerView.Adapter<PublicLiveQqmListAdapter.QqmHolder>() {
    /**
     * Null means taps are ignored; each handler checks it at click time, not at bind time.
     */
    private var listener: QqmClickListener? = null
    /**
     * Outside code can read the list but cannot assign it; nothing in this class reassigns it
     * after construction.
     */
    var members: List<QiaomenMember>? = members
        private set

    override fun onBindViewHolder(holder: QqmHolder, position: Int) {
        // The index is in range because the row count is the list size; with a null list the count
        // is zero and no row is bound.
        val member = members?.get(position)
        ImageLoader.loadImage(holder.avatar, member?.avatar_url, scaleType = true)
        holder.nickname.text = member?.nickname
        // The remaining lifetime in seconds goes before the fixed suffix, so a ttl of 30 shows
        // "30秒后失效".
        holder.expire.text = "${member?.ttl}秒后失效"
        // Recycled holders get fresh handlers on every bind, so each handler captures the member
        // for the current position rather than the one first bound to that view.
        holder.avatar.setOnClickListener(object: NoDoubleClickListener(){
            override fun onNoDoubleClick(v: View?) {
                listener?.onAvatarClick(member)
            }
        })
        holder.firstButton.setOnClickListener(object: NoDoubleClickListener(){
            override fun onNoDoubleClick(v: View?) {
                listener?.onFirstButtonClick(member)
            }
        })
        holder.secondButton.setOnClickListener(object: NoDoubleClickListener(){
            override fun onNoDoubleClick(v: View?) {
                listener?.onSecondButtonClick(member)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QqmHolder {
        return QqmHolder(LayoutInflater.from(context).inflate(LayoutIds.qqmItem,parent, false))
    }

    fun setQqmClickListener(listener: QqmClickListener?) {
        this.listener = listener
    }

    override fun getItemCount(): Int = members?.size ?: 0

    /**
     * Every callback takes a nullable member because the list element is read with a safe call.
     */
    interface QqmClickListener{
        fun onAvatarClick(member: QiaomenMember?)
        fun onFirstButtonClick(member: QiaomenMember?)
        fun onSecondButtonClick(member: QiaomenMember?)
    }

    class QqmHolder(rootView: View) : RecyclerView.ViewHolder(rootView){
        val avatar: ImageView = rootView.findViewById(DranolorApiConstants.avatar)
        val nickname: TextView = rootView.findViewById(DranolorApiConstants.nickname)
        val expire: TextView = rootView.findViewById(DranolorApiConstants.expire)
        val firstButton: StateButton = rootView.findViewById(DranolorApiConstants.firstButton)
        val secondButton: StateButton = rootView.findViewById(DranolorApiConstants.secondButton)
    }

}
