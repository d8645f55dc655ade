package model

import com.cydanix.dranolor.dranolor_api.bean.peldetia.PeldeTiaMemberInfo

/** A red-packet-rain (peldetia) update of the room: the member's info, its state and extra flag. */
data class RedPeldeTiaInfo(
    val info: PeldeTiaMemberInfo?,
    val state: Boolean?,
    val extra: Boolean?,
)
