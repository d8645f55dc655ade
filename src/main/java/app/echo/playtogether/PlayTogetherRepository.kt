/*
 * Wraps two EchoApi requests for the play-together screen as RxJava Observables. Each builds a
 * fresh EchoApi client from HttpClientManager inside Observable.create, so no request is made
 * until something subscribes. The young-user match call runs synchronously on the subscribing
 * thread and maps API error codes to ApiException. The room-list call goes through the request
 * callback helper and turns error responses and transport failures into an ApiException that wraps
 * an empty ApiResult.
 */
package app.echo.playtogether

import app.echo.api.EchoApi
import app.auth.HttpClientManager
import com.cydanix.feature.echo.echo_api.bean.PlayTogetherBean
import com.cydanix.feature.echo.echo_api.bean.YoungUserMatchMainBean
import com.daltavia.core.common.api.ApiResult
import app.env.AppInfo
import app.env.ToastUtils
import io.reactivex.Observable
import httpcall.ChatLogger
import httpcall.errorResult
import httpcall.request
import app.util.isNullString
import app.viewmodel.ApiException

class PlayTogetherRepository {

    fun youngUserMatchObservable(): Observable<YoungUserMatchMainBean> {
        return Observable.create { it ->
            val api = HttpClientManager.create(EchoApi::class.java)
            val call = api.getEchoListMsg()
            // execute() blocks the subscribing thread, and Android rejects network calls on the
            // main thread, so this Observable needs to be subscribed on a background scheduler.
            val response = call.execute()
            if (response.isSuccessful()) {
                response.body()?.let { apiResult ->
                    if (apiResult.code == 0) {
                        apiResult.data?.let { data ->
                            it.onNext(data)
                        }
                    } else {
                        // Only the error field is copied into the new ApiResult, so subscribers
                        // see the message but not the failing code.
                        it.onError(ApiException(ApiResult().apply {
                            error = apiResult.error
                        }))
                    }
                }
            } else {
                val errorResult = errorResult(response) ?: ApiResult()
                it.onError(ApiException(errorResult))
            }
            // This completes the success path; after onError the emitter has already terminated
            // and drops this call.
            it.onComplete()
        }
    }

    fun playTogetherObservable(tagId: Int, page: Int): Observable<PlayTogetherBean> {
        return Observable.create {
            val api = HttpClientManager.create(EchoApi::class.java)
            val call = api.getPlayTogetherRoomList(tagId, page, 0)
            call.request {
                onSuccess { _, body ->
                    if (body == null) {
                        // A null body still emits a PlayTogetherBean with null contents, so a
                        // successful call always delivers one item.
                        it.onNext(PlayTogetherBean(null))
                    } else {
                        it.onNext(body)
                    }
                }
                onError { _, _ ->
                    it.onError(ApiException(ApiResult()))
                    it.onComplete()
                }
                // Transport failures also show a toast when ChatLogger returns a non-empty
                // message, and only then error the stream.
                onFailure { _, t ->
                    t?.let { error ->
                        val errorMsg = ChatLogger.getErrorMessage(AppInfo.requireContext(), error)
                        if (!isNullString(errorMsg)) {
                            ToastUtils.showToast(errorMsg)
                        }
                    }
                    it.onError(ApiException(ApiResult()))
                    it.onComplete()
                }
            }
        }
    }
}
