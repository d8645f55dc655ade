/*
 * Runs the friend-recommendation network calls and reports each outcome as a SensorsBean in a
 * LiveData field. Each bean carries the caller's list position so the UI can update the matching
 * item. Loading recommendations chains two requests: the reply to the list request only decides
 * whether the friend-circle request for the same member is sent, and that second reply is what
 * reaches friendsData. The follow and recommend calls are single requests whose success flag goes
 * to followResult and blockResult.
 */
package com.daltavia.feature.moment.friend.viewmodel

import android.app.Application
import app.auth.HttpClientManager
import app.dranolor.api.DranoLorApi
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.feature.moment.friend.bean.FriendCircleBean
import com.daltavia.feature.moment.friend.bean.SensorsBean
import extension.RequestUtils
import com.daltavia.mvvm.BaseLiveData
import com.daltavia.mvvm.BaseModel
import com.daltavia.mvvm.BaseViewModel
import com.daltavia.mvvm.ViewModelObserver
import api.FriendApi
import transformer.ResponseTransformer
import io.reactivex.Observable
import mainthread.MainThreadSchedulers
import background.BackgroundSchedulers

class RecommendBeFriendViewModel(application: Application) :
    BaseViewModel<BaseModel>(application) {

    val followResult = BaseLiveData<SensorsBean>()
    val blockResult = BaseLiveData<SensorsBean>()
    val loadingState = BaseLiveData<SensorsBean>()

    val friendsData = BaseLiveData<SensorsBean>()
    val refreshState = BaseLiveData<SensorsBean>()

    companion object {
        // Gates the second request: a successful reply or code 12000 lets the friend-circle
        // request through, and anything else becomes an error, so the subscriber's onError posts
        // refreshState. Both branches post the position with true to loadingState.
        private fun mapRecommendResponse(
            viewModel: RecommendBeFriendViewModel,
            position: Int,
            memberId: String,
            response: ResponseBaseBean<*>
        ): Observable<ResponseBaseBean<FriendCircleBean>> {
            if (response.isSuccess || response.code == 12000) {
                viewModel.loadingState.postValue(SensorsBean(position, true))
                return HttpClientManager.create(FriendApi::class.java).getFriendCircle(memberId)
            }
            viewModel.loadingState.postValue(SensorsBean(position, true))
            return Observable.error(Throwable())
        }
    }



    /**
     * The list request sends the fixed "1" plus keyword and page; position is not sent and is only
     * echoed back in every posted SensorsBean.
     */
    fun loadRecommendFriends(memberId: String, keyword: String, page: Int, position: Int) {
        HttpClientManager.create(FriendApi::class.java)
            .getRecommendList(memberId, "1", keyword, page)
            .scheduleOn(BackgroundSchedulers.io())
            .flatMap { response ->
                return@flatMap RecommendBeFriendViewModel.mapRecommendResponse(this, position, memberId, response)
            }
            .scheduleOn(MainThreadSchedulers.mainThread())
            .subscribe(object : ViewModelObserver<ResponseBaseBean<FriendCircleBean>>(getViewModel()) {
                // A failure and an error both post false to refreshState; only success fills
                // friendsData, carrying the friend-circle response.
                override fun onFailure(t: ResponseBaseBean<FriendCircleBean>) {
                    super.onFailure(t)
                    refreshState.postValue(SensorsBean(position, false))
                }

                override fun onSuccess(t: ResponseBaseBean<FriendCircleBean>) {
                    super.onSuccess(t)
                    friendsData.postValue(SensorsBean(position, true, t))
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    refreshState.postValue(SensorsBean(position, false))
                }
            })
    }

    /**
     * Sends a JSON body with target_id set to momentId and type fixed at 1; a reply posts its own
     * success flag, and a stream error posts false.
     */
    fun followUser(momentId: String, position: Int) {
        HttpClientManager.create(DranoLorApi::class.java)
            .followMemberByBody(RequestUtils.convertRequest2Json(mapOf("target_id" to momentId, "type" to 1)))
            .compose(ResponseTransformer())
            .subscribe(object : ViewModelObserver<ResponseBaseBean<Int>>(null) {
                override fun onNext(t: ResponseBaseBean<Int>) {
                    super.onNext(t)
                    followResult.postValue(SensorsBean(position, t.isSuccess))
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    followResult.postValue(SensorsBean(position, false))
                }
            })
    }

    /**
     * Handles the reply the same way as followUser, but posts the outcome to blockResult rather
     * than to a field of its own name.
     */
    fun recommendSomeoneTo(recommendId: String, targetId: String, position: Int) {
        HttpClientManager.create(FriendApi::class.java)
            .recommendSomeone(recommendId, targetId)
            .compose(ResponseTransformer())
            .subscribe(object : ViewModelObserver<ResponseBaseBean<Any>>(null) {
                override fun onNext(t: ResponseBaseBean<Any>) {
                    super.onNext(t)
                    blockResult.postValue(SensorsBean(position, t.isSuccess))
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    blockResult.postValue(SensorsBean(position, false))
                }
            })
    }

}
