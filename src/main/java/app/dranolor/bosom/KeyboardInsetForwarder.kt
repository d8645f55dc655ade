/*
 * Callable that forwards each keyboard height and bottom inset pair, unchanged and in that order,
 * to the fragment it was built with.
 */
package app.dranolor.bosom

import com.cydanix.dranolor.dranolor_api.jhgame.JhLiveWebGameFragment

/**
 * 把键盘 inset 转发给指定 fragment（fragment 为空时忽略）。
 */
class KeyboardInsetForwarder(
    private val fragment: JhLiveWebGameFragment?,
) : (Int, Int) -> Unit {
    override fun invoke(keyboardHeight: Int, bottomInset: Int) {
        fragment?.pushKeyboardInset(keyboardHeight, bottomInset)
    }
}
