package livebean

import com.cydanix.dranolor.dranolor_api.bean.peldetia.PeldeTiaRewardList

/** Result of grabbing a red packet rain: the rewards (null when none) and whether the packet was the rain's. */
data class PacketRainRewardRequest(val rewardList: PeldeTiaRewardList?, val rainId: Boolean)
