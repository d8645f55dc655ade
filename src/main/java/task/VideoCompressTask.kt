/*
 * Compresses one image file by checking inputPath and outputDir, then handing the size limits,
 * quality and a chosen Bitmap.CompressFormat to imagecompressor's Builder and returning the
 * absolute path of the file it yields. Callers set the public properties before calling compress.
 * Every failure is logged and turns into a null return: blank or missing input, blank outputDir,
 * no output file, or an exception.
 */
package task

import android.content.Context
import android.graphics.Bitmap
import compress.CompressTask
import imagecompressor.Builder
import base.media.imageloader.ImageLoaderLog
import java.io.File
import java.io.IOException

/**
 * 视频压缩任务，用于图片压缩
 */
class VideoCompressTask(context: Context) : CompressTask(context) {
    /** 日志 tag */
    private val logTag = VideoCompressTask::class.java.simpleName

    /** 输入文件路径 */
    var inputPath: String? = null

    /** 输出文件路径 */
    var outputPath: String? = null

    /** 输出目录 */
    var outputDir: String? = null

    /** 最大宽度 */
    var maxWidth: Int = 600

    /** 最大高度 */
    var maxHeight: Int = 800

    /** 压缩格式 */
    var format: String = "jpeg"

    /** 质量 */
    var quality: Int = 80

    override fun compress(callback: ((Float) -> Unit)?): String? {
        // Copied to a local so the isNullOrBlank check smart-casts it to non-null for File(input),
        // which a mutable var property would not allow.
        val input = inputPath

        if (input.isNullOrBlank()) {
            ImageLoaderLog.logger.e(logTag, "compress :: error, input is null : input = $input")

            return null
        }

        val inputFile = File(input)

        // A path that does not exist returns null before any Builder is created.
        if (!inputFile.exists()) {
            ImageLoaderLog.logger.e(logTag, "compress :: error, input file not exist : input = $input")

            return null
        }

        if (outputDir.isNullOrBlank()) {
            ImageLoaderLog.logger.e(logTag, "compress :: error, outputDir is null or blank : input = $input")

            return null
        }

        // Stays null unless Builder returns a file that exists on disk, so a null return and a
        // missing file both end as null.
        var result: String? = null

        try {
            // The format string is matched case-insensitively: "jpg" and "JPEG" both map to JPEG,
            // and an unlisted value such as "gif" also falls back to JPEG instead of failing.
            val compressedFile = Builder(context)
                .setMaxWidth(maxWidth)
                .setMaxHeight(maxHeight)
                .setQuality(quality)
                .setFormat(
                    when (format.lowercase()) {
                        "jpg" -> Bitmap.CompressFormat.JPEG
                        "png" -> Bitmap.CompressFormat.PNG
                        "jpeg" -> Bitmap.CompressFormat.JPEG
                        "webp" -> Bitmap.CompressFormat.WEBP
                        else -> Bitmap.CompressFormat.JPEG
                    }
                )
                .setOutputDir(outputDir)
                .compress(inputFile)

            if (compressedFile != null && compressedFile.exists()) {
                result = compressedFile.absolutePath
            } else {
                ImageLoaderLog.logger.e(
                    logTag,
                    "compress :: compress failed, output file is not exist : output = ${compressedFile?.absolutePath}"
                )
            }
        } catch (e: IOException) {
            // IOException is caught before Exception only to log a separate message; both branches
            // leave result null.
            ImageLoaderLog.logger.e(logTag, "compress :: IOException : input = $input, error = ${e.message}")
        } catch (e: Exception) {
            // The broad catch swallows every other exception, so callers learn of failure only
            // through the null result and this log line.
            ImageLoaderLog.logger.e(
                logTag,
                "compress :: unexpected exception : input = $input, error = " +
                        "${e.javaClass.simpleName} ${e.message}"
            )
        }

        return result
    }

    override fun toString(): String {
        return "VideoCompressTask(input=$inputPath, output=$outputPath, outputDir=$outputDir, " +
                "maxWidth=$maxWidth, maxHeight=$maxHeight, format=$format, quality=$quality)"
    }
}
