/*
 * Shows saved text snippets, each row with its text and swipe-revealed primary and delete actions.
 * Callers fill the list with setData, remove rows with removeItem, and register callbacks that
 * receive the row's bean. Tapping the text calls the item callback through a double-click filter.
 */
package com.cydanix.msg.msg_api.conversation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.msg.msg_api.databinding.MsgItemUsefulChatTextBinding
import com.cydanix.msg.msg_common.bean.CommonUseTextBean
import com.daltavia.core.common.listeners.NoDoubleClickListener

class UsefulChatTextAdapter : RecyclerView.Adapter<UsefulChatTextAdapter.ItemViewHolder>() {

    private var items: ArrayList<CommonUseTextBean> = arrayListOf()
    private var onDeleteClickListener: ((CommonUseTextBean) -> Unit)? = null
    private var onPrimaryClickListener: ((CommonUseTextBean) -> Unit)? = null
    private var onItemClickListener: ((CommonUseTextBean) -> Unit)? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = MsgItemUsefulChatTextBinding.inflate(layoutInflater, parent, false)
        return ItemViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val data = items?.get(position)
        data?.let { data ->
            holder.binding?.apply {
                tvText.text = data.text
                tvPrimary.setOnClickListener {
                    onPrimaryClickListener?.invoke(data)
                }
                tvDelete.setOnClickListener {
                    // The row is closed before the delete callback runs, so a view that
                    // RecyclerView recycles is not left swiped open.
                    swipeLayout.close(true)
                    onDeleteClickListener?.invoke(data)
                }
            }
            // This is assigned after the apply block, so it replaces any other click listener on
            // tvText, and NoDoubleClickListener may drop a quick second tap.
            holder.binding?.tvText?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    onItemClickListener?.invoke(data)
                }
            })
        }
    }

    // 获取列表的具体条目数
    override fun getItemCount(): Int {
        return if (items != null) items!!.size else 0
    }

    /**
     * The given list is copied into the adapter's own list, so the caller can reuse or change it
     * afterwards, and the whole list is then redrawn.
     */
    fun setData(list: List<CommonUseTextBean>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * The lookup uses equals, so a different instance with equal fields removes the first matching
     * row.
     */
    fun removeItem(item: CommonUseTextBean) {
        val indexItem = items.indexOf(item)
        items.removeAt(indexItem)
        notifyDataSetChanged()
    }

    /**
     * Returns the backing list itself rather than a snapshot, so its contents change with later
     * setData or removeItem calls.
     */
    fun getItems(): List<CommonUseTextBean> = items

    fun getItemClickListener() = onItemClickListener

    fun setOnDeleteClickListener(listener: ((CommonUseTextBean) -> Unit)?) {
        this.onDeleteClickListener = listener
    }

    fun setOnPrimaryClickListener(listener: ((CommonUseTextBean) -> Unit)?) {
        this.onPrimaryClickListener = listener
    }

    fun setOnItemClickListener(listener: ((CommonUseTextBean) -> Unit)?) {
        this.onItemClickListener = listener
    }

    class ItemViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        var binding: MsgItemUsefulChatTextBinding? = null
        val rootView: View = rootView

        init {
            // The binding attaches to the root inflated in onCreateViewHolder, so after
            // construction binding is never null.
            binding = MsgItemUsefulChatTextBinding.bind(rootView)
        }
    }
}
