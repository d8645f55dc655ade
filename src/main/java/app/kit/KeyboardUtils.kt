/*
 * Hides or shows the soft keyboard through InputMethodManager, and can also clear the focus or
 * text of an EditText after hiding it. Hiding needs a window token, taken from the given view or,
 * when none is given, from the activity's decor view. Exceptions in the two EditText variants are
 * swallowed.
 */
package app.kit

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

object KeyboardUtils {
    @JvmStatic
    fun hideKeyboardAndClearFocus(activity: Activity?, editText: EditText?) {
        if (activity == null) return
        try {
            // peekDecorView returns null if the decor view was never created. With no editText
            // either, reading its token then throws, and the empty catch swallows it.
            val view = activity.window.peekDecorView()
            val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow((editText ?: view).windowToken, 0)
            editText?.clearFocus()
        } catch (ignore: Exception) {

        }
    }
    @JvmStatic
    fun hideKeyboard(view: View?) {
        view ?: return
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(view.windowToken, 0)
    }
    /** Hides the keyboard from [view]'s window, else from [activity]'s decor view. */
    @JvmStatic
    fun hideKeyboard(activity: Activity?, view: View?) {
        // When both are null, the single-view overload returns at once.
        hideKeyboard(view ?: activity?.window?.peekDecorView())
    }
    /** Focuses [view] and shows the keyboard for it. */
    @JvmStatic
    fun showKeyboard(activity: Activity?, view: View?) {
        view ?: return
        // Focus is requested first so that showSoftInput targets a focused view. With a null
        // activity, only the focus changes.
        view.requestFocus()
        (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
    @JvmStatic
    fun hideKeyboardAndClearText(activity: Activity?, clearText: EditText?) {
        if (activity == null) return
        try {
            val view = activity.window.peekDecorView()
            val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow((clearText ?: view).windowToken, 0)
            // The text is emptied before focus is cleared, and only after the hide request has
            // been sent.
            clearText?.apply {
                setText("")
                clearFocus()
            }
        } catch (ignore: Exception) {

        }
    }
}
