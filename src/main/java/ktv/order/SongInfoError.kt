/*
 * Error handler for the song-info request; the server error result is accepted and left without
 * any handling or logging.
 */
package ktv.order

import com.fennevik.ktv.bean.KtvSongInfo
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

object SongInfoError : (Call<ResponseBaseBean<KtvSongInfo>>, ApiResult?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<KtvSongInfo>>, responseError: ApiResult?) {
    }
}
