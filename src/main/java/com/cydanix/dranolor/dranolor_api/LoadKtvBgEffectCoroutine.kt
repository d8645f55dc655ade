package com.cydanix.dranolor.dranolor_api

import com.daltavia.core.uikit.view.gtv.GiftTransparentVideoViewV2
import java.io.FileInputStream

/**
 * Top-level suspend function for loading KTV background effect
 */
internal suspend fun loadKtvBgEffect(
    mLiveKtvBgView: GiftTransparentVideoViewV2,
    fis: FileInputStream
) {
    // Only the file descriptor is passed on; this function never closes fis.
    mLiveKtvBgView.setVideoFromFile(fis.fd)
    mLiveKtvBgView.isLooping = true
}
