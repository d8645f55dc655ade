/*
 * Gson-mapped bean for a room message that carries popup data. That data covers whether the member
 * may apply, the host's identifiers and nickname, two ratios and a reward score. The room appears
 * twice: as the numeric room_id inside the popup and as the string id in room.
 */
package com.cydanix.dranolor.dranolor_api.shitu.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.daltavia.core.common.bean.BaseBean

@Keep
class TrialGuestPromotePopupMsg : BaseBean() {

    @SerializedName("msgType")
    var msgType: String? = null

    @SerializedName("trial_guest_promote_popup")
    var trial_guest_promote_popup: Popup? = null

    var room: RoomAvatarBubbleMsg.RoomRef? = null

    @Keep
    class Popup : BaseBean() {
        var can_apply_mentor: Boolean = false
        var room_id: Long = 0
        var host_id: String? = null
        var host_member_id: Long = 0
        var host_nickname: String? = null
        var relation_pool_ratio: Int = 0
        var base_gift_ratio: Int = 0
        var graduate_reward_score: Int = 0
    }
}
