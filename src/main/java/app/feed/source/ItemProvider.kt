package app.feed.source

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.recycler.ItemBinder
import io.reactivex.Observable

import base.DataCallback

/**
 * 数据源接口,用于处理数据优化和数据获取逻辑<br>
 */
interface ItemProvider {
    /**
     * 获取数据源
     */
    fun getDataObservable(
        context: Context,
        isRefresh: Boolean,
        page: Int,
        param: Any?,
        callback: DataCallback<Unit>?
    ): Observable<out List<Any>?>?

    /**
     * itemBinder 建议使用单例
     */
    fun getItemType(
        context: Context,
        data: Any?,
        position: Int
    ): ItemBinder<*, out RecyclerView.ViewHolder>?
}
