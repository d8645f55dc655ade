package storage

import android.os.Environment

/** Tells whether the external storage (SD card) is mounted and usable. */
object SdCardChecker {
    @JvmStatic
    fun isAvailable(): Boolean = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
}
