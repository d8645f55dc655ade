package liverepo

import dranolor.state.DranoLorState

/** The music the room owner plays into the room through the RTC engine's mixer. */
class LiveRepository {

    /** Stops the room's music. */
    fun stopMusic() {
        val rtc = DranoLorState.roomManager?.getRtcService() ?: return
        rtc.stopAudioMixing()
        rtc.setIsPlayAudioMixing(false)
    }

    fun closeMusic() = stopMusic()

    /** The mixer failed on the song (error 723): the music stops rather than stay silent. */
    fun handleAudioMixingError() = stopMusic()
}
