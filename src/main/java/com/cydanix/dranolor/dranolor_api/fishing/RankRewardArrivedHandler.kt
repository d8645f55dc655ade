/*
 * Checks an incoming DranoLorIMBean push, parses it into a RankRewardArrivedBean and shows
 * RankRewardArrivedDialog for it. A null bean exits silently, while payloads that parse rejects
 * are logged and dropped.
 */
package com.cydanix.dranolor.dranolor_api.fishing

import com.cydanix.dranolor.dranolor_api.bean.DranoLorIMBean

import app.env.AppInfo

import app.navigation.DefaultNavigator

import com.cydanix.dranolor.dranolor_api.fishing.dialog.RankRewardArrivedDialog

import task.TaskRunner

import logging.Logger2

object RankRewardArrivedHandler {

    fun handle(bean: DranoLorIMBean?) {
        if (!AppInfo.isAnyKnownApp) return
        if (bean == null) return

        val reward = RankRewardArrivedBean.parse(bean)
        if (reward == null) {
            Logger2.log("RankRewardArrived", "skip invalid payload activity_type=${bean.activity_type}")
            return
        }

        // The dialog is built and shown inside the task posted to TaskRunner rather than directly
        // in handle.
        TaskRunner.post {
            Logger2.log("RankRewardArrived", "show activity_type=${reward.activity_type} rank=${reward.rank}")
            DefaultNavigator.showDialog(RankRewardArrivedDialog.newInstance(reward))
        }
    }
}
