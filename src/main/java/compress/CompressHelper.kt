/*
 * Runs a CompressTask either on the calling thread or inside a block handed to TaskRunner.execute,
 * logging each request first. The async path calls the synchronous compress within that block and
 * passes its result, possibly null, to the completion callback.
 */
package compress

import task.TaskRunner
import base.media.imageloader.ImageLoaderLog

/**
 * 压缩任务的执行入口
 */
object CompressHelper {

    private val CLASS_NAME = CompressHelper::class.java.simpleName

    /**
     * 压缩方法（同步）
     *
     * @param compressTask 压缩任务
     * @param callback 进度回调（可选）
     * @return 压缩后的文件路径，失败返回null
     */
    @JvmStatic
    fun compress(compressTask: CompressTask, callback: ((Float) -> Unit)? = null): String? {
        ImageLoaderLog.logger.i(CLASS_NAME, "compress :: task = $compressTask")

        return compressTask.compress(callback)
    }

    /**
     * 异步压缩方法
     *
     * @param compressTask 压缩任务
     * @param callback 进度回调（可选）
     * @param completionCallback 完成回调，返回压缩后的文件路径
     */
    @JvmStatic
    fun compressAsync(
        compressTask: CompressTask,
        callback: ((Float) -> Unit)? = null,
        completionCallback: ((String?) -> Unit)? = null
    ) {
        ImageLoaderLog.logger.i(CLASS_NAME, "compressAsync :: task = $compressTask")

        TaskRunner.execute {
            // Progress and completion callbacks are invoked from inside the TaskRunner block
            // rather than on the caller's thread; a null completion callback just discards the
            // result.
            val result = compress(compressTask, callback)
            completionCallback?.invoke(result)
        }
    }
}
