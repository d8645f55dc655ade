/*
 * Posts a freshly constructed ScoreWrapper event on the app event bus per call.
 */
package com.cydanix.dranolor.dranolor_api

import eventbus.AppEventBus
import app.ktv.holder.ScoreWrapper

object PostScoreWrapper : Function0<Unit> {
    override fun invoke() {
        AppEventBus.post(ScoreWrapper())
    }
}
