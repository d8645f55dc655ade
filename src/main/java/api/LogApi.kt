package api

import com.daltavia.core.common.api.ResponseBaseBean
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/** The server's control of the app's log uploads. */
interface LogApi {
    /** Whether the server asks this member for a log upload now. */
    @GET("v1/log/upload/check")
    fun checkUpload(): Call<ResponseBaseBean<LogUploadCheck>>

    @Multipart
    @POST("v1/log/upload")
    fun uploadLog(@Part log: MultipartBody.Part): Call<ResponseBaseBean<Any>>
}

class LogUploadCheck(var has_me: Boolean? = null)
