package quararix

import android.Manifest
import android.content.Context
import permission.PermissionManager

object CommonUtil {
    /** Asks for the record-audio permission when missing; [closure] gets whether it is granted. */
    fun checkAudioPermission(context: Context?, closure: (Boolean) -> Unit) {
        PermissionManager.request(context, arrayOf(Manifest.permission.RECORD_AUDIO)) {
            it.onGranted { closure(true) }
            it.onDenied { closure(false) }
        }
    }
}
