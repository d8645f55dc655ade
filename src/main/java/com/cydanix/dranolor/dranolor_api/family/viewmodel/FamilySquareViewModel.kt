/*
 * Sends family-square requests through the FamilyApi service and republishes each successful
 * result on a shared flow for the UI to collect. Every callback launches in viewModelScope before
 * emitting, so nothing is emitted once the view model is cleared. The flows are created with no
 * replay, so a collector that subscribes after an emit misses that value. Both list methods feed
 * the same familyList flow and tag each result with the requested page and type, so collectors can
 * tell the responses apart.
 */
package com.cydanix.dranolor.dranolor_api.family.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.HttpClientManager
import app.util.isNullString
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyApplyResultBean
import com.cydanix.dranolor.dranolor_api.family.bean.FamilySquareListWrapper
import family.api.FamilyApi
import httpcall.request
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class FamilySquareViewModel : ViewModel() {

    private var roomFlowRef = MutableSharedFlow<DranoLorRoom?>()
    val roomFlow = roomFlowRef

    private var familyListFlowRef = MutableSharedFlow<FamilySquareListWrapper?>()
    val familyList = familyListFlowRef

    private var applyResultRef = MutableSharedFlow<FamilyApplyResultBean?>()
    val applyResult = applyResultRef

    private var isSuccessRef = MutableSharedFlow<Boolean>()
    val isSuccess = isSuccessRef

    fun applyJoinFamily(familyId: String) {
        // Returns without sending a request when isNullString rejects the id.
        if (isNullString(familyId)) return

        HttpClientManager.getService(FamilyApi::class.java).applyJoinNew(familyId).request {
            onSuccess { _, wrapper ->
                viewModelScope.launch {
                    // Stamps the requested id onto the result so collectors know which family the
                    // answer belongs to; a null result is still emitted, as null.
                    wrapper?.family_id = familyId
                    applyResultRef.emit(wrapper)
                }
            }
        }
    }

    fun getFamilySquareList(page: Int, type: Int, self: Boolean) {
        HttpClientManager.getService(FamilyApi::class.java).getHubList(page, type).request {
            onSuccess { _, bean ->
                viewModelScope.launch {
                    // When self is true, only the bean's self room goes to roomFlow and the list
                    // is not published at all.
                    if (self) {
                        roomFlowRef.emit(bean?.self)
                    } else {
                        bean?.page = page
                        bean?.type = type
                        familyListFlowRef.emit(bean)
                    }
                }
            }
        }
    }

    fun getJhFamilySquareList(page: Int, type: Int) {
        // The page size is fixed at 20 for this endpoint, while getHubList sends none.
        val size = 20
        HttpClientManager.getService(FamilyApi::class.java).getCyrerexHubList(page, size, type)
            .request {
                onSuccess { _, bean ->
                    viewModelScope.launch {
                        bean?.page = page
                        bean?.type = type
                        familyListFlowRef.emit(bean)
                    }
                }
            }
    }

    fun randomJoinFamily() {
        HttpClientManager.getService(FamilyApi::class.java).joinRandom().request {
            onSuccess { _, _ ->
                viewModelScope.launch {
                    isSuccessRef.emit(true)
                }
            }
            // A failure emits false, so a caller gets a Boolean whether the call succeeds or
            // fails.
            onFail { _, _ ->
                viewModelScope.launch {
                    isSuccessRef.emit(false)
                }
            }
        }
    }

    fun squareListFlow() = familyList

    fun applyResultFlow() = applyResult

    /**
     * A null id is passed on as an empty string, so the guard in applyJoinFamily decides whether
     * anything is sent.
     */
    fun applyJoin(familyId: String?) = applyJoinFamily(familyId ?: "")

    /** The jh family square's list, page by page (paged by the page the result carries). */
    fun fetchSquareList(page: Int, type: Int) = getJhFamilySquareList(page, type)
}
