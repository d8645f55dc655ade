/*
 * Shows AI style choices as selectable rows and keeps the selection in the selected flag of the
 * shared beans. A click on an unselected row clears the flag on every bean, marks the clicked one
 * and redraws the whole list. It then reports that bean through onStyleSelected. Because the flags
 * live on the caller's beans, the caller's list reflects the choice.
 */
package com.cydanix.msg.msg_api.conversation.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cydanix.msg.msg_common.bean.AiStyleBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.view.stateview.StateRelativeLayout

import app.kit.dpToPx
import resource.R

class ConversationAiStyleAdapter(val context: Context, val styleList: List<AiStyleBean>?) : RecyclerView.Adapter<ConversationAiStyleAdapter.AiStyleHolder>() {

    /**
     * Runs after the selection flags have changed; while null, clicks still update the flags.
     */
    var onStyleSelected: ((AiStyleBean) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AiStyleHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_ai_style, parent, false)
        return AiStyleHolder(view)
    }

    override fun onBindViewHolder(holder: AiStyleHolder, position: Int) {
        // getOrNull copes with a null list or an out-of-range position; the row then has no text
        // and is styled as unselected.
        val bean = styleList?.getOrNull(position)
        holder.nameText.text = bean?.styleName
        if (bean?.selected == true) {
            holder.stateLayout.setNormalBackgroundColor(Color.parseColor("#008AFF"))
            holder.stateLayout.setPressedBackgroundColor(Color.parseColor("#008AFF"))
            holder.stateLayout.setNormalStrokeColor(Color.parseColor("#008AFF"))
            holder.stateLayout.setPressedStrokeColor(Color.parseColor("#008AFF"))
            holder.nameText.setTextColor(Color.WHITE)
        } else {
            holder.stateLayout.setNormalBackgroundColor(Color.parseColor("#FFFFFF"))
            holder.stateLayout.setPressedBackgroundColor(Color.parseColor("#FFFFFF"))
            holder.stateLayout.setNormalStrokeWidth(0.5.dpToPx())
            holder.stateLayout.setPressedStrokeWidth(0.5.dpToPx())
            holder.stateLayout.setNormalStrokeColor(Color.parseColor("#BDBDBD"))
            holder.stateLayout.setPressedStrokeColor(Color.parseColor("#BDBDBD"))
            holder.nameText.setTextColor(Color.parseColor("#666666"))

        }
        holder.stateLayout.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Clicking the item that is already selected does nothing, so the callback fires
                // only on a real change.
                if (bean?.selected == true) {
                    return
                }
                styleList?.forEach { it.selected = false }
                bean?.selected = true
                notifyDataSetChanged()
                bean?.let { onStyleSelected?.invoke(it) }
            }
        })
    }

    override fun getItemCount(): Int {
        // A null list shows zero rows.
        return styleList?.size ?: 0
    }

    class AiStyleHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val stateLayout: StateRelativeLayout = itemView.findViewById(R.id.stateLayout)
        val nameText: TextView = itemView.findViewById(R.id.nameText)
    }
}
