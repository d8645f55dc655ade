package dialogqueue

import com.daltavia.core.uikit.DialogController.DialogQueueManager
import com.daltavia.core.uikit.containers.BaseDialogFragment

/** The app's dialog queue: dialogs are shown one at a time, the next after the current one closes. */
object DialogQueue {
    fun showDialog(dialog: BaseDialogFragment) = DialogQueueManager.enqueue(dialog)
    fun show(dialog: BaseDialogFragment) = DialogQueueManager.enqueue(dialog)
}
