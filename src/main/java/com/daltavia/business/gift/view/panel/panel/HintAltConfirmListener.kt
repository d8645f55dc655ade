/*
 * On confirm, saves the dialog's checkbox state under GiftHintDialog.altConfirmKey, then runs the
 * optional callback.
 */
package com.daltavia.business.gift.view.panel.panel

import com.daltavia.business.gift.view.panel.view.GiftHintDialog
import prefs.PrefsHolder

internal class HintAltConfirmListener(private val callback: (() -> Unit)?) : GiftHintDialog.Listener {
    override fun onConfirm(checked: Boolean) {
        PrefsHolder.prefs.putBoolean(GiftHintDialog.altConfirmKey, checked)
        callback?.invoke()
    }
}
