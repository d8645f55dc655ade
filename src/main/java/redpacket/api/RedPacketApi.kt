/*
 * Retrofit service checking a red packet receive path for a task, built through HttpClientManager
 * with the FULL client by default.
 */
package redpacket.api

import app.auth.HttpClientManager
import app.security.Secured
import com.cydanix.feature.common.bean.bean.GameRedPackageTaskBean
import retrofit2.http.GET
import retrofit2.http.Query

interface RedPacketApi {
    /**
     * A null task drops the query parameter from the request.
     */
    @Secured
    @GET("/v1/garden/red_packet/receive_path/check")
    suspend fun checkReceivePath(@Query("task")  task: String?): GameRedPackageTaskBean


    companion object {

        fun create(type: HttpClientManager.ClientType = HttpClientManager.ClientType.FULL): RedPacketApi =
            HttpClientManager.createService(type, RedPacketApi::class.java)
    }
}
