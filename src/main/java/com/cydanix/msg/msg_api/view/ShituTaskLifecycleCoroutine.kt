/*
 * Runs shituTaskCountdownCoroutine while the owner is at least STARTED. repeatOnLifecycle cancels
 * the block on stop and restarts it on the next start.
 */
package com.cydanix.msg.msg_api.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun ConversationHeaderCardView.ShituTaskLifecycleCoroutine(owner: LifecycleOwner) {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        shituTaskCountdownCoroutine(this@ShituTaskLifecycleCoroutine)
    }
}
