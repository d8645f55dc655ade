/*
 * Callable that binds a member id and room id up front and later opens that member's restaurant
 * profile on whichever PublicLiveFragment it receives.
 */
package app.dranolor.bosom

import com.cydanix.dranolor.dranolor_api.PublicLiveFragment

/**
 * 在给定的 [PublicLiveFragment] 上打开成员资料。
 */
class OpenMemberProfileCallback(
    private val memberId: String,
    private val roomId: String,
) : (PublicLiveFragment) -> Unit {
    override fun invoke(fragment: PublicLiveFragment) {
        fragment.openRestaurantMemberProfile(memberId, roomId)
    }
}
