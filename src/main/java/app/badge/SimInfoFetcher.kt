/*
 * Fetches member state records for conversation users over the network, keeps them in an in-memory
 * cache, hands them to MessageBoxManager and then notifies listeners on the main thread.
 * startListFetch and refresh call startEnterBatch, which reads the top conversation user ids from
 * the database, splits them into pageSize chunks and lets enterBatch request one chunk at a time
 * with a delay between chunks. While listFetchCount is above zero, lazyRunnable keeps calling
 * fetchLazyPage, which pages through the candidates beyond the enter range and requests only those
 * whose stored update time is old enough. fetchPrivateChat makes a one-off request with its own
 * freshness check. The running flag, currentPage and memberCache are shared by all these paths.
 */
package app.badge

import android.os.Handler
import android.os.Looper
import app.auth.HttpClientManager
import app.session2.MemberSession
import app.siminfo.SimInfoConfig
import com.cydanix.core.common.data.member.MemberStateExtModel
import com.cydanix.msg.msg_common.database.AppDatabase
import com.daltavia.core.common.api.ResponseBaseBean
import logging.AppLog
import messagebox.MessageBoxManager
import network.service.ChatMemberApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicInteger

/**
 * 单例抓取器：负责“进入列表/定时刷新”的分批拉取，并统一缓存与回调。
 */
object SimInfoFetcher {
    /**
     * Called with the list from each non-empty response, only after
     * MessageBoxManager.syncMemberStates has called back.
     */
    interface Listener {
        /**
         * 抓取并处理完成后在主线程回调。
         */
        fun onMembersUpdated(list: List<MemberStateExtModel>)
    }
    // 记录最近一次批量请求时间
    private var lastEnterBatchTime = 0L

    /**
     * The lazy loop, the delayed chunk steps and the listener callbacks are all posted here, and
     * removeCallbacks only cancels work posted through this same instance.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Set by startEnterBatch before the database read and cleared when the last chunk finishes or
     * no ids are found. Calls that arrive while it is set are dropped, not queued.
     */
    @Volatile
    private var running = false

    /**
     * Copy-on-write lets a listener add or remove itself while fetchIds is iterating. Adding the
     * same listener twice has no effect.
     */
    private val listeners = CopyOnWriteArraySet<Listener>()

    /**
     * 注册成员更新监听（在主线程回调）。
     */
    fun addListener(listener: Listener) {
        listeners.add(listener)
    }
    /**
     * 取消成员更新监听。
     */
    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    /**
     * Keyed by user_id. Entries are overwritten by later fetches and never removed, and records
     * with a null user_id are not stored.
     */
    private val memberCache = HashMap<String, MemberStateExtModel>()

    /**
     * 读取缓存的成员快照（主线程使用）。
     */
    fun getMemberState(userId: String?): MemberStateExtModel? {
        return memberCache[userId]
    }

    // 批次分段指针（用于 enterBatch 递推）
    private var pendingChunkStep: Runnable? = null

    /**
     * 将 ids 组装成批次并按间隔发起请求。
     * chunks: 按照 pageSize 分成多批，每批最多 pageSize 个
     * 第 i 个 chunk = [userId1, userId2, ... userIdN] （最多 pageSize 个）
     */
    private fun enterBatch(chunks: List<List<String>>, i: Int) {
        // Besides ending the chain, this clears running so that later startEnterBatch calls are
        // accepted again.
        if (i >= chunks.size) {
            AppLog.logger.i(TAG, "enterBatch done chunks=${chunks.size}")
            running = false; pendingChunkStep = null; return
        }
        val ids = chunks[i]
        AppLog.logger.i(TAG, "enterBatch chunk ${i + 1}/${chunks.size} size=${ids.size}")
        // The callback runs after success, an empty response or a failure, so a failed chunk does
        // not stop the chunks after it.
        fetchIds(scene = "enter[$i]", ids = ids) {
            // 获取失败或成功都尝试下一批
            val hasNext = i + 1 < chunks.size
            if (!hasNext) {
                AppLog.logger.i(TAG, "enterBatch done chunks=${chunks.size}")
                running = false
                pendingChunkStep = null
                return@fetchIds
            }
            // 按配置的节奏延迟发起下一批
            val interval = SimInfoConfig.enterBatchIntervalMs
            AppLog.logger.i(TAG, "enterBatch wait next interval=$interval")
            // The delay counts from the end of the previous chunk. With 3 chunks and a 1000 ms
            // interval, chunk 1 starts about 1000 ms after chunk 0's callback, not after chunk 0's
            // request.
            val step = Runnable { enterBatch(chunks, i + 1) }
            pendingChunkStep = step
            mainHandler.postDelayed(step, interval)
        }
    }

