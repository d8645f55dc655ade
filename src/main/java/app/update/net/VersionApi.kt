/*
 * Describes the Retrofit GET to versions/v1/latest, where each argument becomes a query parameter
 * and the returned Call yields AppVersions. Retrofit leaves out any query parameter whose argument
 * is null.
 */
package app.update.net

import retrofit2.Call
import com.daltavia.feature.update.bean.AppVersions
import retrofit2.http.GET
import retrofit2.http.Query

interface VersionApi {
    /**
     * 检查版本更新相关接口（包含主动和被动）
     */
    @GET("versions/v1/latest")
    fun getLatestVersion(
        @Query("version_num") version: String?,
        @Query("api_key") apiKey: String?,
        @Query("channel_key") channel: String?,
        @Query("is_user_active") isUserActive: String?,
        @Query("abi") supportAbi: String?
    ): Call<AppVersions>
}
