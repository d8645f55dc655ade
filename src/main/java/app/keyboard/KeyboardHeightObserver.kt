/*
 * Detects the soft keyboard showing and hiding from the height of the activity window's visible
 * display frame on each global layout pass. attachListener hooks the decor view's layout callback,
 * which calls checkKeyboardState. That method compares the new height with the stored previous one
 * and reports large jumps to the listener. The last shown height is cached in shared prefs so
 * small later changes can be read against it.
 */
package app.keyboard

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import abtest.AbTestConfig
import prefs.PrefsHolder

class KeyboardHeightObserver(private val activity: Activity?) {

    private val tag = KeyboardHeightObserver::class.java.simpleName

    private var rootView: View? = null
    private var previousHeight = 0
    private val heightThreshold = 100 // 阈值，避免小的变化被误认为键盘状态的变化
    private var listener: KeyboardListener? = null
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    interface KeyboardListener {
        fun onKeyboardShown(height: Int)
        fun onKeyboardHidden(height: Int)
    }

    fun checkKeyboardState() {
        val rect = Rect()
        rootView?.getWindowVisibleDisplayFrame(rect)
        val currentHeight = rect.height()
        // The first measurement only sets the baseline and reports nothing.
        if (previousHeight == 0) {
            previousHeight = currentHeight
            return
        }
        if (previousHeight != currentHeight) {
            val heightDiff = previousHeight - currentHeight
            // Changes of 100 pixels or less either way are ignored and leave the baseline
            // unchanged.
            if (heightDiff > heightThreshold) {
                // 键盘弹出
                var height = heightDiff
                // 变化量小于缓存高度的一半时，叠加缓存高度
                val keyboardHeight = AbTestConfig.getInt(PrefsHolder.shared(), CACHE_KEY_KEYBOARD_HEIGHT)
                // Example: cache 800 and a 150 drop give 150 < 400, so 950 is reported and cached.
                if (height < keyboardHeight / 2) {
                    height += keyboardHeight
                }
                // 缓存高度
                PrefsHolder.shared().putInt(CACHE_KEY_KEYBOARD_HEIGHT, height)
                listener?.onKeyboardShown(height)
                previousHeight = currentHeight
            } else if (currentHeight - previousHeight > heightThreshold) {
                // 键盘收起
                var height = currentHeight - previousHeight
                // 变化量小于缓存高度的一半时，视为键盘高度变化
                val keyboardHeight = AbTestConfig.getInt(PrefsHolder.shared(), CACHE_KEY_KEYBOARD_HEIGHT)
                // Example: cache 800 and a 150 rise give 150 < 400, so the keyboard is taken to be
                // 650 tall now and still shown.
                if (height < keyboardHeight / 2) {
                    height = keyboardHeight - height
                    PrefsHolder.shared().putInt(CACHE_KEY_KEYBOARD_HEIGHT, height)
                    listener?.onKeyboardShown(height)
                    previousHeight = currentHeight
                } else {
                    listener?.onKeyboardHidden(height)
                    previousHeight = currentHeight
                }
            }
        }
    }

    fun attachListener(listener: KeyboardListener) {
        this.listener = listener
        // Runs after the new listener is stored, so its null check passes and any earlier layout
        // callback is removed first.
        detachListener()
        rootView = activity?.window?.decorView
        layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            checkKeyboardState()
        }
        rootView?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
    }

    fun detachListener() {
        if (listener != null) {
            rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        }
        rootView = null
    }

    companion object {

        private const val CACHE_KEY_KEYBOARD_HEIGHT = "pref_key_keyboard_height"
    }
}
