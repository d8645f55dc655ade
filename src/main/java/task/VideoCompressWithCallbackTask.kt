/*
 * Compresses a video by passing inputPath, outputDir, the size limits and quality directly to the
 * VideoCompressor from getInstance(context), forwarding each progress value it reports to the
 * optional callback. The task does no checks of its own and stores the returned path in outputPath
 * before returning it.
 */
package task

import android.content.Context
import compress.CompressTask
import base.media.imageloader.ImageLoaderLog
import videocompressor.VideoCompressor

/**
 * 视频压缩任务
 */
class VideoCompressWithCallbackTask(context: Context) : CompressTask(context) {
    /** 日志 tag */
    private val logTag = VideoCompressWithCallbackTask::class.java.simpleName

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

    var quality: Int = 0

    /**
     * 执行视频压缩（同步）
     *
     * @param callback 进度回调
     * @return 压缩后的文件路径，失败返回null
     */
    override fun compress(callback: ((Float) -> Unit)?): String? {
        ImageLoaderLog.logger.i(logTag, "compress :: start : input = $inputPath, outputDir = $outputDir, " +
                "size = $maxWidth x $maxHeight")

        // The returned path, or null, replaces outputPath, so a failed run clears a path left by
        // an earlier run of the same task.
        outputPath = VideoCompressor.getInstance(context).compress(
            inputPath,
            outputDir,
            maxWidth,
            maxHeight,
            quality) {
                // With a null callback the progress values are dropped.
                callback?.invoke(it)
        }

        ImageLoaderLog.logger.d(logTag, "compress :: output = ${outputPath}")

        return outputPath
    }

    override fun toString(): String {
        return "VideoCompressTask(input=$inputPath, output=$outputPath, outputDir=$outputDir, " +
                "maxWidth=$maxWidth, maxHeight=$maxHeight)"
    }
}
