package gifteffect

import com.daltavia.business.gift.api.ui.GiftEffectView

/** Makes the app-wide gift effect panel that MainActivity adds over its content. */
object GiftEffectFactory {
    fun create(): GiftEffectView = GiftEffectFragment()
}
