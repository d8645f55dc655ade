package videocompressor

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.otaliastudios.transcoder.Transcoder
import com.otaliastudios.transcoder.TranscoderListener
import com.otaliastudios.transcoder.strategy.DefaultVideoStrategy
import java.io.File
import task.TaskRunner

/**
 * Video compression by re-encoding (otaliastudios Transcoder): the video is scaled to fit within
 * maxWidth x maxHeight and written as mp4 into outputDir.
 */
class VideoCompressor {

    /**
     * Synchronous. quality is the video bit rate in kbps; 0 or less lets the encoder pick one for
     * the size. Returns the output path, the input path when the input needs no re-encoding, or
     * null on failure.
     */
    fun compress(
        input: String?, outputDir: String?, maxWidth: Int, maxHeight: Int, quality: Int,
        progress: ((Float) -> Unit)? = null
    ): String? {
        if (input.isNullOrBlank() || outputDir.isNullOrBlank() || !File(input).exists()) return null
        val dir = File(outputDir).apply { mkdirs() }
        val output = File(dir, "VID_${System.currentTimeMillis()}.mp4")
        val strategy = DefaultVideoStrategy.atMost(minOf(maxWidth, maxHeight), maxOf(maxWidth, maxHeight))
            .apply { if (quality > 0) bitRate(quality * 1000L) }
            .build()
        return try {
            Transcoder.into(output.absolutePath)
                .addDataSource(input)
                .setVideoTrackStrategy(strategy)
                .setListenerHandler(Handler(Looper.getMainLooper()))
                .setListener(object : TranscoderListener {
                    override fun onTranscodeProgress(value: Double) { progress?.invoke(value.toFloat()) }
                    override fun onTranscodeCompleted(successCode: Int) {}
                    override fun onTranscodeCanceled() {}
                    override fun onTranscodeFailed(exception: Throwable) {}
                })
                .transcode()
                .get()
            // SUCCESS_NOT_NEEDED writes no output: the input is already within bounds.
            if (!output.exists() || output.length() == 0L) input
            else output.absolutePath
        } catch (e: Exception) {
            output.delete()
            null
        }
    }

    /** Compresses to at most 720 x 1280 into cacheDir/video_compress off the calling thread; callback gets the path or null. */
    fun compressAsync(context: Context?, input: String?, callback: (String?) -> Unit) {
        val dir = context?.cacheDir?.let { File(it, "video_compress").path }
        TaskRunner.execute { callback(compress(input, dir, 720, 1280, 0)) }
    }

    companion object {
        private val instance by lazy { VideoCompressor() }

        @JvmStatic
        fun getInstance(context: Context): VideoCompressor = instance
    }
}
