/*
 * Declares the Retrofit endpoints for member configuration under members/v1. Three return a Call
 * that callers run with async, while getConfigByName suspends and yields the parsed body directly.
 */
package app.config.remote

import retrofit2.Call
import api.SuspendApi
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.config.bean.ConfigVersion
import retrofit2.http.GET
import retrofit2.http.Query

interface ConfigApi {
    @GET("members/v1/getcfg")
    fun getConfig(): Call<AppConfiguration>

    /**
     * Unlike the other calls, this returns the body directly instead of an Call.
     */
    @SuspendApi
    @GET("members/v1/config/name")
    suspend fun getConfigByName(@Query("name") name: String): AppConfiguration

    @GET("members/v1/config/static")
    fun getStaticConfig(): Call<AppConfiguration>

    @GET("members/v1/config/version")
    fun getVersion(): Call<ConfigVersion>

}
