/*
 * Draws and reads QR codes with ZXing. encode paints each set module of the bit matrix in the
 * given color over white. decode turns a bitmap's pixels into luminance and lets ZXing find and
 * read a code.
 */
package barcode

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeWriter

/** QR codes through ZXing: [encode] draws text as a size x size bitmap, [decode] reads one from a bitmap. */
object QrEncoder {
    fun encode(text: String?, size: Int, color: Int): Bitmap {
        val matrix = QRCodeWriter().encode(text ?: "", BarcodeFormat.QR_CODE, size, size, mapOf(EncodeHintType.MARGIN to 1, EncodeHintType.CHARACTER_SET to "UTF-8"))
        // Index it maps to column it % size and row it / size. For example, with size 200, index
        // 401 is x 1, y 2.
        val pixels = IntArray(size * size) { if (matrix[it % size, it / size]) color else Color.WHITE }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
    }

    fun decode(bitmap: Bitmap): String? = runCatching {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // Any failure, such as no code being found, comes back as null.
        MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
    }.getOrNull()
}
