/*
 * Checks that launchHttp ties its request Job to the scope's Job, so cancelling the scope cancels
 * the request and a finished request leaves no child behind. The Unconfined dispatcher runs each
 * block at once in the caller, so the checks need no waiting.
 */
package httpcall

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancel
import org.junit.Assert.assertTrue
import org.junit.Test

/** launchHttp on a scope such as a screen's lifecycleScope, with no Job passed in the context. */
class LaunchHttpTest {

    @Test
    fun cancellingTheScopeStopsTheRequest() {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
        val request = scope.launchHttp { awaitCancellation() }
        scope.cancel()
        assertTrue(request.isCancelled)
    }

    @Test
    fun aFinishedRequestLeavesNoJobUnderTheScope() {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
        scope.launchHttp { }
        // With Unconfined, the empty block has already completed by this line, and a completed
        // child is detached from its parent.
        assertTrue(scope.coroutineContext[Job]!!.children.none())
    }
}
