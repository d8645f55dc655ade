/*
 * Vibrates the device once, with a one-shot effect and amplitude on API 26 and up, and by duration
 * alone below that.
 */
package util

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

object VibrateUtils {
    /** Vibrates for [durationMs]; [amplitude] 1..255, out-of-range values take the device default. */
    fun vibrate(context: Context, durationMs: Long, amplitude: Int) {
        // No vibrator service, no vibrator hardware, or a duration of zero or less returns without
        // vibrating.
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        if (!vibrator.hasVibrator() || durationMs <= 0) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // createOneShot rejects amplitudes outside 1..255, so for example 0 or 300 becomes the
            // default.
            val amp = if (amplitude in 1..255) amplitude else VibrationEffect.DEFAULT_AMPLITUDE
            vibrator.vibrate(VibrationEffect.createOneShot(durationMs, amp))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(durationMs)
        }
    }
}
