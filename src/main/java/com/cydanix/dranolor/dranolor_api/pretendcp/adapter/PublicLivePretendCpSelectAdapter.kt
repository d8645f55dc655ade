/*
 * Fills a list of rows, each showing a member's avatar and nickname, and passes a tapped member to
 * onItemClick. The avatar can carry an svga animation whose file path is looked up in local assets
 * from the member's brand. The caller assigns context, members and onItemClick directly as
 * properties. The row count follows members, and a null list gives no rows.
 */
package com.cydanix.dranolor.dranolor_api.pretendcp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import assets.AssetUtils
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.dranolor.dranolor_api.DranolorApiConstants
import app.ids.LayoutIds
import com.cydanix.dranolor.dranolor_api.view.PublicLiveMicAvatarView
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.dranolor.AvatarResChecker

internal class PublicLivePretendCpSelectAdapter() :
    RecyclerView.Adapter<PublicLivePretendCpSelectAdapter.SelectTargetItem>() {
    var context: Context? = null
    var members: List<DranoLorMember>? = null
    var onItemClick: ((DranoLorMember) -> Unit)? = null

    override fun onBindViewHolder(holder: SelectTargetItem, position: Int) {
        // getOrNull turns an out-of-range position into a null member instead of an exception. The
        // row then shows no nickname and ignores taps.
        val member = members?.getOrNull(position)
        val context = this.context
        val svga = member?.brand?.svga_name
        // The path lookup uses the adapter's context property, which stays null until the caller
        // sets it.
        val res = AssetUtils.getSvgaPath(context, svga)
        if (!svga.isNullOrEmpty() && res.isNullOrEmpty()) {
            // 本地找不到svga文件时触发资源检查
            AvatarResChecker.checkAvatarRes(svga)
        }
        holder.avatarView.showAvatarWithPath(
            member?.avatar_url,
            res,
            false,
        )
        
        holder.nicknameView?.text = member?.nickname

        // A new listener is set on every bind, so a recycled row always reports the member from
        // its latest bind and not one it showed before.
        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                member?.let {
                    onItemClick?.invoke(it)
                }
            }
        })
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SelectTargetItem {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.item_pretend_cp_select_target, parent, false)

        return SelectTargetItem(view)
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows.
        return members?.size ?: 0
    }

    class SelectTargetItem(view: View) : RecyclerView.ViewHolder(view) {
        val avatarView =
            view.findViewById<PublicLiveMicAvatarView>(DranolorApiConstants.avatar_view)
        val nicknameView: TextView? =
            view.findViewById(DranolorApiConstants.tv_target_nickname)
    }

}
