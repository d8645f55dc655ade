/*
 * Opens the host live task from the task entry view, doing nothing when the binding or view is
 * null.
 */
package com.cydanix.dranolor.dranolor_api

internal class OpenHostLiveTaskAction(
    private val fragment: PublicLiveFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.getMBinding()?.taskInfoEnterView?.openHostLiveTask()
    }
}
