/*
 * Implements the family PK service by turning each method into one Retrofit call made through the
 * request helper. Each override builds its call from the api getter and hands the caller's
 * callback to answer, which maps the three request outcomes onto a two-argument callback.
 */
package dordavio

import app.auth.HttpClientManager
import app.pk.api.DranoLorPkApi
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyListWrapper
import com.cydanix.dranolor.dranolor_api.pk.bean.PKContributionBean
import com.daltavia.core.common.api.ResponseBaseBean
import httpcall.request
import retrofit2.Call

/** [FamilyPkService] over the family PK HTTP calls: each callback gets (true, data) on success, else (false, null). */
class FamilyPkHttpService : FamilyPkService {
    /**
     * This is a getter, so HttpClientManager.create runs on every access instead of once.
     */
    private val api get() = HttpClientManager.create(DranoLorPkApi::class.java)

    /**
     * Success passes the server data, which may itself be null. A server error and a transport
     * failure both give (false, null), so the callback cannot tell them apart.
     */
    private fun <T> Call<ResponseBaseBean<T>>.answer(cb: (Boolean, T?) -> Unit) = request(false) {
        onSuccess { data: T? -> cb(true, data) }
        onError { _ -> cb(false, null) }
        onFailure { _: Throwable -> cb(false, null) }
    }

    override fun getFamilyList(roomId: String?, cb: (success: Boolean, wrapper: FamilyListWrapper?) -> Unit) =
        api.getPkLivingList(roomId).answer(cb)

    override fun startPk(roomId: String, targetRoomId: String, timeLength: Int?, cb: (success: Boolean, data: Any?) -> Unit) =
        api.startPk(roomId, targetRoomId, timeLength).answer(cb)

    override fun ackPkInvite(inviteId: String, ope: Int?, cb: (success: Boolean, data: Any?) -> Unit) =
        api.ackPkInvite(inviteId, ope).answer(cb)

    override fun endPkRequest(roomId: String, cb: (success: Boolean, data: Any?) -> Unit) =
        api.endPkRequest(roomId).answer(cb)

    override fun endPkResponse(roomId: String?, inviteId: String, ope: Int?, cb: (success: Boolean, data: Any?) -> Unit) =
        api.endPkResponse(roomId, inviteId, ope).answer(cb)

    override fun joinAuxiliaryRoom(roomId: String?, cb: (success: Boolean, data: PKContributionBean?) -> Unit) =
        api.joinAuxiliaryRoom(roomId).answer(cb)

    override fun acceptOuterAudio(roomId: String?, ope: Int?, cb: (success: Boolean, data: Any?) -> Unit) =
        api.acceptOuterAudio(roomId, ope).answer(cb)
}
