/*
 * Declares one callback that delivers host SEI information with its stream id.
 */
package app.ktv.sei

import im.zego.ktv.chorus.model.HostSEIInfo

interface SeiListener {
    fun onPlayerRecvSEI(streamId: String, info: HostSEIInfo)
}
