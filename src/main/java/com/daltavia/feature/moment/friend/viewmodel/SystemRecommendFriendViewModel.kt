/*
 * Loads one fixed page of recommendations and blocks members, posting each outcome into a LiveData
 * field. A reply posts its own success flag, and a stream error posts false.
 */
package com.daltavia.feature.moment.friend.viewmodel

import android.app.Application
import app.auth.HttpClientManager
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.common.bean.BaseBean
import com.daltavia.feature.moment.friend.bean.SensorsBean
import com.daltavia.mvvm.BaseLiveData
import com.daltavia.mvvm.BaseModel
import com.daltavia.mvvm.BaseViewModel
import com.daltavia.mvvm.ViewModelObserver
import api.FriendApi
import transformer.ResponseTransformer

class SystemRecommendFriendViewModel(application: Application) : BaseViewModel<BaseModel>(application) {

    val removeResult = BaseLiveData<Boolean>()
    /**
     * The posted beans carry a null position because this data is not tied to a list item.
     */
    val recommendData = BaseLiveData<SensorsBean>()

    fun loadRecommendData(memberId: String) {
        HttpClientManager.create(FriendApi::class.java)
            .getRecommendList(memberId, "1", "101", 1)
            .compose(ResponseTransformer())
            .subscribe(object : ViewModelObserver<ResponseBaseBean<BaseBean>>(null) {
                override fun onNext(t: ResponseBaseBean<BaseBean>) {
                    super.onNext(t)
                    // The whole response is passed along only on this path; the error path sends
                    // the flag alone.
                    recommendData.postValue(SensorsBean(null, t.isSuccess, t))
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    recommendData.postValue(SensorsBean(null, false))
                }
            })
    }

    /**
     * Removal goes through blockMember, and only the success flag reaches removeResult; the
     * response body is dropped.
     */
    fun removeFriend(momentId: String) {
        HttpClientManager.create(FriendApi::class.java)
            .blockMember(momentId)
            .compose(ResponseTransformer())
            .subscribe(object : ViewModelObserver<ResponseBaseBean<BaseBean>>(null) {
                override fun onNext(t: ResponseBaseBean<BaseBean>) {
                    super.onNext(t)
                    removeResult.postValue(t.isSuccess)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    removeResult.postValue(false)
                }
            })
    }
}
