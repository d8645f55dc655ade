/*
 * Fetches ShituApi data inside viewModelScope via launchHttp and pushes each result into one of
 * four shared flows that the screen collects. Each request method builds a fresh ShituApi with
 * create() and emits only after its call returns, so a call that throws leaves its flow silent.
 * The flows keep no replay, so values emitted while nothing collects are lost.
 */
package com.cydanix.member.shitu.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cydanix.member.shitu.bean.ShituApplyListWrapper
import com.cydanix.member.shitu.bean.ShituOpeBean
import com.cydanix.member.shitu.bean.ShituOpeListWrapper
import httpcall.launchHttp
import kotlinx.coroutines.flow.MutableSharedFlow

class ShituListViewModel: ViewModel() {

    private val shituListFlow = MutableSharedFlow<ShituOpeListWrapper?>()
    val shituListData = shituListFlow

    private val applyListFlow = MutableSharedFlow<ShituApplyListWrapper?>()
    val applyListData = applyListFlow

    private val handleApplyFlow = MutableSharedFlow<ShituOpeBean>()
    val handleApplyData = handleApplyFlow

    private val messageFlow = MutableSharedFlow<String>()
    val messageData = messageFlow

    fun getShituListData(type: Int) {
        viewModelScope.launchHttp {
            val data = app.member.shitu.ShituApi.create().getMentorList(type)
            shituListFlow.emit(data)
        }
    }

    fun getApplyList(type: Int, pageIndex: Int) {
        viewModelScope.launchHttp {
            val data = app.member.shitu.ShituApi.create().getApplyList(type, pageIndex)
            applyListFlow.emit(data)
        }
    }


    fun handleApply(applyId: Int?, status: Int) {
        viewModelScope.launchHttp {
            app.member.shitu.ShituApi.create().handleApplication(applyId,status)
            // Emits the request's own applyId and status rather than a server response, so
            // collectors learn which entry changed.
            handleApplyFlow.emit(ShituOpeBean(applyId,status))
        }
    }

    fun applyShoutu(memberId: String) {
        viewModelScope.launchHttp {
            app.member.shitu.ShituApi.create().inviteStudent(memberId)
            messageFlow.emit(memberId)
        }
    }

    fun applyBaishi(memberId: String) {
        viewModelScope.launchHttp {
            app.member.shitu.ShituApi.create().applyMentor(memberId)
            // Shares messageFlow with applyShoutu; both emit the memberId, so collectors cannot
            // tell which action finished.
            messageFlow.emit(memberId)
        }
    }

}
