/*
 * Handles the result of a message send request. On success, a non-null returned message is passed
 * through ChatCipherUtil.decryptMsg and then given to the listener. After that, the queue runs its
 * next item. On a network failure or an error response, the error is logged or handled, the
 * listener gets null, and the queue is cleared.
 */
package chat.send

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.badge.ChatCipherUtil
import app.badge.RunnableQueue
import app.env.AppInfo
import chat.ui.SendMsgResultListener
import com.cydanix.msg.msg_common.msg.bean.MsgBean
import httpcall.ChatLogger

class MessageSendCallback(val messageQueue: RunnableQueue?, val listener: SendMsgResultListener) : Callback<MsgBean> {

    override fun onFailure(call: Call<MsgBean>, t: Throwable) {
        ChatLogger.logError(AppInfo.requireContext(), t, "发送失败")
        listener.onSendMsgResult(null)
        messageQueue?.clear()
    }

    override fun onResponse(call: Call<MsgBean>, response: Response<MsgBean>) {
        if (response.isSuccessful) {
            val msgBean = response.body()
            if (msgBean != null) {
                ChatCipherUtil.decryptMsg(msgBean)
                listener.onSendMsgResult(msgBean)
            }
            // runNext is called even when the body is null, so an empty successful response still
            // advances the queue.
            messageQueue?.runNext()
        } else {
            // 处理错误响应
            val apiResult = ChatLogger.toApiResult(response)
            ChatLogger.handleApiResult(AppInfo.requireContext(), apiResult)
            listener.onSendMsgResult(null)
            messageQueue?.clear()
        }
    }
}
