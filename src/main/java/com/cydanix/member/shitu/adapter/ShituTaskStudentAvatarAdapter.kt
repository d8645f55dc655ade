/*
 * Shows a row of circular member avatars in which the one at selectedIndex shows an overlay. A
 * click passes through NoDoubleClickListener, reads the holder's current position, moves the
 * selection with setSelectedIndex and then reports the position and member through onSelect. The
 * list is fixed at construction; only the selection changes.
 */
package com.cydanix.member.shitu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.member.Member
import com.cydanix.member.shitu.databinding.ItemShituTaskStudentAvatarBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import imageload.load

class ShituTaskStudentAvatarAdapter(
    private val mList: List<Member>,
    private var selectedIndex: Int,
    private val onSelect: (position: Int, member: Member) -> Unit,
) : RecyclerView.Adapter<ShituTaskStudentAvatarAdapter.VH>() {

    class VH(val binding: ItemShituTaskStudentAvatarBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
            ItemShituTaskStudentAvatarBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val member = mList.getOrNull(position) ?: return
        val bd = holder.binding
        bd.avatarImage.load(member.realAvatar, isCircle = true)
        bd.overlayView.visibility = if (position == selectedIndex) View.VISIBLE else View.GONE
        bd.root.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // Reads the holder's current position instead of the bound position, which can be
                // stale after the list shifts. NO_POSITION means the holder has no adapter
                // position.
                val clickedPosition = holder.adapterPosition
                if (clickedPosition == RecyclerView.NO_POSITION) return
                if (clickedPosition !in mList.indices) return
                // Clicking the already selected avatar does nothing and does not call onSelect.
                if (clickedPosition == selectedIndex) return
                setSelectedIndex(clickedPosition)
                onSelect(clickedPosition, mList[clickedPosition])
            }
        })
    }

    /**
     * Ignores out-of-range indices and repeats. Only the old and new positions are rebound: moving
     * from 2 to 5 notifies items 2 and 5, so their overlays swap.
     */
    fun setSelectedIndex(index: Int) {
        if (index !in mList.indices || index == selectedIndex) {
            return
        }
        val previous = selectedIndex
        selectedIndex = index
        notifyItemChanged(previous)
        notifyItemChanged(selectedIndex)
    }

    override fun getItemCount(): Int = mList.size
}
