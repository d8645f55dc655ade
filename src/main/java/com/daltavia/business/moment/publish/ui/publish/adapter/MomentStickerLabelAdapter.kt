/*
 * Shows sticker labels in a list where each tap flips that label's own selected flag, redraws its
 * row and passes the label to the registered callback. The adapter never counts selections itself:
 * selectedCount changes only through updateSelectedCount or setSelectedCount, so the caller must
 * push the current count after each callback for the maxSelectable cap to hold. Selection state
 * lives in the StickerLabelBean objects of the list passed in, which the caller also holds.
 */
package com.daltavia.business.moment.publish.ui.publish.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.business.moment.publish.bean.StickerLabelBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
import momentpublish.R
import app.env.ToastUtils

class MomentStickerLabelAdapter(context: Context, datas: List<StickerLabelBean>?) :
    RecyclerView.Adapter<MomentStickerLabelAdapter.LabelItemViewHolder>() {

    private var context: Context
    private var labels: List<StickerLabelBean>?

    // 已选数量
    private var selectedCount = 0

    // 最大可选数量
    private var maxSelectable = 15

    // 点击事件回调
    private var onLabelClick: ((StickerLabelBean) -> Unit)? = null

    init {
        this.context = context
        this.labels = datas
    }

    /**
     * The click handler reads selectedCount but never changes it, so this is where it gets
     * updated.
     */
    fun updateSelectedCount(count: Int) {
        this.selectedCount = count
    }

    override fun onBindViewHolder(holder: LabelItemViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val label = labels?.getOrNull(position)
        holder.textView.text = label?.label_text
        // The background follows the bean's selected flag, and a missing label gets the normal
        // background.
        if (label?.selected == true) {
            holder.textView.setBackgroundResource(R.drawable.moment_sticker_label_bg_selected)
        } else {
            holder.textView.setBackgroundResource(R.drawable.moment_sticker_label_bg_normal)
        }
        // The listener is set again on every bind and captures this position and label, so it acts
        // on the row as it was last bound.
        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val isSelected = label?.selected == true
                // 如果未选中且已达到最大可选数量，不允许选择
                if (!isSelected && selectedCount >= maxSelectable) {
                    // Example: with selectedCount 15 and maxSelectable 15, tapping an unselected
                    // label ends here. Tapping a selected one skips the check, so deselecting is
                    // always allowed.
                    ToastUtils.show("最多选${maxSelectable}个标签")
                    return
                }
                label?.selected = !isSelected
                // Only this row is redrawn, so its background matches the flipped flag before the
                // caller is notified.
                notifyItemChanged(position)
                if (label != null) {
                    onLabelClick?.invoke(label)
                }
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelItemViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_label, parent, false)
        return LabelItemViewHolder(view)
    }

    fun setOnLabelClickListener(listener: ((StickerLabelBean) -> Unit)?) {
        this.onLabelClick = listener
    }

    fun setOnLabelClick(onLabelClick: ((StickerLabelBean) -> Unit)?) = setOnLabelClickListener(onLabelClick)

    /**
     * Like updateSelectedCount, this only stores the count and redraws nothing.
     */
    fun setSelectedCount(selectedCount: Int) = updateSelectedCount(selectedCount)

    override fun getItemCount(): Int {
        return labels?.size ?: 0
    }

    public class LabelItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val rootView: View = view
        val textView: TextView = view.findViewById(R.id.tv_label)
    }
}
