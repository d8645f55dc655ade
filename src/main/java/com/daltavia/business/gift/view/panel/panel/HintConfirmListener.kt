/*
 * On confirm, saves the checkbox state under GiftHintDialog.confirmKey before running the optional
 * callback, if one was given.
 */
package com.daltavia.business.gift.view.panel.panel

import com.daltavia.business.gift.view.panel.view.GiftHintDialog
import prefs.PrefsHolder

internal class HintConfirmListener(private val callback: (() -> Unit)?) : GiftHintDialog.Listener {
    override fun onConfirm(checked: Boolean) {
        PrefsHolder.prefs.putBoolean(GiftHintDialog.confirmKey, checked)
        callback?.invoke()
    }
}
