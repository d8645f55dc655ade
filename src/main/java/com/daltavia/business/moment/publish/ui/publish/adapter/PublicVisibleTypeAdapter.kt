/*
 * Shows members as rows with a circular avatar, nickname and an icon chosen by avatar_check, and
 * reports the tapped member to a MemberSelectListener. The list, context and listener come only
 * from the constructor. Binding and click handling both read the list by position, and a null list
 * gives zero rows.
 */
package com.daltavia.business.moment.publish.ui.publish.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.member.Member
import com.daltavia.business.moment.publish.databinding.VisibleTypeAdapterItemBinding
import imageload.ImageLoader
import peltetro.ResourceIdsThree

/**
 * 动态可见类型适配器
 *
 * @param members 成员列表，用于显示可选择的用户信息
 *
 */
class PublicVisibleTypeAdapter(
    private var members: List<Member>?,
    private var context: Context?,
    private var listener: MemberSelectListener?
) :
    RecyclerView.Adapter<PublicVisibleTypeAdapter.ItemViewHolder>() {

    /**
     * 成员选择监听器接口
     */
    interface MemberSelectListener {
        /**
         * 当成员被选中时调用
         * @param member 选中的成员
         */
        fun onMemberSelected(member: Member?)
    }


    /**
     * 创建ViewHolder，绑定布局资源
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder {
        // Inflates with attachToParent false because RecyclerView attaches item views itself; the
        // holder keeps the binding so binding code can reach the avatar, nickname and icon views
        // directly.
        val binding = VisibleTypeAdapterItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ItemViewHolder(binding)
    }

    /**
     * 绑定数据到ViewHolder
     */
    override fun onBindViewHolder(
        holder: PublicVisibleTypeAdapter.ItemViewHolder,
        position: Int
    ) {
        // 加载用户头像
        ImageLoader.loadImage(
            holder.binding.avatar,
            members?.get(position)?.avatar_url,
            circleCrop = true
        )
        // 设置用户昵称
        holder.binding.nickname.text = members?.get(position)?.nickname
        // 根据头像审核状态设置图标
        if (members?.get(position)?.avatar_check == true) {
            // Both branches set an icon, so a recycled row never keeps the previous member's icon;
            // avatar_check false, null, or a null list all fall to the second icon.
            holder.binding.sexIcon?.setImageResource(ResourceIdsThree.ic_toast_warning)
        } else {
            holder.binding.sexIcon?.setImageResource(ResourceIdsThree.ic_toast_icon)
        }
        // The lambda captures the position at bind time and passes it to onItemClick.
        holder.itemView.setOnClickListener {
            onItemClick(position, it)
        }
    }

    /**
     * 获取列表项数量
     */
    override fun getItemCount(): Int {
        // A null member list counts as zero rows, so nothing is ever bound.
        return members?.size ?: 0
    }

    private fun onItemClick(
        position: Int,
        view: View
    ) {
        // The callback is skipped when no listener was given, and it receives null when the member
        // list is null.
        listener?.onMemberSelected(members?.get(position))
    }

    /**
     * 列表项视图持有者
     */
    inner class ItemViewHolder(val binding: VisibleTypeAdapterItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
