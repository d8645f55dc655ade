/*
 * Delivers room messages to one registered listener. While buffering is on, it holds them in a
 * list and replays them in arrival order on flush. Every read and write of the flag, list and
 * listener runs inside a TaskRunner task.
 */
package app.dranolor

import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import task.TaskRunner

/**
 * 房间消息分发（支持缓冲）
 */
object RoomMsgDispatcher {
    //缓冲模式开关
    private var buffering = false
    private val bufferedMsgs = mutableListOf<DranoLorRoomMsg>()
    private var listener: ((DranoLorRoomMsg) -> Unit)? = null

    /**
     * 分发房间消息。在缓冲模式下先入队，否则直接回调。
     */
    fun dispatch(msg: DranoLorRoomMsg) {
        // The flag is read when the delayed task runs, not when dispatch is called, so a mode
        // change posted during those 200 ms can decide where the message goes.
        TaskRunner.runDelayed(200) {
            if (buffering) {
                bufferedMsgs.add(msg)
            } else {
                // With no listener registered, the message is dropped.
                listener?.invoke(msg)
            }
        }
    }

    /**
     * 开始缓冲模式。
     */
    fun startBuffering() {
        TaskRunner.post {
            buffering = true
        }
    }

    /**
     * 退出缓冲并回放缓存消息。
     */
    fun flushBuffered() {
        TaskRunner.post {
            buffering = false
            // If no listener is set, the held messages are lost when the list is cleared below.
            bufferedMsgs.forEach { listener?.invoke(it) }
            bufferedMsgs.clear()
        }
    }

    /**
     * 清理状态。
     */
    fun resetState() {
        TaskRunner.post {
            buffering = false
            bufferedMsgs.clear()
            listener = null
        }
    }

    /**
     * 注册调用方消息处理逻辑。
     */
    fun registerListener(listener: (DranoLorRoomMsg) -> Unit) {
        // Posted like resetState, so a reset called just before runs first and keeps this listener.
        TaskRunner.post {
            this.listener = listener
        }
    }
}
