/*
 * Requests one page of visitors from VisitorService and reports the outcome through two observable
 * fields. A successful reply posts its user list to recentVisitors. A server-side failure or a
 * transport error posts 0 to loadStatus and logs the error instead.
 */
package com.cydanix.member.visitors.viewmodel

import androidx.lifecycle.ViewModel
import app.auth.HttpClientManager
import app.env.AppInfo
import chat.visitors.VisitorService
import com.cydanix.member.visitors.bean.LikedMeMember
import com.daltavia.core.common.utils.lifecycle.WrapLivedata
import httpcall.ChatLogger

class RecentVisitorsViewModel : ViewModel() {

    // 访客列表
    val recentVisitors = WrapLivedata<ArrayList<LikedMeMember>>()

    // 请求状态
    val loadStatus = WrapLivedata<Int>()


    /**
     * 加载访客数据
     */
    fun loadVisitors(requestPage: Int) {
        HttpClientManager.create(VisitorService::class.java).getVisitors(requestPage).enqueue {
            // On success loadStatus is not posted. A user_list that is null, or is not an
            // ArrayList, posts null to recentVisitors.
            onSuccess { isSuccess, response ->
                if (isSuccess) {
                    // 近期来访
                    recentVisitors.postValue(response.data?.user_list as? ArrayList<LikedMeMember>)
                } else {
                    loadStatus.postValue(0)
                    ChatLogger.log(AppInfo.requireContext(), response.error)
                }
            }
            onError {
                loadStatus.postValue(0)
                ChatLogger.logError(AppInfo.requireContext(), it)
            }
        }
    }
}
