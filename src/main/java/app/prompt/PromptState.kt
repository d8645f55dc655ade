/*
 * Holds mutable state for one dialog prompt, including its throttle.
 */
package app.prompt

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

class PromptState {

    var retryCount = 0
    var dialog: DialogFragment? = null
    var fragmentManager: FragmentManager? = null
    var status: Int? = 0
    var throttle = PromptThrottle()

    /**
     * True once more than intervalMillis has passed since the throttle's lastTime.
     */
    val isThrottled: Boolean
        get() = throttle.isExpired
}
