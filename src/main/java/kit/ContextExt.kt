package kit

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** False when the context is, or wraps, an activity that is finishing or destroyed. */
fun Context.isContextValid(): Boolean {
    var c: Context? = this
    while (c is ContextWrapper) {
        if (c is Activity) return !c.isFinishing && !c.isDestroyed
        c = c.baseContext
    }
    return true
}
