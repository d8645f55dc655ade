/*
 * Callback-based contract for family PK operations. Each method reports a success flag along with
 * a nullable payload.
 */
package dordavio

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyListWrapper
import com.cydanix.dranolor.dranolor_api.pk.bean.PKContributionBean

interface FamilyPkService {
    /**
     * FamilyListPresenter reads the rooms from the wrapper's list and passes them on only when
     * success is true.
     */
    fun getFamilyList(roomId: String?, cb: (success: Boolean, wrapper: FamilyListWrapper?) -> Unit)
    /**
     * Room ids are non-null here, unlike the nullable ids on most other methods.
     */
    fun startPk(roomId: String, targetRoomId: String, timeLength: Int?, cb: (success: Boolean, data: Any?) -> Unit)
    fun ackPkInvite(inviteId: String, ope: Int?, cb: (success: Boolean, data: Any?) -> Unit)
    fun endPkRequest(roomId: String, cb: (success: Boolean, data: Any?) -> Unit)
    fun endPkResponse(roomId: String?, inviteId: String, ope: Int?, cb: (success: Boolean, data: Any?) -> Unit)
    fun joinAuxiliaryRoom(roomId: String?, cb: (success: Boolean, data: PKContributionBean?) -> Unit)
    fun acceptOuterAudio(roomId: String?, ope: Int?, cb: (success: Boolean, data: Any?) -> Unit)
}
