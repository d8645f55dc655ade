/*
 * Declares Retrofit calls that read a paged guard ranking for a target and set a guard status, and
 * both return the guard list inside ResponseBaseBean.
 */
package app.guard

import com.cydanix.core.common.data.guard.GuardWallBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import java.util.ArrayList

interface GuardApi {
    /**
     * Uses the same path as GiftApi.getGuardRank but adds a page query, and a null page is
     * omitted.
     */
    @GET("member-asset/v1/guard_rank")
    fun getGuardRank(
        @Query("target_id") targetId: String?,
        @Query("show_type") showType: Int?,
        @Query("page") page: Int?,
    ): Call<ResponseBaseBean<ArrayList<GuardWallBean>>?>

    @FormUrlEncoded
    @POST("member-asset/v1/guard_status")
    fun setGuardStatus(
        @Field("target_id") targetId: String?,
        @Field("is_set_val") isSetVal: Boolean?,
        @Field("status") status: Int?,
    ): Call<ResponseBaseBean<ArrayList<GuardWallBean>>?>
}
