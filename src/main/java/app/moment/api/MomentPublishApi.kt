package app.moment.api

import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.feature.moment.common.bean.Moment

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

import java.util.ArrayList

import okhttp3.MultipartBody

interface MomentPublishApi {
    /**
     * Sends only event_id, as a query parameter on a GET, and returns an untyped payload.
     */
    @GET("moment/v1/moments/snapshot_report")
    fun reportMomentSnapshot(@Query("event_id") event_id: String?): Call<ResponseBaseBean<Any?>>

    /**
     * Text fields go in the query string; images travel as multipart parts, and when images is
     * left out the content goes as the one part a multipart body needs. member_ids[] and
     * visible_member_ids carry lists, and the topic has two keys: moment_tag_id as a number,
     * subject_id as a string.
     */
    @Multipart
    @POST("moment/v1/moments")
    fun createMoments(@Query("content") content: String? = null,
                      @Query("optional_attrs") attrs: String? = null,
                      @Query("member_ids[]") ids: List<String?>? = null,
                      @Query("moment_location") location: String? = null,
                      @Query("province_name") province_name: String? = null,
                      @Query("moment_tag_id") theme_id: Int? = null,
                      @Query("longitude") longitude: String? = null,
                      @Query("latitude") latitude: String? = null,
                      @Query("category") category: String? = null,
                      @Query("subject_id") themeId: String? = null,
                      @Query("location_detail") location_detail: String? = null,
                      @Query("visible_member_ids") visible_member_ids: ArrayList<String?>? = null,
                      @Query("material_source") material_source: String? = null,
                      @Query("image_sizes") image_sizes: String? = null,
                      @Part images: ArrayList<MultipartBody.Part?>? = arrayListOf(MultipartBody.Part.createFormData("content", content.orEmpty())),
                      @Query("label_ids") label_ids: String? = null
    ): Call<ResponseBaseBean<Moment?>>

}
