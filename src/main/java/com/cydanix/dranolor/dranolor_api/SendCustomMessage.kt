package com.cydanix.dranolor.dranolor_api

import app.auth.HttpClientManager
import app.dranolor.api.DranoLorApi
import dranolor.state.DranoLorState
import httpcall.request
import org.json.JSONObject

/**
 * Room actions named by an action id, sent as the current room's self-defined message
 * (msg_body {"action_id": id}, with "disable": true to switch the action off). Without a room the
 * answer is a failure.
 */
object SendCustomMessage {

    fun send(actionId: String, callback: (Boolean, Any?) -> Unit) = post(actionId, false, callback)

    fun disable(actionId: String, callback: ((Boolean) -> Unit)?) = post(actionId, true) { ok, _ -> callback?.invoke(ok) }

    private fun post(actionId: String, disable: Boolean, done: (Boolean, Any?) -> Unit) {
        val roomId = DranoLorState.currentRoom?.id?.toIntOrNull() ?: return done(false, null)
        val body = JSONObject().put("action_id", actionId).apply { if (disable) put("disable", true) }.toString()
        HttpClientManager.getApi(DranoLorApi::class.java).sendSelfDefinedMsg(roomId, body).request(false) {
            onSuccess { _, data -> done(true, data) }
            onError { _, result -> done(false, result) }
            onFailure { _, e -> done(false, e) }
        }
    }
}
