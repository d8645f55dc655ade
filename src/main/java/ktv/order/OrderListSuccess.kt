/*
 * Applies a successful ordered-song list response to KtvOrderManager's shared list, then notifies
 * the callback, optionally passes the first song on, refreshes song details, logs the count and
 * posts the size on the event bus.
 */
package ktv.order

import eventbus.EventBusManager
import app.ktv.holder.SizeHolder
import com.fennevik.bean.OrderListBean
import com.daltavia.core.common.api.ResponseBaseBean
import logging.Logger2
import retrofit2.Call

class OrderListSuccess(
    private val callback: ((Boolean) -> Unit)?,
    private val playFirst: Boolean
) : (Call<ResponseBaseBean<OrderListBean>>, OrderListBean?) -> Unit {

    override fun invoke(call: Call<ResponseBaseBean<OrderListBean>>, bean: OrderListBean?) {
        onOrderList(call, bean)
    }

    fun onOrderList(
        call: Call<ResponseBaseBean<OrderListBean>>,
        bean: OrderListBean?
    ) {
        // The shared list is replaced rather than merged, so a null bean or null list leaves it
        // empty and a size of 0 is posted.
        KtvOrderManager.orderedSongs.clear()
        bean?.list?.let { KtvOrderManager.orderedSongs.addAll(it) }

        // 回调
        callback?.invoke(true)
        // 是否播放
        if (playFirst) {
            // If three songs come back, it[0] goes to addOrderedSong; an empty list passes nothing
            // on.
            KtvOrderManager.orderedSongs.let {
                if (it.size > 0) KtvOrderManager.addOrderedSong(it[0])
            }
        }

        KtvOrderManager.refreshSongDetails()

        Logger2.log(
            "requestSongList",
            "success:true:orderList.size=${KtvOrderManager.orderedSongs.size}"
        )

        EventBusManager.post(SizeHolder(KtvOrderManager.orderedSongs.size))
    }
}
