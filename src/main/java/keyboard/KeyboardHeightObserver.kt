/*
 * Tracks the keyboard by watching the window's visible height on every global layout pass and
 * comparing it with the last stable height. A drop larger than the threshold counts as the
 * keyboard showing, and a rise larger than the threshold counts as it hiding or shrinking. The
 * last keyboard height is kept in prefs under "key_board_height" and passed to the listener.
 * startObserving must run first to attach the layout hook, and stopObserving detaches it.
 */
package keyboard

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import device.NavigationBarUtil
import logging.getLogger
import prefs.PrefsHolder

class KeyboardHeightObserver(private val activity: Activity?) {

	private var mRootView: View? = null


	/**
	 * Zero means no baseline yet, so the first layout pass only records the height.
	 */
	private var mRootViewVisibleHeight = 0

	private var listener: KeyboardListener? = null

	private val TAG = KeyboardHeightObserver::class.java.simpleName

	/**
	 * Compared directly with pixel differences from the Rect, with no density conversion.
	 */
	private val KEYBOARD_VISIBLE_THRESHOLD_DP = 100

	private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
	fun observeKeyboardVisibility() {

		val rect = Rect()
		mRootView?.getWindowVisibleDisplayFrame(rect)
		// 获取当前窗口可视区域
		val visibleHeight = rect.height()
		// 当前可视区域高度和上一次全局布局可视区域高度不相等，说明键盘状态发生变化
		getLogger().i(TAG, "keyboardVisibleObserve :: visibleHeight = $visibleHeight, mRootViewVisibleHeight = $mRootViewVisibleHeight")
		if (mRootViewVisibleHeight == 0) {
			mRootViewVisibleHeight = visibleHeight
			return
		}
		if (mRootViewVisibleHeight == visibleHeight) {
			return
		}

		// 计算可视区域高度和上一次可视区域高度的差值，判断键盘状态
		val showChangeHeight = mRootViewVisibleHeight - visibleHeight
		getLogger().i(TAG, "keyboardVisibleObserve :: mRootViewVisibleHeight $mRootViewVisibleHeight showChangeHeight = $showChangeHeight, " +
				"KEYBOARD_VISIBLE_THRESHOLD_DP = $KEYBOARD_VISIBLE_THRESHOLD_DP visibleHeight $visibleHeight  " +
				"navbarheight " + NavigationBarUtil.getNavigationBarHeight(activity!!) + "}")
		if (showChangeHeight > KEYBOARD_VISIBLE_THRESHOLD_DP) {
			//显示键盘
			getLogger().i(TAG, "keyboardVisibleObserve :: keyboard is show!")
			val currentKeyboardHeight = PrefsHolder.getInstance().getInt("key_board_height")
			// 变化量不足已记录键盘高度的一半时，按已记录高度修正
			val finalHeight = if (showChangeHeight < currentKeyboardHeight / 2) {
				// With a stored height of 800 and a change of 300, 300 < 400, so 1100 is reported.
				showChangeHeight + currentKeyboardHeight
			} else {
				showChangeHeight
			}

			getLogger().i(TAG, "keyboardVisibleObserve :: final showChangeHeight = $finalHeight")
			PrefsHolder.getInstance().putInt("key_board_height", finalHeight)
			listener?.onKeyboardShow(finalHeight)
			// The baseline moves only after a change past the threshold, so smaller changes add up
			// against the old baseline.
			mRootViewVisibleHeight = visibleHeight
		} else {
			//隐藏键盘
			val hideChangeHeight = visibleHeight - mRootViewVisibleHeight
			getLogger().i(TAG, "keyboardVisibleObserve :: hideChangeHeight = $hideChangeHeight, KEYBOARD_VISIBLE_THRESHOLD_DP = $KEYBOARD_VISIBLE_THRESHOLD_DP")
			if (hideChangeHeight > KEYBOARD_VISIBLE_THRESHOLD_DP) {
				getLogger().i(TAG, "keyboardVisibleObserve :: keyboard is hide!")
				val currentKeyboardHeight = PrefsHolder.getInstance().getInt("key_board_height")
				// 变化量不足已记录键盘高度的一半时，视为键盘高度变化而非隐藏
				val finalHeight = if (hideChangeHeight < currentKeyboardHeight / 2) {
					// With a stored height of 800 and a rise of 200, the keyboard is reported as
					// shrunk to 600 rather than hidden.
					currentKeyboardHeight - hideChangeHeight
				} else {
					-1
				}

				if (finalHeight != -1) {
					getLogger().i(TAG, "keyboardVisibleObserve :: final showChangeHeight = $finalHeight")
					PrefsHolder.getInstance().putInt("key_board_height", finalHeight)
					listener?.onKeyboardShow(finalHeight)
				} else {
					listener?.onKeyboardHide(hideChangeHeight)
				}

				mRootViewVisibleHeight = visibleHeight
			}
		}
	}

	/**
	 * 开始监听键盘高度变化
	 * @param listener  监听键盘变化事件
	 */
	fun startObserving(listener: KeyboardListener) {
		this.listener = listener
		// Runs after the listener is set, so its non-null check passes and any earlier layout hook
		// is removed before a new one is added.
		stopObserving()
		mRootView = activity?.window?.decorView
		globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
			observeKeyboardVisibility()
		}
		mRootView?.viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)
	}

	/**
	 * 结束监听键盘。
	 */
	fun stopObserving() {
		if (listener != null) {
			mRootView?.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
		}
		// The visible-height baseline is kept, so a later start compares against it.
		mRootView = null
	}

	/**
	 * onKeyboardShow also receives new heights when the keyboard is resized.
	 */
	interface KeyboardListener {
		fun onKeyboardHide(heightNew: Int)
		fun onKeyboardShow(heightNew: Int)
	}


}
