/*
 * Each call builds a request from the lazily created MomentApi, subscribes on the IO scheduler and
 * adds the subscription to one CompositeDisposable. Replies arrive off the main thread, so results
 * go out with postValue, and the screen observes the getters. Each success fills its own live
 * data, while both failures share errorLiveData. Clearing the view model disposes every pending
 * call, so late replies are dropped.
 */
package com.daltavia.business.moment.publish.ui.publish.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth.HttpClientManager
import app.moment.api2.MomentApi
import com.cydanix.network.BaseErrorResponse
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.feature.moment.common.bean.FriendListBean
import com.daltavia.feature.moment.common.bean.Moment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MultipartBody

/**
 * The publish page's requests: the member's friends (who may see the post) and the video post.
 * Replies land in the live data; a failed request posts a [BaseErrorResponse] naming the bean
 * it was for (FriendListBean or Moment).
 */
class NewPublishViewModel : ViewModel() {
    /**
     * Created on the first request, not when the view model is built.
     */
    private val api by lazy { HttpClientManager.create(MomentApi::class.java) }
    private val disposables = CompositeDisposable()
    private val friendsLiveData = MutableLiveData<ResponseBaseBean<FriendListBean>>()
    private val publishLiveData = MutableLiveData<ResponseBaseBean<Moment>>()
    /**
     * Both requests post here. postValue keeps only the latest value until the main thread reads
     * it, so two quick failures may reach the observer as one.
     */
    private val errorLiveData = MutableLiveData<BaseErrorResponse<*>>()

    fun getFriendsLiveData(): MutableLiveData<ResponseBaseBean<FriendListBean>> = friendsLiveData
    fun getPublishLiveData(): MutableLiveData<ResponseBaseBean<Moment>> = publishLiveData
    fun getErrorLiveData(): MutableLiveData<BaseErrorResponse<*>> = errorLiveData

    fun getMyFriends() {
        // Calling again starts another request without cancelling the earlier one, so replies can
        // arrive in either order.
        disposables.add(api.getFriends().subscribeOn(Schedulers.io()).subscribe(
            { friendsLiveData.postValue(it) },
            { errorLiveData.postValue(BaseErrorResponse(FriendListBean::class.java, it)) }
        ))
    }

    fun uploadVideoMoment(
        content: String, attrs: String, ids: MutableList<String>, videoSize: String?, themeId: Int,
        location: String?, provinceName: String?, parts: ArrayList<MultipartBody.Part>,
        longitude: String?, latitude: String?, category: String?, subjectId: String?,
        locationDetail: String?, visibleMemberIds: ArrayList<String>, replyMemberId: String?,
        replyMomentId: String?, replyType: String, replyUrl: String?, videoUrl: String?,
        materialSource: String?, contentCategory: String?
    ) {
        // The arguments are passed in the same order they are declared. Swapping two of the same
        // type, for example two String? values, would still compile.
        disposables.add(api.publishReplyMomentWithVideo(
            content, attrs, ids, videoSize, themeId, location, provinceName, parts, longitude, latitude,
            category, subjectId, locationDetail, visibleMemberIds, replyMemberId, replyMomentId, replyType,
            replyUrl, videoUrl, materialSource, contentCategory
        ).subscribeOn(Schedulers.io()).subscribe(
            { publishLiveData.postValue(it) },
            { errorLiveData.postValue(BaseErrorResponse(Moment::class.java, it)) }
        ))
    }

    override fun onCleared() {
        disposables.clear()
    }
}
