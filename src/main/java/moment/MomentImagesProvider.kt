package moment

import app.auth.HttpClientManager
import app.moment.api.MomentApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Loads the image urls of a member's latest moments (newest first). */
interface MomentImagesProvider {
    fun loadImages(callback: (List<String>) -> Unit)
}

/** [MomentImagesProvider] for member [targetId]: the images of their first page of moments; nothing on failure. */
class MemberMomentImages(private val targetId: String?) : MomentImagesProvider {
    override fun loadImages(callback: (List<String>) -> Unit) {
        if (targetId.isNullOrEmpty()) return callback(emptyList())
        HttpClientManager.getApi(MomentApi::class.java)
            .getMomentListByMemberResponse("self", targetId, "0")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val moments = response.body()?.takeIf { response.isSuccessful && it.code == 0 }?.data?.moment_list.orEmpty()
                callback(moments.flatMap { m -> m.moment_images.orEmpty().mapNotNull { it?.url?.takeIf { url -> url.isNotEmpty() } } })
            }, { callback(emptyList()) })
    }
}
