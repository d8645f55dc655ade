/*
 * Immutable garden profile summary; every property has a default, and @Keep shields it from
 * shrinking.
 */
package com.cyrerex.member.common.api

import androidx.annotation.Keep

@Keep
data class JhGardenProfileSummary(
    val level: Int = 0,
    val is_self: Boolean = false,
    val built_building_count: Int = 0,
    val total_building_count: Int = 0,
    val image_url: String = "",
)
