// Stand-in for the Spine (libGDX, native) pet animation view: not the real runtime; it sizes itself, keeps the pet and takes clicks, and draws no skeleton.
package spine

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.cydanix.core.common.data.live.Pet

/** Shows a CP pet as a spine animation of [setSize]'s view size; a tap runs the click action. */
class SpinePetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var pet: Pet? = null
        private set

    /** The view takes [viewWidth] x [viewHeight]; the animation is laid out in [animWidth] x [animHeight]. */
    fun setSize(viewWidth: Int, viewHeight: Int, animWidth: Int, animHeight: Int) {
        val lp = layoutParams
        if (lp != null) {
            lp.width = viewWidth
            lp.height = viewHeight
            layoutParams = lp
        } else {
            layoutParams = LayoutParams(viewWidth, viewHeight)
        }
    }

    /** A square animation of [animSize]. */
    fun setSize(viewWidth: Int, viewHeight: Int, animSize: Int) = setSize(viewWidth, viewHeight, animSize, animSize)

    fun bindData(pet: Pet?) {
        this.pet = pet
    }

    fun setOnClickAction(action: () -> Unit) {
        setOnClickListener { action() }
    }

    fun release() {
        pet = null
        setOnClickListener(null)
    }
}
