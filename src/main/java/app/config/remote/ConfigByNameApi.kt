package app.config.remote

import retrofit2.Call
import com.cydanix.feature.config.bean.AppConfiguration
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Same endpoint as ConfigApi.getConfigByName, but returns an Call instead of suspending.
 */
interface ConfigByNameApi {
    @GET("members/v1/config/name")
    fun getConfigByName(@Query("name") name: String): Call<AppConfiguration>
}
