/*
 * Retrofit interface declaring a paged GET of chat visitors, returned as a VisitorsData call.
 */
package chat.visitors

import com.cydanix.member.visitors.bean.VisitorsData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface VisitorService {
    @GET("chats/v1/visitors")
    fun getVisitors(@Query("page") page: Int): Call<VisitorsData>
}
