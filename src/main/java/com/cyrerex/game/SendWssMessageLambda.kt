/*
 * Callback that logs the JSON text captured at construction, under the fragment's log tag, each
 * time it is invoked.
 */
package com.cyrerex.game

import logging.Logger2

/*
    * 记录发送到Cocos的WebSocket消息
    */
   class SendWssMessageLambda(private val json: String) : () -> Unit {
    override fun invoke() {
        Logger2.log("CyrerexGardenGameWebFragment", "sendWssMessageToCocos: json=$json")
    }
}
