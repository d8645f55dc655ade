package com.cydanix.home

import com.cyrerex.member.bean.PiggyBankUnlockPopupMsg
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import wssflow.WssMessageManager
import java.lang.reflect.Type

/**
 *  订阅小猪罐解锁弹窗消息
 */
class SubscribePiggyBankUnlock {
    suspend fun subscribe() {
        val wss = WssMessageManager
        val type: Type = PiggyBankUnlockPopupMsgType().type
        val lock = wss.getLock("PIGGY_BANK_UNLOCK_POPUP")
        val dataFlow: Flow<*> = wss.subscribe("PIGGY_BANK_UNLOCK_POPUP")
        // Collection runs on Dispatchers.Default, and the value from getLock is the lock that
        // guards the JSON conversion.
        val flow: Flow<PiggyBankUnlockPopupMsg> = PiggyBankUnlockPopupFlow(dataFlow, type, lock).flowOn(Dispatchers.Default)
        flow.collect(PiggyBankUnlockPopupCollector)
    }
}
