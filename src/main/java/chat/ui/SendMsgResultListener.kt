package chat.ui

import com.cydanix.msg.msg_common.bean.SendMsgError
import com.cydanix.msg.msg_common.msg.bean.MsgBean

/**
 * 消息发送结果回调接口
 */
interface SendMsgResultListener {
    /**
     * 消息发送结果回调
     *
     * @param msg 发送的消息
     */
    fun onSendMsgResult(
        msg: MsgBean?,
        sendMsgError: SendMsgError? = null
    )
}
