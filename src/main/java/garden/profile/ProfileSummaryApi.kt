/*
 * Declares a Retrofit service that loads a garden profile summary for one user through a
 * suspending GET, passing the user id as the user_id query parameter; forType builds an instance
 * with HttpClientManager for the given client type, FULL by default.
 */
package garden.profile

import app.auth.HttpClientManager
import com.cyrerex.member.common.api.JhGardenProfileSummary
import retrofit2.http.GET
import retrofit2.http.Query
import app.api.Suspendable

/**
 * 我的庭院 - Profile Summary API
 *
 * 接口：/live/v1/jh_garden/profile/summary
 * 参数：
 * - user_id: 加密后的用户ID
 */
interface ProfileSummaryApi {
    @Suspendable
    @GET("/live/v1/jh_garden/profile/summary")
    suspend fun fetchProfileSummary(
        @Query("user_id") encryptedUserId: String
    ): JhGardenProfileSummary

    companion object {
        fun forType(
            type: HttpClientManager.ClientType = HttpClientManager.ClientType.FULL
        ): ProfileSummaryApi {
            return HttpClientManager.create(type, ProfileSummaryApi::class.java)
        }
    }
}
