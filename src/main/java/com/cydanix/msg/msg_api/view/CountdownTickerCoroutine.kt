/*
 * Builds a cold flow of Unit ticks: each collector runs its own endless loop, which ends only when
 * the collecting coroutine is cancelled.
 */
package com.cydanix.msg.msg_api.view

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 倒计时信号流。
 *
 * 1. 订阅时立即发射一次（`emit(Unit)`）；
 * 2. 后续每隔 [delayMillis] 毫秒再发射一次。
 */
internal fun CountdownTickerCoroutine(delayMillis: Long): Flow<Unit> = flow {
    // 首次立即发射一次
    emit(Unit)

    // 之后按固定间隔循环发射
    while (true) {
        delay(delayMillis)
        emit(Unit)
    }
}
