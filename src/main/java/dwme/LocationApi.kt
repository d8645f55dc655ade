/*
 * Declares a Retrofit POST to members/v1/geo_location that sends the given map as query parameters
 * and returns a Call for the user's ClientLocation.
 */
package dwme

import com.daltavia.business.login.bean.ClientLocation
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface LocationApi {

    // 查询用户地址信息
    @POST("members/v1/geo_location")
    fun getGeoLocation(@QueryMap params: Map<String, String>): Call<ResponseBaseBean<ClientLocation?>>

}
