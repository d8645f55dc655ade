/*
 * Turns send-result listener calls into calls of a plain function, forwarding message and error as
 * received.
 */
package conversation

import chat.ui.SendMsgResultListener
import com.cydanix.msg.msg_common.bean.SendMsgError
import com.cydanix.msg.msg_common.msg.bean.MsgBean

/**
 * 把发送结果转给回调函数。
 */
class SendMsgListenerAdapter(private val onResult: (MsgBean?, SendMsgError?) -> Unit) : SendMsgResultListener {
    override fun onSendMsgResult(bean: MsgBean?, error: SendMsgError?) {
        onResult(bean, error)
    }
}
