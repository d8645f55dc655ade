package api

import com.cydanix.core.common.data.member.Member
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/** The signed-in member's own profile: read it, update fields, upload avatar / picture (each answers the file's url). */
interface OwnProfileApi {
    @GET("members/v1/info")
    fun getMemberInfo(@Query("member_id") memberId: String): Call<Member>

    @POST("members/v1/update_info")
    fun updateMemberInfo(@Body body: RequestBody): Call<Any>

    @Multipart
    @POST("members/v1/upload_avatar")
    fun uploadAvatar(@Part avatar: MultipartBody.Part): Call<String>

    @Multipart
    @POST("members/v1/upload_picture")
    fun uploadPicture(@Part picture: MultipartBody.Part): Call<String>
}
