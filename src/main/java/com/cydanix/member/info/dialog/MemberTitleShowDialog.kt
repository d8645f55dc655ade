/*
 * Shows the member's titles in a dialog. bindData stores the list and the selected id, and
 * onCreateView builds a RecyclerView whose adapter reads those two fields. Each row loads the
 * title's decorate image and shows its source_desc, coloured pink for the selected id and grey for
 * the rest. bindData must run before the view exists, because the empty notice and the list are
 * built from the fields at that moment.
 */
package com.cydanix.member.info.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.member.MemberTitleItem
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.mltech.cyrerex.R
import imageload.ImageLoader

/** The member's titles: each title's image and where it came from; the one with [selectId] is shown first and marked. */
class MemberTitleShowDialog : BaseDialogFragment() {
    private var titles: List<MemberTitleItem> = emptyList()
    /**
     * Stays -1 until bindData sets it; each bound row compares its own id against it.
     */
    private var selectId = -1

    /** Call before the view is created. */
    fun bindData(list: List<MemberTitleItem>?, selectId: Int) {
        this.selectId = selectId
        // Booleans sort false before true, so sorting descending puts the matching title first.
        // The sort is stable, so the other titles keep their order: ids [3, 7, 5] with selectId 7
        // become [7, 3, 5]. A null list becomes empty.
        titles = list.orEmpty().sortedByDescending { it.id == selectId }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_member_title_show, container, false)
        // Decided once, from the titles held when the view is created.
        view.findViewById<TextView>(R.id.tv_empty).visibility = if (titles.isEmpty()) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.btn_close).setOnClickListener { dismissAllowingStateLoss() }
        view.findViewById<RecyclerView>(R.id.rv_titles).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = titles.size
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                    object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_member_title_show, parent, false)) {}

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    val item = titles[position]
                    ImageLoader.load(holder.itemView.findViewById<ImageView>(R.id.iv_title), item.decorate)
                    holder.itemView.findViewById<TextView>(R.id.tv_source).apply {
                        text = item.source_desc
                        // The selected title's source is drawn in pink (#FF488A) and every other
                        // title's source in grey (#666666).
                        setTextColor(Color.parseColor(if (item.id == selectId) "#FF488A" else "#666666"))
                    }
                }
            }
        }
        return view
    }
}