    /**
     * 单批请求。
     */
    private fun fetchIds(scene: String, ids: List<String>, after: (() -> Unit)? = null) {
        // An empty id list still invokes after, so chained callers keep going.
        if (ids.isEmpty()) {
            AppLog.logger.i(TAG, "fetchIds skip empty scene=$scene")
            after?.invoke()
            return
        }
        AppLog.logger.i(TAG, "fetchIds scene=$scene size=${ids.size} list=$ids")
        val api = HttpClientManager.createApi(ChatMemberApi::class.java)
        // ext and scene are fixed for every request. The scene parameter is used only in log
        // lines.
        val call = api.getSimInfo(
            ext = "intimate_room",
            list = ids,
            scene = "chat_detail"
        )
        call.enqueue(object : Callback<ResponseBaseBean<List<MemberStateExtModel>>> {
            override fun onResponse(
                call: Call<ResponseBaseBean<List<MemberStateExtModel>>>,
                response: Response<ResponseBaseBean<List<MemberStateExtModel>>>
            ) {
                val bizBean = response.body()
                val bizCode = bizBean?.code
                val list = bizBean?.data
                // A non-2xx response has a null body and takes this path too. The cache and
                // listeners are left untouched, but after still runs.
                if (list.isNullOrEmpty()) {
                    AppLog.logger.i(
                        TAG,
                        "fetchIds empty scene=$scene http=${response.code()} bodyCode=$bizCode"
                    )
                    after?.invoke()
                    return
                }
                AppLog.logger.i(
                    TAG,
                    "fetchIds ok scene=$scene http=${response.code()} bodyCode=$bizCode size=${list.size}"
                )
                // 更新内存快照
                list.forEach { m -> m.user_id?.let { memberCache[it] = m } }
                // 交给 MessageBoxManager 处理后再通知监听者
                MessageBoxManager.syncMemberStates(list) {
                    // Posting here means listeners, the next enterBatch step and
                    // fetchPrivateChat's next all run on the main thread, whatever thread
                    // syncMemberStates calls back on.
                    mainHandler.post {
                        AppLog.logger.i(
                            TAG,
                            "fetchIds saved scene=$scene size=${list.size} listeners=${listeners.size}"
                        )
                        for (listener in listeners) {
                            listener.onMembersUpdated(list)
                        }
                        after?.invoke()
                    }
                }
            }

            override fun onFailure(
                call: Call<ResponseBaseBean<List<MemberStateExtModel>>>,
                t: Throwable
            ) {
                AppLog.logger.e(TAG, "fetchIds fail scene=$scene err=${t.message}")
                // Failures advance the chain just like empty responses do.
                after?.invoke()
            }
        })
    }

    // region 懒加载（按列表分页循环刷新）
    // 列表是否显示的引用计数，>0 表示需要懒加载
    private val listFetchCount = AtomicInteger(0)

    // 懒加载当前页索引，循环使用
    @Volatile
    private var currentPage = 0

    // 懒加载循环任务
    private val lazyRunnable = object : Runnable {
        override fun run() {
            // Once the count reaches zero the runnable returns without reposting, which ends the
            // loop.
            if (listFetchCount.get() <= 0) return
            fetchLazyPage()
            mainHandler.postDelayed(this, SimInfoConfig.lazyLoopIntervalMs)
        }
    }

