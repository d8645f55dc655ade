/*
 * Holds the shared load reporter and the web game spec that describe the restaurant game.
 */
package velvidor

import app.dranolor.bosom.GameLoadReporter
import app.dranolor.bosom.JhLiveWebGameSpec

object RestaurantConstants {

    val moduleKey = GameLoadReporter("jh_restaurant")
    /**
     * The same moduleKey instance goes into the spec, so both refer to one reporter.
     */
    val gameConfig = JhLiveWebGameSpec(
        "900005",
        "900005000001",
        "jh_restaurant",
        "jh_restaurant",
        "CyrerexRestaurantGameFragment",
        "preload_CyrerexRestaurantGameFragment",
        RestaurantBundle.bundleManager,
        RestaurantProvider.provider,
        moduleKey,
        "CyrerexRestaurantGameFragment"
    )
}
