package com.daltavia.core.uikit

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.dialog.queue.DialogQueue
import com.daltavia.core.uikit.containers.BaseDialogFragment

/** Dialog queues tied to the host activity's lifecycle. */
object DialogController {

    /** Shows dialogs one at a time; the queue is dropped when the host is destroyed. */
    object DialogQueueManager {
        private val queue = DialogQueue()

        fun bind(lifecycle: Lifecycle) {
            lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) queue.clear()
            })
        }

        fun enqueue(dialog: BaseDialogFragment) = queue.enqueue(dialog)
    }

    /** Holds dialogs enqueued while the host is not resumed and hands them to the queue on resume. */
    object DialogEnqueueManager {
        private val pending = ArrayList<BaseDialogFragment>()
        private var resumed = false

        fun bind(lifecycle: Lifecycle) {
            lifecycle.addObserver(LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        resumed = true
                        val dialogs = pending.toList()
                        pending.clear()
                        dialogs.forEach { DialogQueueManager.enqueue(it) }
                    }
                    Lifecycle.Event.ON_PAUSE -> resumed = false
                    Lifecycle.Event.ON_DESTROY -> pending.clear()
                    else -> {}
                }
            })
        }

        fun enqueue(dialog: BaseDialogFragment) {
            if (resumed) DialogQueueManager.enqueue(dialog) else pending.add(dialog)
        }
    }
}
