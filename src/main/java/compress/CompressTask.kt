package compress

import android.content.Context
import task.VideoCompressTask
import task.VideoCompressWithCallbackTask

/**
 * 抽象压缩任务基类
 *
 * 定义压缩任务的通用接口和创建方法，子类实现具体的压缩逻辑
 */
abstract class CompressTask(val context: Context) {

    /**
     * 执行压缩任务（同步）
     *
     * @param progressCallback 进度回调
     * @return 压缩后的文件路径，失败返回null
     */
    abstract fun compress(progressCallback: ((Float) -> Unit)? = null): String?

    companion object {
        /** The image compress task for input; same as createVideoCompressTask. */
        fun create(context: Context, input: String?): VideoCompressTask = createVideoCompressTask(context, input)

        /**
         * 创建 VideoCompressTask 任务
         *
         * @param context 上下文
         * @param input 输入文件路径
         * @return VideoCompressTask 实例
         *
         * 用法：
         * ```
         * val task = CompressTask.createVideoCompressTask(
         *     context = context,
         *     input = "/path/to/input.jpg"
         * ).apply {
         *     outputDir = "/path/to/output"
         *     maxWidth = 1920
         *     maxHeight = 1080
         *     format = "jpeg"
         *     quality = 80
         * }
         * val result = CompressHelper.compress(task)
         * ```
         */
        fun createVideoCompressTask(context: Context, input: String?): VideoCompressTask {
            // Only inputPath is set here. outputDir has no default, so compress() returns null
            // until the caller sets it. Size limits, format and quality keep their defaults (600 x
            // 800, "jpeg", 80) unless overridden.
            return VideoCompressTask(context).apply {
                inputPath = input
            }
        }

        /**
         * 创建 VideoCompressWithCallbackTask 任务
         *
         * @param context 上下文
         * @param input 输入文件路径
         * @return VideoCompressWithCallbackTask 实例
         *
         * 用法：
         * ```
         * val task = CompressTask.createVideoCompressWithCallbackTask(
         *     context = context,
         *     input = "/path/to/input.mp4"
         * ).apply {
         *     outputDir = "/path/to/output"
         *     maxWidth = 1920
         *     maxHeight = 1080
         * }
         * val result = CompressHelper.compress(task, callback = { progress ->
         *     Log.d("Compress", "progress = $progress")
         * })
         * ```
         */
        fun createVideoCompressWithCallbackTask(context: Context, input: String?): VideoCompressWithCallbackTask {
            // Only inputPath is set here. outputDir, the 600 x 800 limits and quality 0 stay as
            // they are unless the caller sets them before compressing.
            return VideoCompressWithCallbackTask(context).apply {
                inputPath = input
            }
        }
    }
}
