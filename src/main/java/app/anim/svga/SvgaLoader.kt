/*
 * Decodes an SVGA animation from assets with one shared parser and plays it on a given view,
 * reporting the outcome through a callback. loadWhenHidden only guards load, which sets the loop
 * count, decodes the resolved asset name and, once decoding succeeds, sets the video, starts it
 * and attaches the finish listener.
 */
package app.anim.svga

import android.content.Context
import android.view.View
import app.svga.SvgaResources
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

object SvgaLoader {
    interface LoadCallback {
        fun onLoad(success: Boolean)
        fun onFinish(success: Boolean)
    }

    /**
     * Created on the first load from that call's context, then reused by every later call whatever
     * context it passes.
     */
    private var parser: SVGAParser? = null

    fun loadWhenHidden(context: Context?, svgaRes: String, animationView: SVGAImageView?, loopCount: Int?, callback: LoadCallback?) {
        if (animationView == null) return
        // A view that is already visible is skipped, so an animation showing now is not restarted.
        if (animationView.visibility == View.VISIBLE) {
            return
        }
        load(context, svgaRes, animationView, loopCount, callback)
    }

    fun load(context: Context?, svgaRes: String, animationView: SVGAImageView?, loopCount: Int?, callback: LoadCallback?) {
        // A null loop count falls back to one loop.
        animationView?.loops = (loopCount ?: 1)
        if (parser == null) parser = SVGAParser(context)
        parser?.decodeFromAssets(SvgaResources.resolve(svgaRes), object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                animationView?.setVideoItem(videoItem)
                // Starts playback from the first frame, so onLoad(true) fires while the animation
                // is already running.
                animationView?.stepToFrame(0, true)
                callback?.onLoad(true)
                // Attached only on success, so a decode error calls onLoad(false) and never
                // onFinish.
                animationView?.callback = object : SVGACallback {
                    override fun onFinished() { callback?.onFinish(true) }
                    override fun onPause() {}
                    override fun onRepeat() {}
                    override fun onStep(frame: Int, percentage: Double) {}
                }
            }

            override fun onError() {
                callback?.onLoad(false)
            }
        })
    }
}
