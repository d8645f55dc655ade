/*
 * Base for one list row: it holds the row's data and an adapter reference, and its hooks have
 * empty or default bodies for subclasses to override.
 */
package app.recycler

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.core.uikit.view.recycleview.adapter.UiKitRecyclerViewAdapter

/**
 * CellUI接口<br>
 * Note:DATA 数据对象的类型，VH相应的ViewHolder
 */
abstract class ItemBinder<DATA, VH : RecyclerView.ViewHolder>(var data: DATA?) {
    val className: String = ItemBinder::class.java.name
    var adapter: UiKitRecyclerViewAdapter? = null


    open fun getViewType(): Int {
        return -1
    }

    /** Binds the row; subclasses override this or [onBindViewHolder], its other name. */
    open fun bindViewHolder(holder: VH, position: Int) = onBindViewHolder(holder, position)

    /**
     * By default this forwards to onBindData, so a subclass can override only onBindData.
     */
    open fun onBindViewHolder(holder: VH, position: Int) = onBindData(holder, position)

    open fun onBindData(holder: VH, position: Int) {}

    open fun getSpanCount(): Int {
        return 0
    }

    open fun onHolderDetached(holder: VH) {}

    open fun onHolderAttached(holder: VH) {}

    open fun onCreateView(parent: ViewGroup): View? {
        return null
    }

    fun notifyItemChanged() {
        // Does nothing until adapter has been set.
        adapter?.refreshItem(data as Any, this)
    }

}
