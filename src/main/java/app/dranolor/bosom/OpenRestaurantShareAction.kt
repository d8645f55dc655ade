/*
 * Stateless action that opens the restaurant share view on the given fragment.
 */
package app.dranolor.bosom

import com.cydanix.dranolor.dranolor_api.PublicLiveFragment

object OpenRestaurantShareAction : (PublicLiveFragment) -> Unit {
    override fun invoke(fragment: PublicLiveFragment) {
        fragment.openRestaurantShare()
    }
}
