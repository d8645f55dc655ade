/*
 * Suspends while it collects the topic's WebSocket messages, handing each one to a
 * WssMessageCollector bound to this fragment.
 */
package com.cyrerex.game

import wssflow.WssMessageManager

/*
    * 监听WebSocket消息
    */
   suspend fun CyrerexGardenGameWebFragment.subscribeGardenWssMessages(topic: String){
    WssMessageManager.subscribe(topic).collect(WssMessageCollector(this))
}
