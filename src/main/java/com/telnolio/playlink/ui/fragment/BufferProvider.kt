package com.telnolio.playlink.ui.fragment

import storage.PlayLinkComponents

/**
 * Fails with IllegalStateException when PlayLinkComponents.instance is null, instead of returning null.
 */
object BufferProvider : () -> PlayLinkComponents {

    override fun invoke(): PlayLinkComponents =
        PlayLinkComponents.instance
            ?: error("PlayLinkSDK not initialized. Call init() first.")
}
