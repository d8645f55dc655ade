package com.cydanix.feature.report.api

import com.cydanix.msg.msg_common.bean.net.ReportCenterEntity.ReportData
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface ReportApi {
    /** The reasons offered for one kind of reported content, e.g. report_user. */
    @GET("v1/reports/categories")
    fun getReportList(@Query("report_content_category") category: String): Call<ResponseBaseBean<List<ReportData>>>

    /** One report: its form fields and its files (images[] or videos), all as parts. */
    @Multipart
    @POST("v1/reports")
    fun addReport(@Part parts: List<MultipartBody.Part>): Call<ResponseBaseBean<ApiResult>>
}
