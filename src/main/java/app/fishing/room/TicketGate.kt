/*
 * Decides whether a mic request may go ahead based on the user's ticket balance. Cases that need
 * no check are decided at once, while the rest are handled in a coroutine on the fragment's
 * lifecycle scope. That coroutine fetches a fresh snapshot and compares the ticket count with the
 * cost, then runs onProceed, or runs onNoTicket and shows the no-ticket dialog.
 */
package app.fishing.room

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.navigation.DefaultNavigator
import app.prompt.PromptThrottle
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.fishing.dialog.JhFishingNoTicketDialog
import dranolor.state.DranoLorState
import kotlinx.coroutines.launch

/**
 * 鱼票门控：
 * - 仅钓鱼房 2/3 号麦生效；其他麦位一律放行。
 * - 余额够就放行；余额不足就不放行，并弹 [JhFishingNoTicketDialog]。
 *
 * 状态来源：
 * - 是否钓鱼房：[DranoLorState.currentRoom].isJhFishingRoom()。
 * - 余额：[FishingSnapshotStore.refresh]（self_ticket_count）。
 */
object TicketGate {

    val allowedMicNums: Set<Int> = setOf(2, 3)

    /**
     * @param onProceed 放行回调（由调用方在这里执行真正的上麦/claim 等动作）
     * @param onNoTicket 可选；钓鱼房 2/3 号麦 + 余额不足时，在弹窗展示前调用。
     *
     * 余额由 [FishingSnapshotStore.refresh] 拿 self_ticket_count，
     * ticket_cost 缺省为 1，且至少按 1 计。
     */
    fun checkTicketThenApplyMic(
        fragment: Fragment?,
        roomId: String?,
        micNum: Int,
        onProceed: () -> Unit,
        onNoTicket: (() -> Unit)? = null,
    ) {
        val f = fragment
        // With no fragment there is no scope or dialog host, so the check is skipped and the
        // action proceeds.
        if (f == null) {
            onProceed()
            return
        }
        if (!isJhFishingMic(DranoLorState.currentRoom, micNum)) {
            onProceed()
            return
        }
        // The coroutine is cancelled when the fragment's lifecycle is destroyed, so the callbacks
        // may never run.
        f.lifecycleScope.launch {
            val snapshot = FishingSnapshotStore.refresh(roomId)
            val ticketCost = snapshot?.game?.ticket_cost ?: 1
            val needTicket = ticketCost.coerceAtLeast(1)
            // A null snapshot counts as zero tickets, so a failed refresh always denies. For
            // example, a cost of 0 is raised to 1, and a balance of 1 then passes.
            if ((snapshot?.self_ticket_count ?: 0) >= needTicket) {
                onProceed()
            } else {
                onNoTicket?.invoke()
                showNoTicketDialog(f)
            }
        }
    }

    fun isJhFishingMic(room: DranoLorRoom?, micNum: Int): Boolean =
        room != null && room.isJhFishingRoom() && micNum in allowedMicNums

    fun showNoTicketDialog(fragment: Fragment) {
        // The coroutine can resume after the fragment has detached or saved its state, and
        // committing a dialog then can throw, so the prompt is dropped silently.
        if (!fragment.isAdded || fragment.childFragmentManager.isStateSaved) return
        DefaultNavigator.showDialog(
            JhFishingNoTicketDialog.newInstance(),
            fragment.childFragmentManager,
            throttle = PromptThrottle(),
        )
    }
}
