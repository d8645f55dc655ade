package keepsakeapi

import com.cydanix.core.common.data.bosom.BosomFriendExpendBean
import com.cydanix.core.common.data.keepsake.KeepsakeResultBean
import com.daltavia.core.common.api.ResponseBaseBean
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The keepsake page's calls (the same endpoints as app.intimacy.IntimacyApi's keepsake calls, typed as the page reads them). */
interface KeepsakeApi {
    @GET("/members/v1/intimacy_relation/keepsakes")
    fun getKeepsake(@Query("target_id") targetId: String): Observable<ResponseBaseBean<KeepsakeResultBean>>

    @GET("/members/v1/intimacy_relation/cp_space")
    fun getMemberKeepsake(
        @Query("member_id") memberId: String,
        @Query("target_id") targetId: String
    ): Observable<ResponseBaseBean<KeepsakeResultBean>>

    /** A keepsake gift: JSON with target_id, gift_id, type (the relation), sku_type, source. */
    @POST("member-asset/v1/send_gifts")
    fun sendGift(@Body body: RequestBody): Observable<ResponseBaseBean<Any>>

    @FormUrlEncoded
    @POST("member-asset/v1/switch_keepsake")
    fun redeemKeepsake(@Field("target_id") targetId: String, @Field("gift_id") giftId: Int): Observable<ResponseBaseBean<Any>>

    /** The pair's relation slots: whether more can be unlocked, and for how many silver coins. */
    @GET("/members/v1/intimacy_relation/relation_members_new")
    fun getBosomFriendExpend(@Query("targetId") targetId: String): Call<ResponseBaseBean<BosomFriendExpendBean>>
}
