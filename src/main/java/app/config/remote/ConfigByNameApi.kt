package app.config.remote

import app.api.ApiCall
import com.cydanix.feature.config.bean.AppConfiguration
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Same endpoint as ConfigApi.getConfigByName, but returns an ApiCall instead of suspending.
 */
interface ConfigByNameApi {
    @GET("members/v1/config/name")
    fun getConfigByName(@Query("name") name: String): ApiCall<AppConfiguration>
}
