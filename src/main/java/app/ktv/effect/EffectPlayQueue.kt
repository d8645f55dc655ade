/*
 * Plays effect URLs one at a time. The caller must call onFinished after each effect ends so the
 * next queued item starts.
 */
package app.ktv.effect

import com.cydanix.dranolor.dranolor_api.ktv.EncourageEffectItem
import java.util.LinkedList
import java.util.Queue

/**
 * 队列管理（避免重叠）
 */
object EffectPlayQueue {
    private val pending: Queue<EncourageEffectItem> = LinkedList()
    private var playing: Boolean = false

    /**
     * 队列入队（若空闲则直接播放）
     */
    fun enqueue(url: String, player: (String) -> Unit) {
        pending.offer(EncourageEffectItem(url, player))
        // If an effect is already playing, the item waits until onFinished polls it.
        if (!playing) playNext()
    }

    /**
     * 清空队列/重置状态
     */
    fun clear() {
        pending.clear()
        // The running effect is not stopped; its later onFinished finds the queue empty and stays
        // idle.
        playing = false
    }

    /**
     * 置空闲并尝试播放下一条
     */
    fun onFinished() {
        playing = false
        playNext()
    }

    fun playNext() {
        val item = pending.poll()
        if (item != null) {
            playing = true
            item.onPlay.invoke(item.url)
        } else {
            playing = false
        }
    }
}
