/*
 * Shows toasts from any thread on the application context that CyviNex holds. Every public method
 * ends in toast, either directly or through toastRes, which first looks up the string. Null or
 * blank text, or a missing context, shows nothing.
 */
package app.env

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.Toast
import cyvinex.CyviNex

/** App-wide toasts on the application context; callable from any thread, blank texts are skipped. */
object ToastUtils {
    /**
     * Created on first use, so it is only built once a toast is asked for off the main thread.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic fun show(text: CharSequence?) = toast(text, Toast.LENGTH_SHORT)
    @JvmStatic fun show(resId: Int) = toastRes(resId, Toast.LENGTH_SHORT)
    @JvmStatic fun showToast(text: CharSequence?) = toast(text, Toast.LENGTH_SHORT)
    @JvmStatic fun showToast(resId: Int) = toastRes(resId, Toast.LENGTH_SHORT)
    @JvmStatic fun showShort(text: CharSequence?) = toast(text, Toast.LENGTH_SHORT)
    @JvmStatic fun showMessage(text: CharSequence?) = toast(text, Toast.LENGTH_SHORT)
    @JvmStatic fun showError(text: CharSequence?) = toast(text, Toast.LENGTH_SHORT)
    @JvmStatic fun showWarningToast(text: CharSequence?) = toast(text, Toast.LENGTH_SHORT)
    @JvmStatic fun showLong(text: CharSequence?) = toast(text, Toast.LENGTH_LONG)
    @JvmStatic fun showShortAtCenter(text: CharSequence?) = toast(text, Toast.LENGTH_SHORT, true)
    @JvmStatic fun showToastRes(resId: Int) = toastRes(resId, Toast.LENGTH_SHORT)
    /**
     * JvmOverloads gives Java callers both showRes(resId) and showRes(resId, duration).
     */
    @JvmStatic @JvmOverloads fun showRes(resId: Int, duration: Int = Toast.LENGTH_SHORT) = toastRes(resId, duration)

    private fun toastRes(resId: Int, duration: Int) {
        val context = CyviNex.appContext?.get() ?: return
        toast(context.getString(resId), duration)
    }

    private fun toast(text: CharSequence?, duration: Int, center: Boolean = false) {
        if (text.isNullOrBlank()) return
        val context = CyviNex.appContext?.get() ?: return
        val task = Runnable {
            val toast = Toast.makeText(context, text, duration)
            // Only showShortAtCenter passes center, which centres the toast with no offset.
            if (center) toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }
        // On the main thread the toast shows at once; from any other thread it is posted to the
        // main looper, since toasts are shown on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) task.run() else mainHandler.post(task)
    }
}
