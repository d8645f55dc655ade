package bitmaputil

import android.graphics.Bitmap
import java.nio.ByteBuffer

object BitmapConverter {
    /** The bitmap's pixels as they are stored (ARGB_8888: 4 bytes a pixel). */
    fun toByteArray(bitmap: Bitmap): ByteArray {
        val buffer = ByteBuffer.allocate(bitmap.byteCount)
        bitmap.copyPixelsToBuffer(buffer)
        return buffer.array()
    }
}
