/*
 * Gson-mapped intimacy record with one user, holding score, level, day count, timestamps, keepsake
 * and check-in streak fields.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.google.gson.annotations.SerializedName
import com.cydanix.core.common.data.keepsake.KeepsakeRes
import com.daltavia.core.common.bean.BaseBean

class PersonsIntimacyRelation : BaseBean() {
    var user: User? = null
    var intimacy_score: Int? = 0
    var has_been_day: Int? = 0
    var created_at: Int? = 0
    var updated_at: Int? = 0
    var intimacy_level: Int? = 0
    var intimacy_relation: Int? = 0
    var keepsake: KeepsakeRes? = null
    /**
     * Gson accepts clock_in_days or check_in_streak_days when reading and writes clock_in_days.
     */
    @SerializedName(value="clock_in_days", alternate = ["check_in_streak_days"])
    var check_in_streak_days: Int? = null
    var freeze_status: Int? = null
    var clock_in_fire: Int? = null
}
