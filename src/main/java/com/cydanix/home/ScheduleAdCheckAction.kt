/*
 * Stateless action that only calls AppAdHelper.scheduleAdCheck.
 */
package com.cydanix.home

import app.ads.appdialog.AppAdHelper

object ScheduleAdCheckAction : () -> Unit {
    override fun invoke() {
        AppAdHelper.scheduleAdCheck()
    }
}
