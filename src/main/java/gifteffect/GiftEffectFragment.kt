// Stand-in for the gift effect engine (its renderer is not in the sources): it queues sent gifts and shows each gift's image for a few seconds.
package gifteffect

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.cydanix.core.common.data.gift.GiftSend
import com.daltavia.business.gift.api.ui.GiftEffectView
import imageload.ImageLoader
import java.util.ArrayDeque

/** Plays sent gifts one after another: each shows its image centred for [EFFECT_MS]; roses go to their own layer. */
class GiftEffectFragment : Fragment(), GiftEffectView {
    /**
     * Gifts with the GIFT type or no type draw here. getEffectContainer exposes this layer, and it
     * is null before onCreateView and after onDestroyView.
     */
    private var effectLayer: FrameLayout? = null
    /**
     * Every gift whose type is set to something other than GIFT draws on this layer.
     */
    private var roseLayer: FrameLayout? = null
    /**
     * Holds the gifts waiting behind the one on screen, oldest first.
     */
    private val queue = ArrayDeque<GiftSend>()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * True while an image is on screen or its delayed removal is pending. show reads it so that
     * playback starts only when idle.
     */
    private var playing = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = inflater.context
        effectLayer = FrameLayout(ctx)
        roseLayer = FrameLayout(ctx)
        // Both layers fill the root, and the rose layer is added last so it sits above the effect
        // layer.
        return FrameLayout(ctx).apply {
            isClickable = false
            addView(effectLayer, FrameLayout.LayoutParams(-1, -1))
            addView(roseLayer, FrameLayout.LayoutParams(-1, -1))
        }
    }

    override fun onDestroyView() {
        // Dropping the pending callbacks stops a delayed removal from touching a layer that is
        // gone and from starting the next gift.
        handler.removeCallbacksAndMessages(null)
        queue.clear()
        playing = false
        effectLayer = null
        roseLayer = null
        super.onDestroyView()
    }

    override fun getFragment(): Fragment = this
    override fun getEffectContainer(): ViewGroup? = effectLayer
    override fun getRoseEffectContainer(): ViewGroup? = roseLayer

    override fun show(send: GiftSend?) {
        send ?: return
        queue.add(send)
        if (!playing) playNext()
    }

    override fun showGiftEffect(send: GiftSend?) = show(send)

    private fun playNext() {
        // An empty queue or a destroyed view ends playback. A gift polled while its layer is null
        // is dropped.
        val send = queue.poll()
        val gift = send?.blind_box_gift ?: send?.gift
        val layer = if (send?.type == GiftSend.GiftType.GIFT || send?.type == null) effectLayer else roseLayer
        if (send == null || layer == null) {
            playing = false
            return
        }
        playing = true
        // The image is a square at 60% of the screen width, for example 648 px on a screen 1080 px
        // wide.
        val size = (resources.displayMetrics.widthPixels * 0.6f).toInt()
        val image = ImageView(layer.context)
        layer.addView(image, FrameLayout.LayoutParams(size, size, Gravity.CENTER))
        // The blind-box gift takes precedence over the plain gift, and img_url is preferred over
        // icon_url.
        ImageLoader.load(image, gift?.img_url ?: gift?.icon_url)
        image.alpha = 0f
        image.animate().alpha(1f).setDuration(300).start()
        // After EFFECT_MS the image is removed and the next gift starts, so gifts play strictly
        // one at a time. Each lasts 3 seconds, including its 300 ms fade-in.
        handler.postDelayed({
            layer.removeView(image)
            playNext()
        }, EFFECT_MS)
    }

    companion object {
        private const val EFFECT_MS = 3_000L
    }
}
