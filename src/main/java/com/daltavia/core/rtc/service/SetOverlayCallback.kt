/*
 * Logs the config of each received bitmap, then passes the bitmap, even a null one, to the
 * camera's setOverlay if mCamera is set.
 */
package com.daltavia.core.rtc.service

import android.graphics.Bitmap
import logging.LogProvider

internal class SetOverlayCallback(private val impl: RtcServiceImpl) : (Bitmap?) -> Unit {
    override fun invoke(bitmap: Bitmap?) {
        LogProvider.getLogger().w(impl.TAG, "setOverlay :: bitmap = ${bitmap?.config}")
        impl.mCamera?.setOverlay(bitmap)
    }
}
