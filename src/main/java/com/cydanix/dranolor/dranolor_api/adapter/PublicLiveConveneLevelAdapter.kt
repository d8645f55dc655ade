/*
 * Shows a single-choice list of convene levels. Selection lives in each bean's selected flag and
 * is also held in selectedLevel. A tap clears every flag, marks the tapped bean, records it,
 * redraws all rows and then notifies the listener. An optional listener can block a tap through
 * canSelect, and without a listener every tap selects.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.bean.ConveneLevelBean
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveItemConveneLevelBinding

/**
 * 召集等级列表适配器
 */
class PublicLiveConveneLevelAdapter(
    var context: Context,
    var levelList: MutableList<ConveneLevelBean>?
) : RecyclerView.Adapter<PublicLiveConveneLevelAdapter.LevelHolder>() {

    /**
     * Only an accepted tap sets this value. A bean that arrives already flagged as selected does
     * not fill it in.
     */
    var selectedLevel: ConveneLevelBean? = null
        private set
    private var listener: ConveneLevelSelectListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LevelHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.public_live_item_convene_level, parent, false)
        return LevelHolder(view)
    }

    override fun onBindViewHolder(holder: LevelHolder, position: Int) {
        val level = levelList?.get(position)
        holder.binding?.levelText?.text = level?.level
        
        // Colours come only from the selected flag, so redrawing after a tap moves the highlight
        // to the new row.
        if (level?.selected == true) {
            holder.itemView.setBackgroundColor(Color.parseColor("#0099E6"))
            holder.binding?.levelText?.setTextColor(Color.WHITE)
        } else {
            holder.itemView.setBackgroundColor(Color.TRANSPARENT)
            holder.binding?.levelText?.setTextColor(Color.parseColor("#d9000000"))
        }
        
        holder.itemView.setOnClickListener {
            // With no listener a tap always selects; with a listener it selects only when
            // canSelect returns true.
            if (listener == null || listener?.canSelect() == true) {
                // Clearing every flag first leaves only the tapped bean marked, even if the list
                // arrived with several beans marked.
                levelList?.forEach { it.selected = false }
                level?.selected = true
                selectedLevel = level
                // A full redraw is needed because the row that was selected before may sit
                // anywhere in the list. The listener runs after selectedLevel is set, so it can
                // read the new value.
                notifyDataSetChanged()
                listener?.onLevelSelected(level)
            }
        }
    }

    override fun getItemCount(): Int {
        return levelList?.size ?: 0
    }

    interface ConveneLevelSelectListener {
        fun canSelect(): Boolean
        fun onLevelSelected(level: ConveneLevelBean?)
    }

    fun setListener(listener: ConveneLevelSelectListener) {
        this.listener = listener
    }

    class LevelHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The binding is attached once when the holder is created, and it is reused on every bind.
         */
        var binding: PublicLiveItemConveneLevelBinding? = PublicLiveItemConveneLevelBinding.bind(itemView)
            private set
    }
}
