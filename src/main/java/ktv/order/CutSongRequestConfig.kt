package ktv.order

import httpcall.RequestBuilder

/** Cut-song request: "准备播放" on success, the cut-song service toast on a server error, the failure logged. */
object CutSongRequestConfig : (RequestBuilder<Any>) -> Unit {
    override fun invoke(request: RequestBuilder<Any>) {
        request.apply {
            onSuccess(PrepareSuccessCallback)
            onError(SongServiceErrorCallback)
            onFailure(ExceptionLogCallback)
        }
    }
}
