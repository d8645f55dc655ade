package threads

import task.TaskRunner

/** Runs [task] on the main (activity) thread: at once when already there, else posted to it. */
fun runOnActivityThread(task: () -> Unit) = TaskRunner.runOnMain(task)
