package livebean

import com.cydanix.core.common.data.keepsake.KeepsakeSendCpBean

/** Keepsake CP apply data of the room and its apply state. */
data class RoomInfoBean(val applyData: KeepsakeSendCpBean?, val applyState: Int?)
