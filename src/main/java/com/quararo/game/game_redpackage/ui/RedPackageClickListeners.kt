/*
 * Click listeners for the red packet withdraw page, each built on NoDoubleClickListener and acting
 * in onNoDoubleClick. Two go back or open a fragment through DefaultNavigator. Two show fixed-text
 * hint dialogs. Two open a RedPackageListDialog whose adapter is filled from
 * GameRedPackageRepository. The listeners keep no fields, so one instance can be set on any number
 * of views.
 */
package com.quararo.game.game_redpackage.ui

import android.view.View
import app.navigation.DefaultNavigator
import com.daltavia.core.common.kotlin_ext.ApiResult
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.component.showTextHintDialog
import com.quararo.game.game_redpackage.ui.adapter.GetPackageWayListAdapter
import com.quararo.game.game_redpackage.ui.adapter.WithDrawRecordListAdapter
import com.quararo.game.game_redpackage.ui.dialog.RedPackageListDialog
import game.redpackage.GameRedPackageRepository

/** The withdraw page's title back arrow. */
class TitleBackClickListener : NoDoubleClickListener() {
    /**
     * The clicked view is ignored; navigation goes through the shared DefaultNavigator.
     */
    override fun onNoDoubleClick(v: View?) {
        DefaultNavigator.back()
    }
}

/** The red packet rules. */
class RedPackageRuleClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        // The dialog's title, message and button text are fixed strings; nothing is read from the
        // server.
        DefaultNavigator.showDialog(showTextHintDialog {
            title("红包规则")
            message("1. 选择可提现档位后提现，每个档位有可提现次数；\n2. 每月提现有限额，超出部分下月再提；\n3. 锁定的档位满足解锁条件后可提现。")
            singleButton("我知道了")
        })
    }
}

/** The activity rules: where the red packets come from. */
class ActivityRuleClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        DefaultNavigator.showDialog(showTextHintDialog {
            title("活动规则")
            message("在花园完成任务、邀请好友可获得红包，红包可提现或兑换银币。")
            singleButton("我知道了")
        })
    }
}

/** How to get red packets: the ways the server lists. */
class GetPackageClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        // The lambda builds the adapter for the list dialog. A failed call or a missing list casts
        // to null and gives an empty list, so the dialog still opens.
        DefaultNavigator.showDialog(RedPackageListDialog.create("如何获得红包") {
            val ways = (GameRedPackageRepository().getRedPackageWay() as? ApiResult.Success)?.data?.list
            GetPackageWayListAdapter().apply { setData(ways.orEmpty()) }
        })
    }
}

/** The income record: red packets got and exchanged. */
class ExchangeClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        // A new fragment instance is opened on each click.
        DefaultNavigator.openFragment(TabRedPackageRecordFragment())
    }
}

/** The cash-out record (first page). */
class WithdrawRecordClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        DefaultNavigator.showDialog(RedPackageListDialog.create("提现记录") {
            // Always page 1. A non-success result gives an empty list, so the dialog shows no rows
            // instead of failing.
            val records = (GameRedPackageRepository().getWithDrawRecords(1) as? ApiResult.Success)?.data?.list
            WithDrawRecordListAdapter().apply { updateRecords(records.orEmpty(), true) }
        })
    }
}
