/*
 * Starts the file download for an ordered song once its song info arrives, passing the response's
 * song_id and the application context to FileDownloadManager.
 */
package ktv.order

import app.env.AppInfo
import app.util.isNullString
import com.fennevik.ktv.bean.KtvSongInfo
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import im.zego.ktv.chorus.download.FileDownloadManager

object SongInfoSuccess : (Call<ResponseBaseBean<KtvSongInfo>>, KtvSongInfo?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<KtvSongInfo>>, bean: KtvSongInfo?) {
        onSongInfo(call, bean)
    }

    fun onSongInfo(call: Call<ResponseBaseBean<KtvSongInfo>>, bean: KtvSongInfo?) {
        // The download runs only when isNullString reports false for song_id, which is null
        // whenever the bean is null.
        if (!bean?.song_id.isNullString()) {
            FileDownloadManager.getInstance()
                .downloadFileForOrder(AppInfo.requireContext(), bean?.song_id)
        }
    }
}
