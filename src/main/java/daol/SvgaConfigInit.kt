/*
 * Configures the SVGA player with a 10 MiB memory cache, a 20 MiB bitmap pool, its own downloader
 * and sound off, plus a trace that forwards player events to analytics.
 */
package daol

import com.opensource.svgaplayer.SVGAModule
import com.opensource.svgaplayer.trace.ISvgaTrace
import analytics.Analytics
import java.util.HashMap

/**
 * svga配置初始化
 */
object SvgaConfigInit {
    fun configure(config: SVGAModule.Config) {
        config.setDebug(false) // 是否开启日志
        config.setMemorCacheSize(10 * 1024 * 1024) //设置内存缓存大小
        config.setBitmapPoolSize(20 * 1024 * 1024) //设置位图池大小
        config.setFileDownloader(SvgaFileDownloader())
        config.setTrace(true)
        config.setEnableSound(false) //关闭音频
        config.setTrace(object : ISvgaTrace {
            override fun track(eventName: String, hashMap: ((HashMap<String, String>) -> Unit)?) {
                // Starts from an empty map and lets the optional callback fill it, so a null
                // callback still sends the event with no params.
                val params = HashMap<String, String>().also { hashMap?.invoke(it) }
                Analytics.getTracker().track(eventName, params)
            }
        })
    }
}
