package com.cydanix.dranolor.dranolor_api.utils

import dranolor.state.DranoLorState
import speaker.SpeakerInfo

/** Reports the room's sound waves: the uids heard speaking go to the room view. */
class DranoLorReportUtil private constructor() {

    fun report(speakers: Array<SpeakerInfo>) {
        val speaking = speakers.filter { it.volume > 0 }.mapTo(ArrayList()) { it.uid.toString() }
        DranoLorState.roomView?.notifyUserSpeakChanged(speaking)
    }

    companion object {
        val instance: DranoLorReportUtil by lazy { DranoLorReportUtil() }
    }
}
