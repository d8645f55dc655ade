/*
 * Loads an effect video from an open file descriptor into the given view. It registers end and
 * error callbacks that release the view, clear the container and tell EffectPlayQueue that the
 * effect has finished.
 */
package com.cydanix.dranolor.dranolor_api

import com.daltavia.core.uikit.view.gtv.GiftTransparentVideoViewV2
import app.ktv.effect.EffectPlayQueue
import java.io.FileInputStream

/**
 * 播放鼓励特效视频（协程版）。
 */
internal suspend fun PublicLiveFragment.encourageEffectVideoCoroutine(
    effectVideoView: GiftTransparentVideoViewV2,
    fileInputStream: FileInputStream
) {
    effectVideoView.setVideoFromFile(fileInputStream.fd)
    effectVideoView.setOnVideoEndedListener {
        effectVideoView.release()
        mBinding?.frameLayout5?.removeAllViews()
        EffectPlayQueue.onFinished()
    }
    // Errors take the same cleanup path as a normal end, so the queue advances either way.
    effectVideoView.setOnErrorListener { _, _, _ ->
        effectVideoView.release()
        mBinding?.frameLayout5?.removeAllViews()
        EffectPlayQueue.onFinished()
        true
    }
}
