/*
 * Holds a preload flag and an optional list of JhRestaurantScaleTier entries, and supplies four
 * built-in tiers when that list is missing. Callers should read tiers through resolvedScaleTiers
 * rather than scale_tiers, so that a null or empty list still yields a usable table.
 */
package com.cydanix.feature.config.bean

import androidx.annotation.Keep
import com.daltavia.core.common.bean.BaseBean

@Keep
class JhRestaurantClientConfig : BaseBean() {

    companion object ScaleTierDefaults {
        /**
         * Builds a new list on each call. The four orderGe thresholds rise 0, 200, 800, 2000 and
         * gameMics rises 8, 10, 13, 16, while chat stays 8.
         */
        fun defaultScaleTiers(): List<JhRestaurantScaleTier> {
            return listOf(
                JhRestaurantScaleTier(
                    orderGe = 0,
                    gameMics = 8,
                    fry = 3,
                    pan = 2,
                    boil = 1,
                    steam = 1,
                    grill = 1,
                    chat = 8
                ),
                JhRestaurantScaleTier(
                    orderGe = 200,
                    gameMics = 10,
                    fry = 3,
                    pan = 3,
                    boil = 2,
                    steam = 1,
                    grill = 1,
                    chat = 8
                ),
                JhRestaurantScaleTier(
                    orderGe = 800,
                    gameMics = 13,
                    fry = 3,
                    pan = 3,
                    boil = 3,
                    steam = 2,
                    grill = 2,
                    chat = 8
                ),
                JhRestaurantScaleTier(
                    orderGe = 2000,
                    gameMics = 16,
                    fry = 4,
                    pan = 3,
                    boil = 3,
                    steam = 3,
                    grill = 3,
                    chat = 8
                )
            )
        }
    }

    var preload_switch: Boolean = false

    var scale_tiers: List<JhRestaurantScaleTier>? = null

    /**
     * Copying to a local val lets the isNullOrEmpty smart cast hold on a mutable property. For
     * example, both null and an empty list return the default table that ends at 2000.
     */
    fun resolvedScaleTiers(): List<JhRestaurantScaleTier> {
        val list = scale_tiers
        return if (list.isNullOrEmpty()) defaultScaleTiers() else list
    }
}