    /**
     * 拉取一页懒加载数据：先过滤数据库内信息是否新鲜，再决定是否触发网络请求。
     */
    private fun fetchLazyPage() {
        val pageSize = SimInfoConfig.pageSize
        val enterCount = SimInfoConfig.enterBatchCount * pageSize
        val page = currentPage
        // With pageSize 20 and enterBatchCount 3, enterCount is 60, and page 2 reads from offset
        // 100. This skips the rows that the enter batches already cover.
        val offset = enterCount + page * pageSize
        val now = System.currentTimeMillis()
        AppLog.logger.i(
            TAG,
            "fetchLazyPage start page=$page offset=$offset enterCount=$enterCount pageSize=$pageSize"
        )
        AppDatabase.execute { db ->
            // 从数据库取出“需要懒加载”的候选用户
            val candidates = db.conversationDao()
                .getLazySimInfoCandidates(offset, pageSize)
                .filter { it.user_id.isNotEmpty() }
                .distinctBy { it.user_id }
                ?: emptyList()
            if (candidates.isEmpty()) {
                // An empty page 0 means there is nothing beyond the enter range, so the index
                // stays 0. An empty later page wraps back to 0, and the next tick starts again at
                // offset enterCount.
                if (page == 0) {
                    AppLog.logger.i(TAG, "fetchLazyPage skip empty page=$page offset=$offset")
                } else {
                    currentPage = 0
                    AppLog.logger.i(TAG, "fetchLazyPage wrap page=$page offset=$offset")
                }
                return@execute
            }
            val ids = candidates.map { it.user_id }
            // 从 member 表读取最新 simInfo updated_at，用于过滤过新数据
            val memberList = db.memberDao().getMembersByIds(ids.toMutableList())
            val memberMap = memberList.associateBy { it.id }
            val fetchIds = candidates.mapNotNull { c ->
                val lastMsgTime =  c.last_msg_time?.toLongOrNull() ?: 0L
                val minGapMs = SimInfoConfig.getFetchGapMs(lastMsgTime, now)
                val updatedAt = memberMap[c.user_id]?.siminfo_updated_at ?: 0L
                // With now 1,000,000 and minGap 300,000, an updatedAt of 800,000 is after 700,000
                // and is skipped. A member with no row has updatedAt 0 and is fetched.
                val isTooNew = updatedAt > (now - minGapMs)
                if (isTooNew) null else c.user_id
            }
            // The page advances even when every id is skipped. Checking currentPage == page keeps
            // a reset made in the meantime, for example by startEnterBatch, from being
            // overwritten.
            mainHandler.post { if (currentPage == page) currentPage = page + 1 }
            if (fetchIds.isEmpty()) {
                AppLog.logger.i(
                    TAG,
                    "fetchLazyPage skip minGap page=$page offset=$offset ids=$ids"
                )
                return@execute
            }
            AppLog.logger.i(
                TAG, "fetchLazyPage fetch page=$page offset=$offset size=${fetchIds.size} skipped=${ids.size - fetchIds.size} list=$fetchIds"
            )
            // The request is started from the main thread, like the enter batches.
            mainHandler.post {
                fetchIds("lazy[$page]", fetchIds)
            }
        }
    }
    // endregion

    /**
     * 私信会话：优先拉取“非自己”的目标用户，缺失时回退到同批 id。
     * 结果回调给调用方。
     */
    fun fetchPrivateChat(ids: List<String>?, next: (List<MemberStateExtModel>?) -> Unit) {
        // Null and empty ids are removed and duplicates are dropped before the freshness check.
        val list = ids?.filter { !it.isNullOrEmpty() }
            ?.distinct()
            ?: emptyList()
        if (list.isEmpty()) {
            AppLog.logger.i(TAG, "fetchPrivateChat skip empty ids")
            next(null)
            return
        }
        val me = MemberSession.uid
        // 优先以“非自己”的成员作为判断目标
        val targetId = list.firstOrNull { it != me } ?: list.first()
        AppDatabase.execute { db ->
            val cachedTs = db.memberDao()
                .getMemberById(targetId)?.siminfo_updated_at ?: 0L
            val now = System.currentTimeMillis()
            val elapsed = now - cachedTs
            val minGap = SimInfoConfig.privateChatMinGapMs
            // Only the target's timestamp decides. A cachedTs of 0 means no stored record, so a
            // fetch is always made. When skipping, next gets whatever memberCache holds, or null
            // if it holds none of the ids.
            if (cachedTs > 0 && elapsed < minGap) {
                AppLog.logger.i(
                    TAG,
                    "fetchPrivateChat skip minGap targetId=$targetId elapsed=$elapsed minGap=$minGap ids=${list}"
                )
                mainHandler.post {
                    val cached = list.mapNotNull { memberCache[it] }
                    next(cached.takeIf { it.isNotEmpty() })
                }
                return@execute
            }
            AppLog.logger.i(
                TAG, "fetchPrivateChat start targetId=$targetId updatedAt=$cachedTs ids=${list}"
            )
            mainHandler.post {
                // next receives the cache entries for all ids, including entries from earlier
                // fetches, or null when none are cached, even if the request failed.
                fetchIds("private", list) {
                    val cached = list.mapNotNull { memberCache[it] }
                    next(cached.takeIf { it.isNotEmpty() })
                }
            }
        }
    }

