/*
 * Gson-mapped intimacy relation among a list of user ids, with optional pet, mentor, keepsake
 * image and check-in streak fields.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.google.gson.annotations.SerializedName
import com.cydanix.core.common.data.live.Pet
import com.daltavia.core.common.bean.BaseBean

class PersonIntimacyRelationItem : BaseBean() {
    var uids: ArrayList<String> = ArrayList()
    var pet: Pet? = null
    var intimacy_relation: Int? = 0
    var only_for_cp: Boolean? = false
    var keepsake_connect_img: String? = null
    var mentor: MentorRelation? = null
    /**
     * Gson reads either clock_in_days or check_in_streak_days into this field and writes it out as
     * clock_in_days.
     */
    @SerializedName(value="clock_in_days", alternate = ["check_in_streak_days"])
    var check_in_streak_days: Int? = null
    var freeze_status: Int? = null
    var clock_in_fire: Int? = null
}
