/*
 * Loads pages of the family list and applies to join the family of a room. Results go to the list
 * view only when the request succeeds.
 */
package family.presenter

import app.family.request.FamilyRepositoryProvider
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyApplyResultBean
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyListWrapper
import family.callback.FamilyRoomListCallback

/**
 * Description: 家族列表与申请加入
 */

class FamilyRoomPresenter(private var mView: FamilyRoomListCallback?) {
    private val familyApi = FamilyRepositoryProvider.repository

    // 查看家族列表
    fun loadFamilyList(page: Int) {
        familyApi.fetchFamilyList(page) { reply, list ->
            if (reply) {
                // The user's own family and the page's list come from the same wrapper. A mistyped
                // payload gives null for both.
                mView?.showFamilyList(
                    (list as? FamilyListWrapper)?.mine,
                    (list as? FamilyListWrapper)?.list
                )
            }
        }
    }

    // 申请加入房间所属家族
    fun joinRoom(room: DranoLorRoom?) {
        familyApi.fetchApplyJoin(room?.id) { reply, state ->
            if (reply) {
                // Here a missing state defaults to 0 rather than -1, and the room is passed back
                // so the view knows which one was applied for.
                mView?.onApplyJoin(reply, (state as? FamilyApplyResultBean)?.state ?: 0, room)
            }
        }
    }
}