    /**
     * 频控：限制两次批量之间的最小间隔
     */
    fun startEnterBatch(reason: String) {
        // Drops the call while a chunk chain started earlier is still running.
        if (running) {
            AppLog.logger.i(TAG, "startEnterBatch skip inflight reason=$reason")
            return
        }
        val now = System.currentTimeMillis()
        val minGap = SimInfoConfig.enterBatchMinGapMs
        val lastTs = lastEnterBatchTime
        val elapsed = now - lastTs
        // A lastTs of 0 means no batch has started yet. With minGap 30000 and elapsed 12000, the
        // call is skipped. The time is recorded only when ids are found, so an empty database does
        // not start the gap.
        if (lastTs > 0 && elapsed < minGap) {
            AppLog.logger.i(
                TAG, "startEnterBatch skip minGap reason=$reason elapsed=$elapsed minGap=$minGap"
            )
            return
        }
        running = true
        // 懒加载从 0 开始循环拉取
        currentPage = 0
        val pageSize = SimInfoConfig.pageSize
        val batchCount = SimInfoConfig.enterBatchCount
        AppLog.logger.i(
            TAG, "startEnterBatch reason=$reason query top=${pageSize * batchCount} pageSize=$pageSize batchCount=$batchCount"
        )
        // 先从 db 中读取会话列表的最前面部分用户ID
        AppDatabase.execute { db ->
            val totalNeed = pageSize * batchCount
            val list: List<String> =
                db.conversationDao().getTopNormalConversationUserIds(totalNeed)
                    ?.filter { it.isNotEmpty() }
                    ?.distinct()
                    ?: emptyList()
            if (list.isEmpty()) {
                AppLog.logger.i(TAG, "startEnterBatch empty ids")
                // Cleared on the main thread, where enterBatch also clears it.
                mainHandler.post { running = false }
                return@execute
            }
            lastEnterBatchTime = System.currentTimeMillis()
            // For example, 45 ids with pageSize 20 become chunks of 20, 20 and 5.
            val chunks = list.chunked(pageSize)
            AppLog.logger.i(TAG, "startEnterBatch ids=${list.size} chunks=${chunks.size} list=$list")
            mainHandler.post { enterBatch(chunks, 0) }
        }
    }

    /**
     * 列表可见时触发：
     * 1) 立即触发分批拉取；
     * 2) 首个引用时启动懒加载循环（延迟执行）。
     */
    fun startListFetch() {
        // A reference count: each startListFetch is balanced by one stopListFetch.
        val count = listFetchCount.incrementAndGet()
        val cfg = SimInfoConfig
        val lazyInterval = cfg.lazyLoopIntervalMs
        AppLog.logger.i(
            TAG,
            "startListFetch count=$count pageSize=${cfg.pageSize} enterBatchCount=${cfg.enterBatchCount} enterInterval=${cfg.enterBatchIntervalMs} enterMinGap=${cfg.enterBatchMinGapMs} lazyInterval=$lazyInterval"
        )
        // 进入会话列表后，立即触发集中刷新
        startEnterBatch("enter")
        // Only the first reference starts the loop. The removeCallbacks before posting keeps two
        // copies of lazyRunnable from being queued, and the first lazy page runs one interval
        // later.
        if (count == 1) {
            mainHandler.removeCallbacks(lazyRunnable)
            mainHandler.postDelayed(lazyRunnable, lazyInterval)
            AppLog.logger.i(TAG, "lazy scheduler started delay=$lazyInterval")
        }
    }

    /** 列表不可见时停止，避免无意义拉取。 */
    fun stopListFetch() {
        val count = listFetchCount.decrementAndGet()
        AppLog.logger.i(TAG, "stopListFetch count=$count")
        if (count <= 0) {
            // Clamping to 0 means extra stop calls do not leave a negative count that later start
            // calls would have to make up.
            listFetchCount.set(0)
            mainHandler.removeCallbacks(lazyRunnable)
            AppLog.logger.i(TAG, "lazy scheduler stopped")
        }
    }

    /** 供外部触发的集中刷新 */
    fun refresh() {
        // Goes through the same running and min-gap checks. It does not change listFetchCount or
        // the lazy loop.
        startEnterBatch("refresh")
    }

    private const val TAG = "SimInfoFetcher"
}
