/*
 * Declares commands for KTV playback, queue, recording, volume, mode and role, plus registration
 * of result and panel callbacks.
 */
package obletec

interface KtvControl {
    fun pause()
    fun resume()
    /**
     * Because isPlayEnd defaults to false, callers may pass only isReportScore.
     */
    fun cutSong(isReportScore: Boolean, isPlayEnd: Boolean = false)
    fun stop()
    fun start()
    fun isSinging(): Boolean
    fun release()
    fun postOnMain(r: Runnable)
    fun setResultCallback(cb: (Boolean) -> Unit)
    fun clearQueue()
    fun startRecording()
    fun nextSong()
    fun syncProgress(progress: Long, duration: Long, timestamp: Long)
    fun setPanelCallback(cb: KtvPanelCallback)
    fun setVolume(vol: Int)
    fun finishSong()
    fun setKtvMode(enable: Boolean)
    fun setKtvRole(role: Int)
}
