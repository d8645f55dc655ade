package com.telnolio.playlink.ui.fragment

import storage.BufferUtils

/**
 * Fails with IllegalStateException when BufferUtils.instance is null, instead of returning null.
 */
object BufferProvider : () -> BufferUtils {

    override fun invoke(): BufferUtils =
        BufferUtils.instance
            ?: error("PlayLinkSDK not initialized. Call init() first.")
}
