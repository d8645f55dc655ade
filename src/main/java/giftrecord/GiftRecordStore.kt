package giftrecord

import app.gift.resdownload.GiftResDownloader
import com.cydanix.core.common.data.gift.GiftSend
import task.TaskRunner
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The gifts sent or received in this session, newest last (at most [MAX_RECORDS]), and the gate
 * an effect passes before it shows: its resources are fetched first, for at most the given time.
 */
object GiftRecordStore {
    private const val MAX_RECORDS = 100
    private val records = ArrayDeque<GiftSend>()

    /** Fetches gift resources; while none is set, effects show at once and load their own files. */
    @JvmStatic
    var downloader: GiftResDownloader? = null

    @JvmStatic
    @Synchronized
    fun record(send: GiftSend) {
        records.addLast(send)
        while (records.size > MAX_RECORDS) records.removeFirst()
    }

    @JvmStatic
    fun add(send: GiftSend?) {
        if (send != null) record(send)
    }

    /**
     * Records [send] and runs [show] on the main thread once the gift's resources are downloaded,
     * or after [timeOutMs] if the download has not finished by then (failed downloads show too).
     */
    @JvmStatic
    fun enqueue(send: GiftSend, timeOutMs: Long, show: () -> Unit) {
        record(send)
        val giftId = send.gift?.id?.toString()
        val loader = downloader
        if (giftId == null || loader == null || loader.isGiftDownloaded(giftId)) {
            TaskRunner.post(show)
            return
        }
        val shown = AtomicBoolean(false)
        val showOnce = { if (shown.compareAndSet(false, true)) TaskRunner.post(show) }
        TaskRunner.postDelayed(timeOutMs) { showOnce() }
        loader.downSingleGiftResById(giftId) { showOnce() }
    }
}
