/*
 * Subscribes once to the SIGN_MIC_REWARD_POPUP socket message stream and turns each message into a
 * reward tip dialog. register starts a background coroutine that maps each bean to a
 * MicRewardTipMsg, re-parsing its JSON on the IO dispatcher when the stored data has another type.
 * It then hands each message to showTip on the main thread. showTip drops messages with a blank or
 * unrecognised task type, returns early when PopupQueue.holdReplay answers true, and otherwise
 * opens the dialog with throttle priority 10.
 */
package com.cydanix.dranolor.dranolor_api.dialog.tips

import android.util.Log
import com.google.gson.reflect.TypeToken
import com.cydanix.msg.msg_api.dialog.PopupQueue
import app.kit.JsonUtils
import logging.Logger2
import app.navigation.DefaultNavigator
import app.prompt.PromptThrottle
import wssbean.WssMessageBean
import wssflow.WssMessageManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * 上麦奖励“红包/捕鱼券”弹窗注册与入口。
 */
object MicRewardTopTipHelper {

    /**
     * Once true, later register calls return before launching another collector; volatile makes
     * the write seen by other threads.
     */
    @Volatile
    private var registered: Boolean = false

    fun register() {
        if (registered) return
        registered = true
        GlobalScope.launch {
            val subscribeType = object : TypeToken<MicRewardTipMsg>() {}.type

            val latest = WssMessageManager.latest("SIGN_MIC_REWARD_POPUP")
            @Suppress("UNCHECKED_CAST")
            val source = WssMessageManager.messageFlow("SIGN_MIC_REWARD_POPUP") as Flow<WssMessageBean<Any?>>
            source
                .map { bean ->
                    val data = bean.data
                    if (data == null || data !is MicRewardTipMsg) {
                        if (WssMessageManager.isDebug) {
                            Log.e(
                                "TAG-wss",
                                "subscribe-1: 订阅的类型type=$subscribeType,内存中的类型：class=${data?.let { it::class }}"
                            )
                        }
                        // The type is checked again inside the lock, so a bean that was converted
                        // while this thread waited is not parsed a second time.
                        synchronized(latest) {
                            // 重新转换
                            if (bean.data == null || bean.data !is MicRewardTipMsg) {
                                if (WssMessageManager.isDebug && data !is MicRewardTipMsg) {
                                    Log.e(
                                        "TAG-wss",
                                        "subscribe-2: 订阅的类型type=$subscribeType,内存中的类型：class=${bean.data?.let { it::class }},重新转换数据"
                                    )
                                }
                                // Stores the parsed value on the shared bean itself, so later
                                // reads of this bean get the converted object.
                                bean.data = JsonUtils.fromJsonType(bean.json, subscribeType)
                            }
                        }
                    }
                    bean.data
                }
                .flowOn(Dispatchers.IO)
                .collect { data ->
                    val msg = data as MicRewardTipMsg? ?: return@collect
                    withContext(Dispatchers.Main) {
                        showTip(msg)
                    }
                }
        }
        Logger2.info("MicRewardTopTipHelper", "register msgType=SIGN_MIC_REWARD_POPUP")
    }

    fun showTip(msg: MicRewardTipMsg) {
        if (msg.taskType.isNullOrBlank()) {
            Logger2.warn("MicRewardTopTipHelper", "show skipped: empty task_type")
            return
        }
        if (!msg.isRedPacket && !msg.isFishingTicket) {
            Logger2.warn("MicRewardTopTipHelper", "show skipped: unknown task_type=${msg.taskType}")
            return
        }

        // 弹窗被挂起时，稍后重新展示
        if (PopupQueue.holdReplay { showTip(msg) }) return

        DefaultNavigator.showDialog(
            MicRewardTopTipDialog.newInstance(msg),
            throttle = PromptThrottle().apply { priority = 10 }
        )
    }
}
