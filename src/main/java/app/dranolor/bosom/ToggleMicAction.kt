/*
 * Stateless action that toggles the restaurant microphone on the PublicLiveFragment passed to it.
 */
package app.dranolor.bosom

import com.cydanix.dranolor.dranolor_api.PublicLiveFragment

internal object ToggleMicAction : Function1<PublicLiveFragment, Unit> {

    override fun invoke(fragment: PublicLiveFragment) {
        fragment.toggleRestaurantMic()
    }
}
