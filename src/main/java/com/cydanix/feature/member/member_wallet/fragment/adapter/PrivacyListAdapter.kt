/*
 * Shows a list of privacy entries by title and reports taps to a single registered listener.
 * setData replaces the whole list. Each bind attaches a click handler, filtered through
 * NoDoubleClickListener, that is tied to that row's bean.
 */
package com.cydanix.feature.member.member_wallet.fragment.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.member.member_wallet.bean.UserPrivacyBean
import com.cydanix.feature.member.member_wallet.databinding.MemberWalletItemPrivacyListBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener

class PrivacyListAdapter : RecyclerView.Adapter<PrivacyListAdapter.PrivacyListViewHolder>() {
    /**
     * Read at click time, so a listener registered after binding still gets taps.
     */
    private var listener: OnPrivacyItemClickListener? = null
    private val items = arrayListOf<UserPrivacyBean>()
    interface OnPrivacyItemClickListener {
        fun onItemClick(item: UserPrivacyBean)
    }

    inner class PrivacyListViewHolder(binding: MemberWalletItemPrivacyListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Always set from the constructor argument. The nullable type only forces a safe call in
         * onBindViewHolder.
         */
        val binding: MemberWalletItemPrivacyListBinding? = binding
    }

    override fun onBindViewHolder(holder: PrivacyListViewHolder, position: Int) {
        val bean = items[position]
        holder.binding?.apply {
            tvTitle.text = bean.title
            // Each bind replaces the old handler, so a recycled view reports the bean it now
            // shows.
            root.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    listener?.onItemClick(bean)
                }
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrivacyListViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = MemberWalletItemPrivacyListBinding.inflate(inflater, parent, false)
        return PrivacyListViewHolder(binding)
    }

    fun setOnItemClickListener(l: OnPrivacyItemClickListener) {
        listener = l
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setData(list: List<UserPrivacyBean>?) {
        // A null list leaves the current items untouched, while an empty list clears them.
        list ?: return
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }
}
