/*
 * Keeps a queue of up to 32 pre-inflated gift item views, filled by AsyncLayoutInflater requests
 * posted to a dedicated HandlerThread. initGiftViews reads the config flag and tops the queue up.
 * getGiftItemView hands out a cached view, or inflates one on the calling thread, and then asks
 * for a refill. The cached count plus pendingCount caps how much work is outstanding. A generation
 * counter lets release() discard completions of work started before it.
 */
package app.gift.inflate

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.recyclerview.widget.RecyclerView
import cyvanex.ConfigManager
import task.TaskRunner
import logging.Logger2
import app.gift.res.GiftLayoutRes
import java.util.LinkedList
import java.util.Queue

/**
 * 礼物布局异步 Inflate 器
 * 用于预加载礼物列表项布局
 */
object AsyncGiftInflater {

    /** 礼物列表项布局缓存 */
    private var viewCache: Queue<View>? = null

    /** 异步 Inflate 线程 */
    private var inflateThread: HandlerThread? = null

    /** 异步 Inflate Handler */
    private var inflateHandler: Handler? = null

    /** 待处理 Inflate 数量 */
    private var pendingCount: Int = 0

    /** Bumped by release() so completions of earlier inflations are ignored */
    @Volatile
    private var generation: Int = 0

    /** 是否使用异步 Inflate */
    var useAsync = false

    /** 视图复用池 */
    private var recycledPool: RecyclerView.RecycledViewPool? = null

    /** 布局缓存最大数量 */
    private const val MAX_POOL_SIZE = 32

    /**
     * 异步 Inflate 礼物列表项布局
     */
    private fun inflateAsync(context: Context, finish: () -> Unit) {
        // The generation is captured for each request and passed to onInflated. If release() bumps
        // it before the inflation completes, the finished view is dropped.
        val gen = generation
        AsyncLayoutInflater(context).inflate(
            GiftLayoutRes.giftItemLayout,
            null
        ) { view, i, parent -> onInflated(finish, view, i, parent, gen) }
    }

    /**
     * Completion runs through TaskRunner.runDelayed. A result from the current generation is
     * queued, lowers pendingCount and calls finish. A stale result does nothing, so it does not
     * touch the counters that release() already reset.
     */
    private fun onInflated(finish: () -> Unit, view: View, i: Int, parent: ViewGroup?, gen: Int) {
        TaskRunner.runDelayed {
            if (gen != generation) return@runDelayed
            viewCache?.offer(view)
            pendingCount--
            finish()
            Logger2.i("GiftLayoutInflate", "[kdTest] async inflate success: remain:" + (viewCache?.size ?: 0))
        }
    }

    private fun enqueueInflate(context: Context, finish: () -> Unit) {
        if (inflateThread == null) {
            // The thread is created lazily and reused. release() quits it and nulls it, so the
            // next request starts a fresh one.
            inflateThread = HandlerThread("gift_inflate_thread").apply { start() }
        }
        if (inflateHandler == null) {
            inflateHandler = inflateThread?.looper?.let { Handler(it) }
        }
        val viewCacheCount = viewCache?.size ?: 0
        // Cached and in-flight views both count toward the limit. For example, with 20 cached and
        // 12 pending, 32 >= 32, so nothing is posted and finish runs at once.
        if (viewCacheCount + pendingCount >= MAX_POOL_SIZE) {
            finish()
            return
        }
        Logger2.i("GiftLayoutInflate", "[kdTest] start AsyncLayoutInflater: remain:" + viewCacheCount)
        // pendingCount is raised when the request is posted, so it counts the request before it
        // completes.
        inflateHandler?.post { inflateAsync(context, finish) }
        pendingCount++
    }

    /**
     * 获取礼物列表项 View
     * 优先从缓存获取，缓存为空则主线程 Inflate
     */
    fun getGiftItemView(parent: ViewGroup): View {
        if (!useAsync) {
            Logger2.i("GiftLayoutInflate", "[kdTest] notUseAsyncGiftPanel getGiftItemBinding cache is empty, inflate in ui thread")
            return LayoutInflater.from(parent.context)
                .inflate(GiftLayoutRes.giftItemLayout, parent, false)
        }
        var view = viewCache?.poll()
        // A refill is requested on every call, whether or not the cache had a view, so the queue
        // regrows as views are taken.
        notifyInflate(parent.context)
        if (view == null) {
            Logger2.i("GiftLayoutInflate", "[kdTest] getGiftItemBinding cache is empty, inflate in ui thread")
            view = LayoutInflater.from(parent.context)
                .inflate(GiftLayoutRes.giftItemLayout, parent, false)
        } else {
            Logger2.i("GiftLayoutInflate", "[kdTest] getGiftItemBinding inflate view use cache, remain ${viewCache?.size ?: 0}")
        }
        return view
    }

    /**
     * 获取 RecyclerView 复用池
     */
    fun getRecycledPool(): RecyclerView.RecycledViewPool {
        val cache = recycledPool ?: RecyclerView.RecycledViewPool().also { recycledPool = it }
        // This runs on every access, so view type 0 is reset to a cap of 12 even if a caller
        // changed it.
        cache.setMaxRecycledViews(0, 12)
        return cache
    }

    /**
     * 初始化礼物列表项 View 缓存
     * @param context 上下文
     * @param finish 初始化完成回调
     */
    fun initGiftViews(context: Context, finish: () -> Unit) {
        // The flag is re-read on each call. When it is off, finish runs immediately and no thread
        // or queue is created.
        useAsync = ConfigManager.getActiveConfig().get()?.tt_enable_list?.enableUseAsyncGiftPanel == true
        if (!useAsync) {
            finish()
            return
        }
        val startTime = System.currentTimeMillis()
        if (viewCache == null) {
            viewCache = LinkedList<View>()
        }
        val viewCacheCount = viewCache?.size ?: 0
        if (viewCacheCount + pendingCount < MAX_POOL_SIZE) {
            // Only the shortfall is requested. For example, with 5 cached and 3 pending, 24
            // requests are queued.
            val needCount = MAX_POOL_SIZE - viewCacheCount - pendingCount
            repeat(needCount) {
                enqueueInflate(context) {
                    // finish is called only by a completion that finds 32 or more views cached. If
                    // views are taken while the queue is filling, finish waits until refills bring
                    // it back to 32.
                    if ((viewCache?.size ?: 0) >= MAX_POOL_SIZE) {
                        finish()
                    }
                }
            }
        } else {
            // The cache and the requests in flight already cover the limit, so nothing is queued.
            finish()
        }

        Log.i("GiftLayoutInflate", "${this.hashCode()}" + " [kdTest] initGiftItemViewBinding used ${System.currentTimeMillis() - startTime}")
    }

    /**
     * 通知补充 View 缓存
     * 当缓存不足时触发异步 Inflate
     */
    private fun notifyInflate(context: Context) {
        val remain = viewCache?.size ?: 0
        // This checks only the cached count. enqueueInflate then applies the limit that also
        // counts pending requests.
        if (remain < MAX_POOL_SIZE) {
            Logger2.i("GiftLayoutInflate", "[kdTest] notifyInflate: remain:" + remain)
            enqueueInflate(context) {
            }
        }
    }

    /**
     * 释放资源
     */
    fun release() {
        viewCache?.clear()
        viewCache = null
        // Queued inflations are dropped before the thread quits. Any late callback is ignored, as
        // generation changes here, so its view is not cached.
        inflateHandler?.removeCallbacksAndMessages(null)
        inflateThread?.quitSafely()
        inflateThread = null
        inflateHandler = null
        generation++
        pendingCount = 0
    }
}
