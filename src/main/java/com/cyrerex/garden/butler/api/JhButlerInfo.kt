/*
 * Holds a butler feature's state decoded from JSON, with each property bound to a snake_case key
 * by SerializedName. The outer class carries level, quota, hosting flags and an optional pending
 * summary. Its nested types describe the next level and each unlock condition. Nothing here
 * computes or checks values.
 */
package com.cyrerex.garden.butler.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.daltavia.core.common.bean.BaseBean

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, and
 * keys missing from the JSON keep these defaults, e.g. entryStatus stays 0.
 */
@Keep
data class JhButlerInfo(
    @SerializedName("unlocked")
    var unlocked: Boolean = false,
    @SerializedName("entry_status")
    var entryStatus: Int = ENTRY_STATUS_UNKNOWN,
    @SerializedName("level")
    var level: Int = 0,
    @SerializedName("level_name")
    var levelName: String = "",
    @SerializedName("level_icon")
    var levelIcon: String = "",
    @SerializedName("playmate_count")
    var playmateCount: Int = 0,
    @SerializedName("next_level")
    var nextLevel: NextLevel? = null,
    @SerializedName("quota_remain")
    var quotaRemain: Int = 0,
    @SerializedName("quota_today_total")
    var quotaTodayTotal: Int = 0,
    @SerializedName("hosting")
    var hosting: Boolean = false,
    @SerializedName("hosting_confirmed_today")
    var hostingConfirmedToday: Boolean = false,
    @SerializedName("unlock_conditions")
    var unlockConditions: List<UnlockCond>? = null,
    @SerializedName("pending_summary")
    var pendingSummary: JhButlerPendingSummary? = null,
) : BaseBean() {
    /**
     * Codes for entryStatus; nothing here checks that a decoded value is one of these four.
     */
    companion object {
        const val ENTRY_STATUS_UNKNOWN = 0
        const val ENTRY_STATUS_LOCKED = 1
        const val ENTRY_STATUS_IDLE = 2
        const val ENTRY_STATUS_HOSTING = 3
    }

    @Keep
    data class NextLevel(
        @SerializedName("level")
        var level: Int = 0,
        @SerializedName("name")
        var name: String = "",
        @SerializedName("playmate_threshold")
        var playmateThreshold: Int = 0,
        @SerializedName("base_quota")
        var baseQuota: Int = 0,
    ) : BaseBean()

    /**
     * done is read as sent; it is not derived from current and target here.
     */
    @Keep
    data class UnlockCond(
        @SerializedName("key")
        var key: String = "",
        @SerializedName("desc")
        var desc: String = "",
        @SerializedName("done")
        var done: Boolean = false,
        @SerializedName("current")
        var current: Int = 0,
        @SerializedName("target")
        var target: Int = 0,
        @SerializedName("jump_route")
        var jumpRoute: String = "",
    ) : BaseBean()
}
