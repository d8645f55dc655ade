package app.dialog.queue

import app.navigation.DefaultNavigator
import com.daltavia.core.uikit.containers.BaseDialogFragment
import java.util.LinkedList
import java.util.Queue

/** Shows queued dialogs one at a time; the next one is shown after the current one is dismissed. */
class DialogQueue  {

    private val dialogQueue: Queue<BaseDialogFragment> = LinkedList()

    private var showing = false

    fun enqueue(dialog: BaseDialogFragment) {
        dialogQueue.add(dialog)
        showNext()
    }

    fun clear(){
        dialogQueue.clear()
    }

    fun showNext() {
        // The showing flag keeps more than one dialog from being open at a time. An enqueue while
        // one is visible only adds the dialog to the queue.
        if (!showing && !dialogQueue.isEmpty()) {
            val dialog = dialogQueue.poll()
            showing = true
            // Dismissing the dialog clears showing and calls showNext, which shows the next queued
            // dialog.
            dialog?.setCustomOnDismissListener {
                showing = false
                showNext()
            }
            DefaultNavigator.showDialog(dialog!!)
        }
    }
}
