package velvidor

import app.dranolor.bosom.RetryHelper

object RestaurantProvider {
    /** One process-wide retry counter, shared by RestaurantConstants.gameConfig and RestaurantPreloader. */
    val provider: RetryHelper = RetryHelper()
}
