/*
 * Fills the "no more" footer inflated from noMoreData, replacing the layout's text with the bean's
 * text.
 */
package com.daltavia.business.moment.ui.adapter

import android.text.TextUtils
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ids3.LayoutIds
import app.ids3.ResourceIds
import app.recycler.ItemBinder
import com.daltavia.business.moment.bean.NoMoreDataBean

/**
 * "暂无更多" adapter
 */
class NoMoreDataAdapter(data: NoMoreDataBean?) : ItemBinder<NoMoreDataBean, RecyclerView.ViewHolder>(data) {

    override fun getViewType(): Int = LayoutIds.noMoreData

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // 通过 data 可以拿到被绑定的数据实例
        val data = this.data
        if (data != null) {
            holder.itemView.apply {
                // TextUtils.isEmpty treats null and "" alike, so in either case the layout's
                // default text stays.
                if (!TextUtils.isEmpty(data.text)) {
                    findViewById<TextView>(ResourceIds.noMoreText).text = data.text
                }
            }
        }
    }

}
