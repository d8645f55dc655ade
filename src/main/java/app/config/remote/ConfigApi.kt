package app.config.remote

import app.api.ApiCall
import app.api.Suspendable
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.config.bean.ConfigVersion
import retrofit2.http.GET
import retrofit2.http.Query

interface ConfigApi {
    /**
     * Same response type as getStaticConfig, different endpoint.
     */
    @GET("members/v1/getcfg")
    fun getConfig(): ApiCall<AppConfiguration>

    /**
     * Unlike the other calls, this returns the body directly instead of an ApiCall.
     */
    @Suspendable
    @GET("members/v1/config/name")
    suspend fun getConfigByName(@Query("name") name: String): AppConfiguration

    @GET("members/v1/config/static")
    fun getStaticConfig(): ApiCall<AppConfiguration>

    @GET("members/v1/config/version")
    fun getVersion(): ApiCall<ConfigVersion>

}
