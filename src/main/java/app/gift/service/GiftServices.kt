package app.gift.service

import app.gift.panel.GiftPanelView
import app.gift.panel.KeepsakePanelView
import com.daltavia.business.gift.api.ui.GiftEffectView
import com.daltavia.business.gift.view.panel.panel.GiftChatPanel
import com.daltavia.business.gift.view.panel.panel.GiftRoomPanel
import gifteffect.GiftEffectFactory

/** Entry point of the gift module: hands out its panels by interface, and the effect panel. */
object GiftServices {

    /** A new panel for [service], or null when the gift module has no panel of that kind. */
    @Suppress("UNCHECKED_CAST")
    fun <T> getService(service: Class<T>): T? = when (service) {
        GiftPanelView::class.java -> GiftChatPanel()
        KeepsakePanelView::class.java -> GiftRoomPanel()
        else -> null
    } as T?

    fun createEffectPanel(): GiftEffectView? = GiftEffectFactory.create()
}
