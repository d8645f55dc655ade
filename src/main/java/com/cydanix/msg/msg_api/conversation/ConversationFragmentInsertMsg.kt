/*
 * Database task that stores a shown message. It copies the conversation id onto the message data,
 * logs the insert, and writes an encrypted copy through the message DAO.
 */
package com.cydanix.msg.msg_api.conversation

import app.badge.ChatCipherUtil
import app.kit.JsonUtils
import app.res.values.AppServices
import com.cydanix.msg.msg_common.database.AppDatabase
import com.cydanix.msg.msg_common.msg.bean.MsgBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl

internal class ConversationFragmentInsertMsg(private val msg: MsgBeanImpl) : (AppDatabase) -> Unit {
    override fun invoke(db: AppDatabase) {
        // conversation_id becomes null when the nested conversation is null.
        msg.data.conversation_id = msg.data.conversation?.id
        AppServices.LogFactory.logger.i(ConversationFragment.TAG, "showMsg :: insert msg,id = ${msg.msgId}")
        // A copy parsed from the message's JSON form is encrypted and stored
        JsonUtils.fromJson<MsgBean>(msg.data.toString(), MsgBean::class.java)?.let {
            // The id is set again on the parsed copy so it does not depend on the JSON form; if
            // parsing yields null, nothing is stored.
            it.conversation_id = msg.data.conversation?.id
            ChatCipherUtil.encryptMsg(it)
            db.msgDao().insertMessage(it)
        }
    }
}
