package app.kit

import android.content.Context

/** Whether the context (an activity, or a wrapper of one) is still usable; see AppContextUtils. */
fun Context?.isContextAlive(): Boolean = AppContextUtils.isContextAlive(this)

@JvmName("isAlive")
fun isContextAlive(context: Context?): Boolean = AppContextUtils.isContextAlive(context)

/** Whether the fragment is added to a live activity; see AppContextUtils. */
fun isFragmentAlive(fragment: androidx.fragment.app.Fragment?): Boolean = AppContextUtils.isFragmentAlive(fragment)
