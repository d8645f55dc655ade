/*
 * Declares the player operations for playback, queue, score reporting, microphone, state sync,
 * logging, mode and role. Song events go to the KtvSongCallback passed to setSongCallback.
 */
package obletec

import com.fennevik.bean.KTVScoreReportBean
import com.fennevik.ktv.bean.KtvSongInfo

interface KtvPlayerApi {
    fun pause()
    fun resume()
    /**
     * Because isPlayEnd defaults to false, callers may pass only isReportScore.
     */
    fun cutSong(isReportScore: Boolean, isPlayEnd: Boolean = false)
    fun stop()
    /** Tears the player down: playback paused, music engine and ordered list released. */
    fun tearDown()
    fun start()
    fun isSinging(): Boolean
    fun release()
    fun postOnMain(r: Runnable)
    fun clearQueue()
    fun playSong(songInfo: KtvSongInfo)
    fun setSongCallback(callback: KtvSongCallback)
    /**
     * The outcome comes back through the callback as a Boolean and an Int, not as a return value.
     */
    fun reportScore(report: KTVScoreReportBean, callback: (Boolean, Int) -> Unit)
    fun setMicEnabled(on: Boolean)
    fun setResultCallback(cb: (Boolean) -> Unit)
    /**
     * Takes progress, duration and a timestamp as Longs, and the song id and status fields as
     * Ints.
     */
    fun syncState(progress: Long, duration: Long, ts: Long, songId: Int, status: Int, state: Int, extra: Int)
    fun logInfo(tag: String, label: String, msg: String)
    fun setKtvMode(enable: Boolean)
    fun setKtvRole(role: Int)
}
