package ktv.order

import logging.Logger2
import im.zego.ktv.chorus.rtc.ZGKTVCopyrightedMusicManager
import im.zego.ktv.chorus.rtc.ZGKTVCopyrightedSong
import im.zego.ktv.chorus.rtc.callbacks.IZGKTVRequestMusicCallback
import im.zego.zegoexpress.callback.IZegoCopyrightedMusicGetStandardPitchCallback

class PitchRequestCallback(
    private val songId: String,
    private val callback: IZegoCopyrightedMusicGetStandardPitchCallback
) : IZGKTVRequestMusicCallback {
    override fun onRequestMusicCallback(
        errorCode: Int,
        message: String?,
        song: ZGKTVCopyrightedSong?
    ) {
        Logger2.log(
            "KtvOrderManager",
            "getStandardPitchBySongId::not cache::songId=$songId,errorCode=$errorCode,resourceID=${song?.resourceID},message=${message}"
        )
        if (errorCode == 0) {
            val resourceId = song?.resourceID
            // A zero errorCode with no song or no resource ID still reaches the pitch callback, as
            // code -1.
            if (resourceId != null) {
                KtvOrderManager.downloadedSongMap.put(songId, song)
                ZGKTVCopyrightedMusicManager.getInstance()
                    .getStandardPitch(resourceId, callback)
            } else {
                callback.onGetStandardPitchCallback(-1, "resourceId is null")
            }
        } else {
            callback.onGetStandardPitchCallback(errorCode, message)
        }
    }
}
