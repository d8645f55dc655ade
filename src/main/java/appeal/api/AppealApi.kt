/*
 * Retrofit interface for appeal endpoints: a GET for current appeal status and a multipart POST
 * uploading media parts.
 */
package appeal.api

import com.cydanix.feature.appeal.bean.AppealStatusBean
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import java.util.ArrayList
import okhttp3.MultipartBody

interface AppealApi {

    /**
     * Returns a Call, so nothing is sent until the caller executes or enqueues it.
     */
    @GET("/v1/appeal/info")
    fun fetchAppealInfo(): Call<ResponseBaseBean<AppealStatusBean>>

    @Multipart
    @POST("/v1/appeal/add")
    fun addAppeal(@Part medias: ArrayList<MultipartBody.Part?>): Call<ResponseBaseBean<ApiResult>>
}
