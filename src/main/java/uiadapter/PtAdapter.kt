package uiadapter

import android.content.res.Resources

/**
 * Screen adaptation by the pt unit: a layout [designWidth] pt wide fills the screen width. Only
 * xdpi changes, so dp and sp keep their system size.
 */
object PtAdapter {
    private var adaptedXdpi = 0f

    fun adapt(res: Resources, designWidth: Int): Resources {
        val dm = res.displayMetrics
        if (adaptedXdpi <= 0f) {
            adaptedXdpi = dm.widthPixels * 72f / designWidth
        }
        dm.xdpi = adaptedXdpi
        return res
    }

    /** 1 pt = 1 dp. */
    fun asDp(res: Resources): Resources {
        res.displayMetrics.xdpi = res.displayMetrics.density * 72f
        return res
    }

    /** Forgets the computed value, so the next adapt reads the window width again. */
    fun reset() {
        adaptedXdpi = 0f
    }
}
