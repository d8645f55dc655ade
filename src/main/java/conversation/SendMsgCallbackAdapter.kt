/*
 * Adapts the send-result listener interface to a function, passing the message and error through
 * unchanged.
 */
package conversation

import chat.ui.SendMsgResultListener
import com.cydanix.msg.msg_common.bean.SendMsgError
import com.cydanix.msg.msg_common.msg.bean.MsgBean

/**
 * 把发送结果转给回调函数。
 */
class SendMsgCallbackAdapter(private val onResult: (MsgBean?, SendMsgError?) -> Unit) : SendMsgResultListener {
    override fun onSendMsgResult(bean: MsgBean?, error: SendMsgError?) {
        onResult(bean, error)
    }
}
