/*
 * Keeps three SVGAImageView instances that each play an SVGA animation once and then go back into
 * a shared queue. acquireView stores the requested asset and type in shared fields, takes a view
 * from the queue and attaches a callback that requeues it when playback finishes. It then restarts
 * the view's existing drawable if that drawable came from the same asset, or else decodes the
 * asset. SvgaParseCallback plays the decoded item, or on error stops the view and returns it to
 * the queue.
 */
package anim.svgapool

import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.cydanix.AppContext
import com.cydanix.ViewUtils
import app.svga.SvgaResources
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

object SvgaPool {
    private val poolLazy = lazy { ConcurrentLinkedQueue<SVGAImageView>() }
    private val queue get() = poolLazy.value
    private var currentAsset: String = ""
    private var currentType: Int? = 1
    /**
     * Records the asset name each view was last asked to decode, so playView can tell whether the
     * view's drawable belongs to currentAsset; the entry is dropped when decoding fails.
     */
    private val viewAssets = ConcurrentHashMap<SVGAImageView, String>()

    private var firstPooledView: SVGAImageView = SVGAImageView(AppContext.app).apply {
        loops = 1
        clearsAfterStop = true
    }
    private var secondPooledView: SVGAImageView = SVGAImageView(AppContext.app).apply {
        loops = 1
        clearsAfterStop = true
    }
    private var thirdPooledView: SVGAImageView = SVGAImageView(AppContext.app).apply {
        loops = 1
        clearsAfterStop = true
    }

    /**
     * The queue starts with the three views; while all three are out and not yet requeued,
     * acquireView returns null.
     */
    init {
        queue.offer(firstPooledView)
        queue.offer(secondPooledView)
        queue.offer(thirdPooledView)
    }

    /**
     * Each acquire replaces the view's previous callback; with loops = 1, onFinished requeues the
     * view after a single play.
     */
    private fun attachCallback(view: SVGAImageView) {
        view.callback = object : SVGACallback {
            override fun onStep(frame: Int, percentage: Double) {
            }

            override fun onRepeat() {
            }

            override fun onFinished() {
                queue.offer(view)
            }

            override fun onPause() {
            }
        }
    }

    private fun decodeAsset(view: SVGAImageView, asset: String) {
        try {
            val parser = SVGAParser(view.context)
            // Only type 1 is handled: the asset name is recorded for the view, then resolved
            // through SvgaResources and decoded from the app's assets.
            when (currentType) {
                1 -> {
                    viewAssets[view] = asset
                    parser.decodeFromAssets(
                        SvgaResources.resolve(asset),
                        SvgaParseCallback(view)
                    )
                }
            }
        } catch (e: Exception) {
            // If starting the decode throws, the asset mapping is removed and the view goes
            // straight back to the queue.
            viewAssets.remove(view)
            queue.offer(view)
        }
    }

    private fun playView(view: SVGAImageView) {
        // A view that already holds an SVGADrawable of currentAsset is restarted as is; otherwise
        // currentAsset is decoded.
        val drawable = view.drawable
        drawable?.takeIf { it is SVGADrawable && viewAssets[view] == currentAsset }?.also {
            view.startAnimation()
        } ?: decodeAsset(view, currentAsset)
    }

    private fun preparePlay(view: SVGAImageView?) {
        view?.let {
            attachCallback(it)
            playView(it)
        }
    }

    fun stopView(svgImageView: SVGAImageView) {
        svgImageView.stopAnimation()
    }

    /**
     * @param assetName 动画id
     * @return 动画view
     */
    fun acquireView(assetName: String, type: Int? = 1): SVGAImageView? {
        // These shared fields are read later by playView and decodeAsset, so they must be set
        // before preparePlay runs.
        currentAsset = assetName;currentType = type
        // poll returns null when the queue is empty; preparePlay then does nothing and the caller
        // receives null.
        val poll = queue.poll()
        "startAnimation into ...poll =$poll"
        preparePlay(poll)
        return poll
    }

    class SvgaParseCallback(private var svgImageView: SVGAImageView) :
        SVGAParser.ParseCompletion {
        override fun onError() {
            "DefaultCompleteCallback onError svgImageView =$svgImageView"
            stopView(svgImageView)
            viewAssets.remove(svgImageView)
            // The membership check stops the same view from being queued twice.
            if (svgImageView !in queue) queue.offer(svgImageView)
        }

        override fun onComplete(videoItem: SVGAVideoEntity) {
            "DefaultCompleteCallback onComplete into ...svgImageView =$svgImageView"
            svgImageView?.let {
                // The view is cleared through ViewUtils before the new video item is set and
                // started.
                ViewUtils.clear(it)
                it.videoItem = videoItem
                it.startAnimation()
            }
        }
    }

}
