// Stand-in for SVGAPlayer (com.opensource.svgaplayer): not the real SDK; keeps the settings the app sets.
package com.opensource.svgaplayer

import android.app.Application
import com.opensource.svgaplayer.load.download.IFileDownloader
import com.opensource.svgaplayer.trace.DefaultTrace
import com.opensource.svgaplayer.trace.ISvgaTrace

/**
 * One process-wide settings object. initialize stores the application and then runs the block on
 * the same Config, so a later call changes only the settings its block sets.
 */
object SVGAModule {
    var application: Application? = null
        private set
    val config = Config()

    fun initialize(application: Application, init: Config.() -> Unit) {
        this.application = application
        config.init()
    }

    /**
     * The properties have private setters, so values change only through these functions. The
     * defaults are sound on, debug and trace off, and sizes 0.
     */
    class Config {
        var debug = false; private set
        var memoryCacheSize = 0; private set
        var bitmapPoolSize = 0; private set
        var fileDownloader: IFileDownloader? = null; private set
        var traceEnabled = false; private set
        /**
         * isTrace reads the Boolean set by setTrace(Boolean). The setTrace(ISvgaTrace) overload
         * replaces the trace object and leaves this flag alone.
         */
        val isTrace get() = traceEnabled
        var trace: ISvgaTrace = DefaultTrace(); private set
        var enableSound = true; private set

        fun setDebug(v: Boolean) { debug = v }
        fun setMemorCacheSize(v: Int) { memoryCacheSize = v }
        fun setBitmapPoolSize(v: Int) { bitmapPoolSize = v }
        fun setFileDownloader(v: IFileDownloader) { fileDownloader = v }
        fun setTrace(v: Boolean) { traceEnabled = v }
        fun setTrace(v: ISvgaTrace) { trace = v }
        fun setEnableSound(v: Boolean) { enableSound = v }
    }
}
