package presenter

import app.auth.HttpClientManager
import app.dranolor.api.DranoLorApi
import app.dranolor.view.RelationView
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.dranolor.dranolor_api.component.PublicLiveRootComponent
import httpcall.request

/** The three-person room's requests about its guests; answers go back to the mic container. */
class FriendLivePresenter(private val view: RelationView) {
    private val api get() = HttpClientManager.create(DranoLorApi::class.java)

    /** The relation between the two guests on mic. */
    fun requestGuestsRelation(isNeedState: Int, roomId: Int, oneId: String, otherId: String) {
        api.getAllRelations(isNeedState, roomId, oneId, otherId).request(false) {
            onSuccess { data -> view.refreshGuestsRelation(data) }
        }
    }

    /** The relation between the local member and the guest of the other sex. */
    fun requestMeAndGuestRelation(isNeedState: Int, roomId: Int, selfId: String, guestId: String) {
        api.getAllRelations(isNeedState, roomId, selfId, guestId).request(false) {
            onSuccess { data -> view.refreshMeAndGuestRelation(data) }
        }
    }

    /** Hands [consumer] the gift, or null when it cannot be had. */
    fun requestGiftInfo(giftId: Int?, consumer: (Gift?) -> Unit) {
        api.getGiftInfo(giftId).request(false) {
            onSuccess { gift -> consumer(gift) }
            onError { _ -> consumer(null) }
            onFailure { _: Throwable -> consumer(null) }
        }
    }

    /** [ope] 1 turns the locked (training) mode on, 2 turns it off; the room's new show_type goes to the view. */
    fun updateLockMode(roomId: String?, ope: Int) {
        api.switchTrainingMode(roomId, ope).request {
            onSuccess { room -> room?.show_type?.let { view.refreshTrainingState(it) } }
        }
    }

    /** Takes mic [micNum] of room [roomId] for the user the way the room page takes a free seat. */
    fun upMic(roomId: String?, micNum: Int) = PublicLiveRootComponent.currentComponent?.host()?.mViewModel?.updateMicNum(roomId, micNum)

    /** Moves the room's audience to the family hall. */
    fun transferToFamilyRoom(roomId: String?) {
        api.transferFamily(roomId).request { }
    }
}
