/*
 * Each call pushes a copy of the fixed status to the callback, marked EXTRACTING with the given
 * progress.
 */
package com.telnolio.playlink.download

import com.telnolio.playlink.models.DownloadStatus

/**
 * Reports extraction progress by updating the status.
 */
class ExtractGameProgress(private val onUpdate : (DownloadStatus) -> Unit, private val status : DownloadStatus) {
    private var progress : Float = 0f;

    suspend operator fun invoke(progress : Float){
        this.progress = progress;
        // Only state and progress change; every other field keeps the value from the constructor's
        // status.
        onUpdate(status.copy(state = DownloadStatus.State.EXTRACTING,
            progress = progress));
    }

}
