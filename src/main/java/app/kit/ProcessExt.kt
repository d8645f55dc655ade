package app.kit

import android.content.Context
import java.lang.ref.WeakReference

fun Context?.isMainProcess(): Boolean = AppContextUtils.isMainProcess(this)

@JvmName("isMainProcessOf")
fun WeakReference<Context>?.isMainProcess(): Boolean = this?.get().isMainProcess()
