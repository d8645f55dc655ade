package chat.visitors

import com.cydanix.member.visitors.bean.VisitorsData
import network.ApiCall
import http.GET
import http.Query2

interface VisitorService {
    /**
     * Paged: each call fetches only the page given in page.
     */
    @GET("chats/v1/visitors")
    fun getVisitors(@Query2("page") page: Int): ApiCall<VisitorsData>
}
