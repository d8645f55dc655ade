/*
 * Declares the Retrofit endpoints for fetching, editing and deleting interest cards and for
 * uploading their images. Each method returns an unexecuted Call that wraps a ResponseBaseBean, so
 * the caller decides when and how to run it.
 */
package altenia.api

import com.cydanix.member.icard.bean.ICardImageUploadResult
import com.cydanix.member.icard.bean.ICardInfoEditBean
import com.cydanix.member.icard.bean.ICreateAlteNiaBean
import com.daltavia.core.common.api.ResponseBaseBean

import retrofit2.Call

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

import okhttp3.MultipartBody

//兴趣练习卡片
internal interface AlteNiaApi {
    /**
     * Retrofit leaves out a query parameter whose value is null, so a null tagId sends only uid.
     */
    @GET("/members/v1/interest_card/get")
    fun getAlteNia(
            @Query("uid") uid: String,
            @Query("tag_id") tagId: Int?
    ): Call<ResponseBaseBean<ICreateAlteNiaBean>>

    //创建兴趣练习卡片图片
    @Multipart
    @POST("/members/v1/normal/upload_image")
    fun uploadImages(@Part images: ArrayList<MultipartBody.Part>): Call<ResponseBaseBean<ArrayList<ICardImageUploadResult>>>

    /**
     * The card fields go as a serialized request body, while card_type and room_id go in the query
     * string and are left out when null.
     */
    @POST("/members/v1/interest_card/edit")
    fun editAlteNia(
            @Query("card_type") cardType: Int?,
            @Query("room_id") roomId: Int?,
            @Body body: ICardInfoEditBean): Call<ResponseBaseBean<ICreateAlteNiaBean>>

    /**
     * Retrofit writes one picture_ids[] field per list element, so [3, 7] is sent as
     * picture_ids[]=3&picture_ids[]=7.
     */
    @FormUrlEncoded
    @POST("/members/v1/interest_card/delete")
    fun deletePictures(
            @Field("picture_ids[]") pictureIds: ArrayList<Int>
    ): Call<ResponseBaseBean<Any>>

    /**
     * Uses the same delete path as deletePictures but sends the id as tag_id; a null id leaves the
     * field out.
     */
    @FormUrlEncoded
    @POST("/members/v1/interest_card/delete")
    fun deleteAlteNia(@Field("tag_id") cardId: Int?): Call<ResponseBaseBean<Any>>
}
