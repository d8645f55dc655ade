/*
 * Keeps the outcome of a bundle install as one stored result that coroutines can wait for.
 * awaitReady returns the stored result at once or registers a deferred in waiters. notifyInstalled
 * stores the result, completes every pending deferred and clears the list. A wait that runs past
 * timeoutMs yields Timeout.
 */
package garden.bundle

import task.TaskRunner
import logging.Logger2
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull

object BundleInstallState {
    sealed interface InstallResult {
        val label: String

        object Success : InstallResult {
            override val label = "success"
        }

        object Failed : InstallResult {
            override val label = "failed"
        }

        object Skipped : InstallResult {
            override val label = "skipped"
        }

        object Timeout : InstallResult {
            override val label = "timeout"
        }
    }

    /**
     * Pending waiters in a copy-on-write list, so notifyInstalled can iterate while awaitReady
     * adds or removes entries on other threads.
     */
    private val waiters = CopyOnWriteArrayList<CompletableDeferred<InstallResult>>()

    /**
     * Volatile so that a result written by notifyInstalled is seen by awaitReady's fast-path check
     * without locking.
     */
    @Volatile
    private var state: InstallResult? = null

    suspend fun awaitReady(timeoutMs: Long): InstallResult {
        state?.let { return it }
        val deferred = CompletableDeferred<InstallResult>()
        waiters += deferred
        // The state may have been set between the first check and registering the waiter.
        state?.let { existing ->
            if (!deferred.isCompleted) {
                deferred.complete(existing)
            }
        }
        return try {
            // On expiry withTimeoutOrNull gives null, which maps to Timeout; state is untouched,
            // so a later call can still get the real result.
            withTimeoutOrNull(timeoutMs) { deferred.await() } ?: InstallResult.Timeout
        } finally {
            // Runs on success, timeout or cancellation, so abandoned deferreds do not stay in the
            // list.
            waiters -= deferred
        }
    }

    fun notifyInstalled(gameId: String, statusName: String) {
        // Only installs of this game are tracked.
        if (gameId != "900002") {
            TaskRunner.post {
                Logger2.log(
                    "CyrerexGardenBundleInstallState",
                    "notifyInstalled: ignore gameId=$gameId, status=$statusName"
                )
            }
            return
        }
        // Unknown names fall back to Failed; matching is case-sensitive, so "success" also becomes
        // Failed.
        val result = when (statusName) {
            "SUCCESS" -> InstallResult.Success
            "FAILED" -> InstallResult.Failed
            "SKIPPED" -> InstallResult.Skipped
            else -> InstallResult.Failed
        }
        state = result
        waiters.forEach { waiter ->
            if (!waiter.isCompleted) {
                waiter.complete(result)
            }
        }
        waiters.clear()
        TaskRunner.post {
            Logger2.log(
                "CyrerexGardenBundleInstallState",
                "notifyInstalled: gameId=$gameId, status=$statusName, result=${result.label}"
            )
        }
    }
}
