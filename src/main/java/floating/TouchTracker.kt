/*
 * Keeps the time and raw screen position of the latest press or release, fed by whoever passes it
 * the dispatched events.
 */
package floating

import android.os.SystemClock
import android.view.MotionEvent

/** Remembers when and where the user last touched the screen. */
object TouchTracker {
    var lastTouchTime = 0L
        private set
    var lastX = 0f
        private set
    var lastY = 0f
        private set

    fun onDispatchEvent(ev: MotionEvent) {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN || ev.actionMasked == MotionEvent.ACTION_UP) {
            // Uses the uptime clock, so compare it with SystemClock.uptimeMillis and not wall
            // time. Other actions, such as moves, leave all three values unchanged.
            lastTouchTime = SystemClock.uptimeMillis()
            lastX = ev.rawX
            lastY = ev.rawY
        }
    }
}
