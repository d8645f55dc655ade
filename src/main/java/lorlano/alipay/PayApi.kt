/*
 * Retrofit declarations for the payment backend. They place Alipay and WeChat app orders, fetch a
 * product's Alipay activity and look up a payment by trade number. Each returns a Call wrapping
 * ResponseBaseBean.
 */
package lorlano.alipay

import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.pay.bean.AliPayActivityBean
import com.daltavia.core.pay.bean.OrderWrapper
import com.daltavia.core.pay.bean.PayData
import com.daltavia.core.pay.bean.PayResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

internal interface PayApi {

    /**
     * 支付宝 app 支付
     */
    @POST("pays/v1/alipay_app")
    fun payAlipay(@Body data: PayData): Call<ResponseBaseBean<OrderWrapper>>

    /**
     * 微信 app 支付
     */
    @POST("pays/v1/wechat_pay")
    fun payWechat(@Body data: PayData): Call<ResponseBaseBean<OrderWrapper>>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, unlike the relative
     * paths of the other calls.
     */
    @GET("/products/v1/ali_activity")
    fun getAliActivity(
        @Query("product_id") id: String,
        @Query("device_type") deviceIdType: String,
        @Query("device_id") deviceId: String,
        @Query("blind_mobile") blindMobile: String,
        @Query("confused_mobile_list") confusedMobileList: String
    ): Call<ResponseBaseBean<AliPayActivityBean>>

    @GET("pays/v1/detail")
    fun getPayDetail(@Query("out_trade_no") out_trade_no: String): Call<ResponseBaseBean<PayResponse>>
}
