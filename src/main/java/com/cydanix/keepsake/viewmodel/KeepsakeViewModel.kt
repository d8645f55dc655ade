/*
 * Calls the keepsake and feature HTTP APIs and reports the outcomes to the UI through three
 * LiveData fields. Most calls observe their RxJava result on the Android main thread. Successful
 * keepsake lookups go to resultLiveData, gift sends and redeems become KeepsakePageOpBean events
 * on pageOpLiveData, and ring exchange toggles loadingLiveData. Server errors that get no event of
 * their own, and transport errors, become error toasts instead of LiveData values. The
 * gift-sending methods map the gift's cost_type to a sku_type string and build their JSON bodies
 * by string concatenation.
 */
package com.cydanix.keepsake.viewmodel

import androidx.lifecycle.ViewModel

import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.keepsake.KeepsakePageOpBean
import com.cydanix.core.common.data.keepsake.KeepsakeResultBean
import com.cydanix.feature.config.bean.RingExchangeBean
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.common.utils.lifecycle.WrapLivedata

import apiservice.ApiService
import featureapi.FeatureApi
import keepsakeapi.KeepsakeApi
import httpcall.ChatLogger
import httpcall.request
import router.Router
import app.env.AppInfo
import app.env.ToastUtils
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class KeepsakeViewModel : ViewModel() {
    /**
     * Both fetchKeepsake and getMemberRelation write here, so an observer cannot tell which call
     * produced the latest value; a failed response leaves the previous value in place.
     */
    val resultLiveData = WrapLivedata<KeepsakeResultBean?>()
    /**
     * opType says which call and outcome raised the event: 0, 1 and 2 are successes of
     * sendGiftWithScene, sendGiftBatch and sendGift; 6, 7 and 8 are codes 50101, 17003 and 17004;
     * 9 is a successful redeemGift.
     */
    val pageOpLiveData = WrapLivedata<KeepsakePageOpBean>()
    /**
     * Only exchangeRing writes this: true when the exchange succeeds, false on error or failure.
     */
    val loadingLiveData = WrapLivedata<Boolean>()


    //获取信物
    fun fetchKeepsake(memberId: String) {
        ApiService.getInstance(KeepsakeApi::class.java).getKeepsake(memberId)
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<ResponseBaseBean<KeepsakeResultBean>> {
                override fun onSubscribe(d: Disposable) {}
                // A successful response posts its data even if it is null; any other response only
                // shows the server's error text.
                override fun onNext(t: ResponseBaseBean<KeepsakeResultBean>) {
                    val result = t
                    if (result.isSuccess) {
                        resultLiveData.postValue(result.data)
                    } else {
                        ToastUtils.showError(result.error)
                    }
                }

                // Transport or parsing failures land here, and ChatLogger turns the throwable into
                // user-facing text using the app context.
                override fun onError(e: Throwable) {
                    ToastUtils.showError(ChatLogger.getErrorMessage(AppInfo.requireContext(), e))
                }

                override fun onComplete() {}
            })
    }

    /**
     * Handled like fetchKeepsake, but the lookup takes both ids; its result goes into the same
     * resultLiveData.
     */
    fun getMemberRelation(memberId: String, targetId: String) {
        ApiService.getInstance(KeepsakeApi::class.java).getMemberKeepsake(memberId, targetId)
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<ResponseBaseBean<KeepsakeResultBean>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: ResponseBaseBean<KeepsakeResultBean>) {
                    if (t.isSuccess) {
                        resultLiveData.postValue(t.data)
                    } else {
                        ToastUtils.showError(t.error)
                    }
                }

                override fun onError(e: Throwable) {
                    ToastUtils.showError(ChatLogger.getErrorMessage(AppInfo.requireContext(), e))
                }

                override fun onComplete() {
                }
            })
    }

    fun sendGift(targetId: String, gift: Gift, type: Int) {

        // Any cost_type other than 0 or 1 sends an empty sku_type string rather than failing.
        val skuType = when (gift.cost_type) {
            0 -> "rose"   // 玫瑰
            1 -> "piglet" // 猪仔
            else -> ""
        }

        // action is fixed at 1 and source at 0. For example, targetId "42", gift id 7, type 3 and
        // cost_type 0 give {"target_id":"42", "action":1, "gift_id":7, "type":3,
        // "sku_type":"rose", "source":0}.
        val requestBody = "{\"target_id\":\"$targetId\", " +
                "\"action\":1, " +
                "\"gift_id\":${gift.id}, " +
                "\"type\":$type, " +
                "\"sku_type\":\"$skuType\", " +
                "\"source\":0}"
        val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), requestBody)
        ApiService.getInstance(KeepsakeApi::class.java).sendGift(body)
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<ResponseBaseBean<Any>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: ResponseBaseBean<Any>) {
                    val result = t
                    if (result.isSuccess) {
                        // The success event carries no gift, unlike the 50101 event below.
                        pageOpLiveData.postValue(KeepsakePageOpBean(opType = 2, true))
                    } else if (result.code == 50101) {
                        pageOpLiveData.postValue(KeepsakePageOpBean(opType = 6, true, gift = gift))
                    } else {
                        ToastUtils.showError(result.error)
                    }
                }

                override fun onError(e: Throwable) {
                    ToastUtils.showError(ChatLogger.getErrorMessage(AppInfo.requireContext(), e))
                }

                override fun onComplete() {
                }
            })

    }

    fun sendGiftWithScene(
        targetId: String,
        type: Int,
        gift: Gift,
        giftCount: Int = 1,
        source: Int = 0,
        roomId: Int? = null,
        sceneType: String? = "",
    ) {
        val skuType = when (gift.cost_type) {
            0 -> "rose"   // 玫瑰
            1 -> "piglet" // 猪仔
            else -> ""
        }

        // Each field ends with a comma, and source is appended last without one. The optional
        // fields must stay between these two pieces for the object to close correctly.
        var json = "{\"target_id\":\"$targetId\", " +
                "\"action\":1, " +
                "\"type\":$type, " +
                "\"gift_id\":${gift.id}, " +
                "\"gift_count\":$giftCount, " +
                "\"sku_type\":\"$skuType\","

        // sceneType defaults to an empty string, not null, so "scene_type":"" is sent unless a
        // caller passes null explicitly.
        if (sceneType != null) {
            json += " \"scene_type\":\"$sceneType\","
        }
        // With roomId 5, sceneType null and source 0, the tail becomes "sku_type":"rose",
        // "room_id":5, "source":0}.
        if (roomId != null) {
            json += " \"room_id\":$roomId,"
        }
        json += " \"source\":$source" + "}"

        val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), json)

        ApiService.getInstance(KeepsakeApi::class.java).sendGift(body)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseBaseBean<Any>> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(t: ResponseBaseBean<Any>) {
                    val result = t
                    if (result.isSuccess) {
                        // opType 0 marks success from this method, so the page can tell it apart
                        // from sendGift (2) and sendGiftBatch (1).
                        pageOpLiveData.postValue(KeepsakePageOpBean(opType = 0, true))
                    } else if (result.code == 50101) {
                        pageOpLiveData.postValue(KeepsakePageOpBean(opType = 6, true, gift = gift))
                    }else if(result.code==17003){
                        pageOpLiveData.postValue(KeepsakePageOpBean(opType = 7, true, gift = gift))
                    }else if(result.code==17004){
                        pageOpLiveData.postValue(KeepsakePageOpBean(opType = 8, true, gift = gift))
                    }
                    else {
                        ToastUtils.showError(result.error)
                    }
                }

                override fun onError(e: Throwable) {
                    ToastUtils.showError(ChatLogger.getErrorMessage(AppInfo.requireContext(), e))
                }

                override fun onComplete() {}
            })
    }

    /**
     * Sends the same request as sendGiftWithScene with null sceneType and roomId, but success
     * posts opType 1 and carries the gift.
     */
    fun sendGiftBatch(targetId: String, type: Int, gift: Gift, giftCount: Int = 1, source: Int = 0) {
        val skuType = when (gift.cost_type) {
            0 -> "rose"   // 玫瑰
            1 -> "piglet" // 猪仔
            else -> ""
        }

        // The field order differs from sendGiftWithScene, but the keys match and source still
        // closes the object.
        var json = "{\"target_id\":\"$targetId\", " +
                "\"action\":1, " +
                "\"gift_id\":${gift.id}, " +
                "\"type\":$type," +
                " \"gift_count\":$giftCount," +
                " \"sku_type\":\"$skuType\"," +
                " \"source\":$source" + "}"

        val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), json)
        ApiService.getInstance(KeepsakeApi::class.java).sendGift(body)
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<ResponseBaseBean<Any>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: ResponseBaseBean<Any>) {
                    val result = t
                    if (result.isSuccess) {
                        pageOpLiveData.postValue(KeepsakePageOpBean(opType = 1, true, gift = gift))
                    } else if (result.code == 50101) {
                        pageOpLiveData.postValue(KeepsakePageOpBean(opType = 6, true, gift = gift))
                    }else if(result.code==17003){
                        pageOpLiveData.postValue(KeepsakePageOpBean(opType = 7, true, gift = gift))
                    }else if(result.code==17004){
                        pageOpLiveData.postValue(KeepsakePageOpBean(opType = 8, true, gift = gift))
                    }
                    else {
                        ToastUtils.showError(result.error)
                    }
                }

                override fun onError(e: Throwable) {
                    ToastUtils.showError(ChatLogger.getErrorMessage(AppInfo.requireContext(), e))
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Only the gift's id goes to the server, but the whole gift is echoed back in the opType 9
     * event so the page knows which one was redeemed.
     */
    fun redeemGift(targetId: String, gift: Gift) {
        ApiService.getInstance(KeepsakeApi::class.java).redeemKeepsake(targetId, gift.id).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseBaseBean<Any>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: ResponseBaseBean<Any>) {
                    val result = t
                    if (result.isSuccess) {
                        pageOpLiveData.postValue(KeepsakePageOpBean(opType = 9, true, gift = gift))
                    } else {
                        ToastUtils.showError(result.error)
                    }
                }

                override fun onError(e: Throwable) {
                    ToastUtils.showError(ChatLogger.getErrorMessage(AppInfo.requireContext(), e))
                }

                override fun onComplete() {
                }

            })


    }

    // 可解锁且金额大于0时回调解锁金额
    fun fetchUnlockMoney(targetId: String, callback: (Long) -> Unit) {

        // The callback fires only when data is non-null, can_unlock is true and unlock_money is
        // above 0. Any other response, and any failed request, leaves the caller without a call,
        // since only onSuccess is given.
        val call = ApiService.getInstance(KeepsakeApi::class.java).getBosomFriendExpend(targetId)
        call.request {
            onSuccess { _, data ->
                if (data != null && data.can_unlock && data.unlock_money > 0) {
                    callback(data.unlock_money)
                }
            }
        }
    }

    /**
     * targetId may be null and is passed straight to the API unchanged.
     */
    fun expandPosition(targetId: String?) {
        ApiService.getInstance(FeatureApi::class.java).expandPosition(targetId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseBaseBean<Any>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: ResponseBaseBean<Any>) {
                    if (t.isSuccess) {
                        ToastUtils.show("扩位置成功")
                    } else {
                        // On 50101 the server's message is shown first, then the buy-rose dialog
                        // route is opened with from=50101 and has_toast=true.
                        if (t.code == 50101) {
                            ToastUtils.show(t.error)
                            Router.build("/pay/buy_rose_dialog").withParam(
                                "from",
                                "50101"
                            ).withParam("has_toast", true).navigate()

                        } else {
                            ToastUtils.showError(t.error)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    ToastUtils.showError(ChatLogger.getErrorMessage(AppInfo.requireContext(), e))
                }

                override fun onComplete() {
                }
            })
    }

    fun exchangeRing(bean: RingExchangeBean?) {
        // A null bean or a null group_id both show the fixed toast and return before any request
        // is made.
        val groupId = bean?.group_id ?: run {
            ToastUtils.show("兑换失败，没有配置group_id")
            return
        }
        val call = ApiService.getInstance(FeatureApi::class.java).ringExchange(groupId)
        call.request {
            // Success sets the flag to true; the response data is ignored.
            onSuccess { _, _ ->
                loadingLiveData.postValue(true)
            }
            onError { _, e ->
                loadingLiveData.postValue(false)
                // A null throwable is replaced by an empty Throwable so that getErrorMessage
                // always receives a non-null argument.
                ToastUtils.show(ChatLogger.getErrorMessage(AppInfo.requireContext(), e ?: Throwable()))
            }
            // A failed response only clears the flag; no message is shown to the user.
            onFail { _, _ ->
                loadingLiveData.postValue(false)
            }
        }

    }
}
