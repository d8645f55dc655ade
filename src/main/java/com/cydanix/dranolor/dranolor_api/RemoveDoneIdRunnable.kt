/*
 * When run, drops the id from IdSetHolder.doneIds and removes this runnable from the page's
 * mRunnableQueue. Then it refreshes the friend list dialog.
 */
package com.cydanix.dranolor.dranolor_api

import dranolor.state.IdSetHolder

internal class RemoveDoneIdRunnable(
    private val id: String?,
    private val fragment: PublicLiveFragment,
) : Runnable {
    override fun run() {
        IdSetHolder.doneIds.remove(id ?: "")
        fragment.mRunnableQueue.remove(this)
        fragment.refreshFriendListDialog()
    }
}
