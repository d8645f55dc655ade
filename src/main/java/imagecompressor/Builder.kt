/*
 * Shrinks an image in two stages: a power-of-two subsample while decoding, then an exact scale so
 * that it fits the box. The setters only change settings that compress reads. The output name
 * keeps the input's base name, so two inputs with the same base name written to one directory
 * overwrite each other.
 */
package imagecompressor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.IOException

/**
 * Image compressor: scales an image down to fit maxWidth x maxHeight (keeping its aspect ratio) and
 * writes it in the chosen format and quality to outputDir (default: cacheDir/images) under the
 * input's base name.
 */
class Builder(private val context: Context) {
    private var maxWidth = 612
    private var maxHeight = 816
    private var quality = 80
    private var format = Bitmap.CompressFormat.JPEG
    private var outputDir: String? = null

    fun setMaxWidth(maxWidth: Int) = apply { this.maxWidth = maxWidth }
    fun setMaxHeight(maxHeight: Int) = apply { this.maxHeight = maxHeight }
    fun setQuality(quality: Int) = apply { this.quality = quality }
    fun setFormat(format: Bitmap.CompressFormat) = apply { this.format = format }
    fun setOutputDir(outputDir: String?) = apply { this.outputDir = outputDir }

    /** Returns the written file; throws IOException when the input can't be decoded or written. */
    @Throws(IOException::class)
    fun compress(input: File): File? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(input.absolutePath, bounds)
        // A bounds-only decode of a file that is not an image leaves the sizes non-positive, so
        // this check stops before a full decode.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) throw IOException("not an image: $input")
        var sample = 1
        // Doubles the sample only while both halved sides still reach their limits, so the decode
        // never drops below the box. For example, 4000x3000 against 612x816 stops at 2, giving
        // 2000x1500, because 3000/4 = 750 is below 816.
        while (bounds.outWidth / (sample * 2) >= maxWidth && bounds.outHeight / (sample * 2) >= maxHeight) sample *= 2
        val decoded = BitmapFactory.decodeFile(input.absolutePath, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: throw IOException("decode failed: $input")
        // The scale is capped at 1, so an image never grows. In the example, min(612/2000,
        // 816/1500) = 0.306, which gives 612x459.
        val scale = minOf(1f, maxWidth.toFloat() / decoded.width, maxHeight.toFloat() / decoded.height)
        val bitmap = if (scale < 1f) {
            // coerceAtLeast(1) keeps a very thin image from scaling to a zero side.
            Bitmap.createScaledBitmap(decoded, (decoded.width * scale).toInt().coerceAtLeast(1), (decoded.height * scale).toInt().coerceAtLeast(1), true)
        } else decoded
        val dir = File(outputDir ?: File(context.cacheDir, "images").path).apply { mkdirs() }
        val ext = when (format) {
            Bitmap.CompressFormat.PNG -> "png"
            Bitmap.CompressFormat.JPEG -> "jpg"
            else -> "webp"
        }
        val out = File(dir, "${input.nameWithoutExtension}.$ext")
        out.outputStream().use { if (!bitmap.compress(format, quality, it)) throw IOException("encode failed: $out") }
        // When scaling made a copy, the decoded original is freed too; otherwise both names are
        // the same bitmap, and it is recycled once.
        if (bitmap !== decoded) decoded.recycle()
        bitmap.recycle()
        return out
    }
}
