package app.anim.svgapool

import com.cydanix.svga.SVGAMapBean
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.net.URL

/** The SVGA animations a view set plays: [preload] registers them, [play] decodes and plays one, [release] stops them all. */
object SvgaPool {
    private val beans = ArrayList<SVGAMapBean>()

    /** With [isClear] true the animations registered before are released first. */
    fun preload(items: Array<SVGAMapBean>, isClear: Boolean?) {
        if (isClear == true) release()
        items.forEach { if (it !in beans) beans.add(it) }
    }

    /** Plays [bean] once in its view; a bean without view or path, or a file that can't be decoded, fails. */
    fun play(bean: SVGAMapBean, callback: SvgaCallback?) {
        val view = bean.imageView
        val path = bean.urlPath
        if (view == null || path.isNullOrBlank()) {
            callback?.onFail()
            return
        }
        val done = object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                view.loops = 1
                view.callback = object : SVGACallback {
                    override fun onPause() {}
                    override fun onRepeat() {}
                    override fun onStep(frame: Int, percentage: Double) { callback?.onStep(frame) }
                    override fun onFinished() { callback?.onComplete() }
                }
                view.videoItem = videoItem
                view.startAnimation()
            }

            override fun onError() { callback?.onFail() }
        }
        val parser = SVGAParser(view.context)
        if (bean.type == 1) parser.decodeFromAssets(path, done)
        else runCatching { parser.decodeFromURL(URL(path), done) }.onFailure { callback?.onFail() }
    }

    fun release() {
        beans.forEach { it.imageView?.clear() }
        beans.clear()
    }
}
