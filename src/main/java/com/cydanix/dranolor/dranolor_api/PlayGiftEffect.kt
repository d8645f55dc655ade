/*
 * Plays a gift effect video from a file path. It creates a transparent video view, adds it to the
 * fragment's layout and hands a file stream to the fragment's coroutine for playback. If the file
 * cannot be opened, it logs the error and marks the effect finished in the queue.
 */
package com.cydanix.dranolor.dranolor_api

import androidx.lifecycle.lifecycleScope
import app.ktv.effect.EffectPlayQueue
import app.kit.AppContextUtils
import app.util.isNullString
import com.daltavia.core.uikit.view.gtv.GiftTransparentVideoViewV2
import logging.Logger2
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.launch

class PlayGiftEffect(
    private val fragment: PublicLiveFragment
) : Function1<String, Unit> {
    override fun invoke(path: String) {
        // A path that isNullString rejects is ignored, and the effect queue is not told anything.
        if (!isNullString(path)) {
            if (!AppContextUtils.isContextAlive(fragment.context)) return
            val context = fragment.context ?: return
            val videoView = GiftTransparentVideoViewV2(context)
            fragment.mBinding?.frameLayout5?.addView(videoView)
            try {
                // The stream is opened before launching, so a missing file throws inside this try
                // and not inside the coroutine.
                val fis = FileInputStream(File(path))
                fragment.lifecycleScope.launch { fragment.encourageEffectVideoCoroutine(videoView, fis) }
                return
            } catch (e: Exception) {
                Logger2.error(fragment.TAG, "encourage effect play error  $e")
                // Marks this effect as finished in the queue because its playback never started.
                EffectPlayQueue.onFinished()
            }
        }
    }
}
