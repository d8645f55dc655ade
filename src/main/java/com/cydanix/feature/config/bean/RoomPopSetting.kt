/*
 * Holds popup switches and timing values. All are nullable, so an absent key reads as null, except
 * the two top-view dismiss times, which default to 5.
 */
package com.cydanix.feature.config.bean

/** When and how often the home screen pops live room recommendations (times in seconds). */
class RoomPopSetting {
    var feature_switch: Boolean? = null
    var huawei_switch: Boolean? = null
    var feature_dialog_cover_switch: Boolean? = null
    var is_male_boradcaster_normal_logical: Boolean? = null
    var limit_top_pop_cd_for_new_male_jh: Boolean? = null
    var limit_register_time_jh: Long? = null
    var top_pop_first_time: Int? = null
    var top_pop_cd_time: Int? = null
    var top_pop_encounter_first_time: Int? = null
    var top_pop_encounter_secound_time: Int? = null
    var full_pop_first_time: Int? = null
    var full_pop_cd_time: Int? = null
    var full_pop_unshow_cd_time: Int? = null
    var find_cp_cd_time: Int? = null
    /**
     * The only non-null fields here; both start at 5.
     */
    var normal_user_top_view_dismiss_time: Int = 5
    var boradcaster_top_view_dismiss_time: Int = 5
}
