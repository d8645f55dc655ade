package storage

import android.os.Environment
import android.os.StatFs

object StorageSize {
    /** Free bytes on the data partition that the app can use. */
    @JvmStatic
    fun availableSize(): Long = StatFs(Environment.getDataDirectory().path).availableBytes
}
