/*
 * Controls two things on a fixed flow: whether the crystal-gift debug helper opens with or without
 * a basket, and showing a no-ticket dialog that lists ways to earn entry tickets. The task list is
 * built from hard-coded items with fixed counts, labels and states, and is then passed to the
 * dialog through the default navigator.
 */
package app.liveroom

import app.fishing.room.JhFishingTicketObtainItem
import app.dranolor.debug.CrystalGiftDebugHelper
import app.navigation.DefaultNavigator
import presenter.ListUtils
import com.cydanix.dranolor.dranolor_api.fishing.dialog.JhFishingNoTicketDialog

object SignTaskController {
    @JvmField
    var lastState: Int? = 0

    /**
     * The flag only decides which CrystalGiftDebugHelper entry point runs: true opens with the
     * basket and false opens without it.
     */
    fun setTaskVisible(visible: Boolean) {
        if (visible) {
            CrystalGiftDebugHelper.openWithBasket()
        } else {
            CrystalGiftDebugHelper.openWithoutBasket()
        }
    }

    /** 显示签到任务列表 */
    fun showSignTasks() {
        // The trailing positional false fills whichever constructor parameter comes after
        // buttonText.
        val item0 = JhFishingTicketObtainItem(
            source = "sign",
            title = "签到",
            subtitle = "今日签到可领入场券",
            count = 1,
            buttonText = "已签到",
            false
        )
        val item1 = JhFishingTicketObtainItem(
            source = "garden_upgrade",
            title = "花园升级",
            subtitle = "升级花园等级可获得入场券",
            count = 3,
            buttonText = "去完成"
        )
        val item2 = JhFishingTicketObtainItem(
            source = "live_duration",
            title = "任意房间上麦15分钟",
            subtitle = "每日获得入场券，累计上麦满15分钟",
            count = 1,
            buttonText = "已完成",
            enabled = false,
            progressText = "（已连麦15/15）"
        )
        val item3 = JhFishingTicketObtainItem(
            source = "friend_crystal",
            title = "和密友开水晶",
            subtitle = "每次开水晶可获得入场券",
            count = 5,
            buttonText = "去开水晶"
        )
        val item4 = JhFishingTicketObtainItem(
            source = "cp_crystal",
            title = "和CP开水晶",
            subtitle = "每次开水晶可获得入场券",
            count = 5,
            buttonText = "去开水晶"
        )
        // The dialog lists the items in the order they are passed here.
        val list = ListUtils.toArrayList(item0, item1, item2, item3, item4)

        // A new dialog instance is created on every call, so repeated calls show the same static
        // list again.
        DefaultNavigator.showDialogFragment(JhFishingNoTicketDialog.newInstance(list))
    }
}
