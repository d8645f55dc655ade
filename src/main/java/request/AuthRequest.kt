package request

import app.gift.panelkind.BioScene

/** A real-name check request: name and id number (sealed), the face-check device info, and where it came from. */
class AuthRequest(
    val scene: BioScene,
    val realName: String,
    val idCardNo: String,
    val source: Int,
    val metaInfo: String = "",
    val face: Boolean? = null
)
