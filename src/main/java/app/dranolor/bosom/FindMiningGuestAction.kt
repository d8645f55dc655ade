/*
 * Holds an integer and passes it to findMiningGuestFromCocos on the PublicLiveFragment it is
 * invoked with.
 */
package app.dranolor.bosom

import com.cydanix.dranolor.dranolor_api.PublicLiveFragment

internal class FindMiningGuestAction(
    private val value: Int
) : Function1<PublicLiveFragment, Unit> {

    override fun invoke(fragment: PublicLiveFragment) {
        fragment.findMiningGuestFromCocos(value)
    }
}
