/*
 * Declares the wallet's Retrofit endpoints: balance info, income and withdrawal record pages,
 * score and gold exchange, withdrawal checks, previews and requests, Alipay authorization and face
 * checks, bank, Alipay and WeChat binding, and ID card upload. Each method only builds a Call
 * typed to a ResponseBaseBean envelope, and no request is sent until the caller executes or
 * enqueues it. Form-encoded POSTs put @Field values in the body, and the multipart upload sends a
 * type part plus one file part. Every path starts with a slash, so Retrofit resolves it from the
 * host root of the base URL rather than below any base path.
 */
package walletapi

import com.cydanix.feature.common.bean.bean.WithDrawCheckResultBean
import com.cydanix.feature.member.member_wallet.bean.BillBean
import com.cydanix.feature.member.member_wallet.bean.CrashRecordBeanList
import com.cydanix.feature.member.member_wallet.bean.ExchangeResultBean
import com.cydanix.feature.member.member_wallet.bean.IncomeBeanList
import com.cydanix.feature.member.member_wallet.bean.UserPrivacyBean
import com.cydanix.feature.member.member_wallet.bean.WithDrawPreviewBean
import com.cydanix.feature.member.member_wallet.bean.WithDrawResult
import com.cydanix.feature.member.member_wallet.bean.ZfbAuthParamsResult
import com.cydanix.feature.member.member_wallet.bean.ZfbAuthResult
import com.cydanix.feature.member.member_wallet.bean.ZfbFaceResult
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import okhttp3.MultipartBody
import okhttp3.RequestBody

//钱包接口
interface WalletApi {

    /**
     * Fetches wallet info for a target; a null targetId makes Retrofit omit the query parameter,
     * so the request carries no target at all.
     */
    @GET("/member-asset/v1/wallet/info")
    fun getBill(
        @Query("target_Id") targetId: String?
    ): Call<ResponseBaseBean<BillBean>>

    /**
     * Pages the income-sharing list; onlyExchange is sent as the text true or false, and a null
     * targetId drops that parameter from the URL.
     */
    @GET("/member-asset/v1/wallet/income_sharing_list")
    fun getIncomeSharingList(
        @Query("page") page: Int,
        @Query("target_id") targetId: String?,
        @Query("only_exchange") onlyExchange: Boolean
    ): Call<ResponseBaseBean<IncomeBeanList>>

    /**
     * Shares its path with the overload at the end of the interface; Kotlin picks this one for an
     * (Int, String) argument list, which sends source_type instead of cost_type and only_exchange.
     */
    @GET("/member-asset/v1/wallet/income_sharing_coin_list")
    fun getIncomeSharingCoinList(
        @Query("page") page: Int,
        @Query("source_type") sourceType: String
    ): Call<ResponseBaseBean<IncomeBeanList>>

    //提现记录
    @GET("/cash_requests/v1/list?")
    fun getCrashRecords(
        @Query("page") page: Int
    ): Call<ResponseBaseBean<CrashRecordBeanList>>

    //兑换积分
    @FormUrlEncoded
    @POST("/member-asset/v1/groups/score_exchange")
    fun exchangeScore(
        @Field("score") score: Long,
        @Field("exchange_to") exchangeTo: Int
    ): Call<ResponseBaseBean<Any>>

    //提现校验
    @GET("/cash_requests/v1/preview_v2")
    fun getWithdrawCheck(): Call<ResponseBaseBean<WithDrawCheckResultBean>>

    //钱包提现预览
    @GET("/cash_requests/v1/preview")
    fun getWithdrawPreview(
        @Query("money") money: Long
    ): Call<ResponseBaseBean<WithDrawPreviewBean>>

    //提现
    @FormUrlEncoded
    @POST("/cash_requests/v1/request")
    fun requestWithdraw(
        @Field("money") money: Long,
        @Field("cash_type") cash_type: Int?,
        @Field("account_type") account_type: String?
    ): Call<ResponseBaseBean<WithDrawResult>>

    /**
     * Returns an untyped Any payload, so callers get the envelope with no specific bean to read.
     */
    @GET("/cash_requests/v1/sign_check")
    fun checkSign(@Query("ope") ope: Int): Call<ResponseBaseBean<Any>>

    //协议列表
    @GET("/cash_requests/v1/contract")
    fun getContract(): Call<ResponseBaseBean<List<UserPrivacyBean>>>

    //余额转积分
    @FormUrlEncoded
    @POST("/cash_requests/v1/balance_to_score")
    fun balanceToScore(
        @Field("money") money: Long
    ): Call<ResponseBaseBean<Any>>

    //获取支付宝授权参数
    @GET("/cash_requests/v1/get_zfb_auth")
    fun getZfbAuth(): Call<ResponseBaseBean<ZfbAuthParamsResult>>

    //查询支付宝授权结果
    @GET("/cash_requests/v1/query_zfb_auth_result")
    fun getZfbAuthResult():Call<ResponseBaseBean<ZfbAuthResult>>

    //查询支付宝人脸识别结果
    @GET("/cash_requests/v1/query_zfb_auth")
    fun queryZfbAuth(
        @Query("out_register_id") out_register_id: String?
    ): Call<ResponseBaseBean<ZfbFaceResult>>

    //取消支付宝授权
    @GET("/cash_requests/v1/cancel_zfb_auth")
    fun cancelZfbAuth(): Call<ResponseBaseBean<Any>>

    // 银行卡绑定
    @FormUrlEncoded
    @POST("/cash_requests/v1/bank_bind")
    fun bindBank(
        @Field("bank_type") bank_type: String,
        @Field("bank_account") bank_account: String,
        @Field("bank_phone") bank_phone: String
    ): Call<ResponseBaseBean<Any>>

    // 支付宝绑定
    @FormUrlEncoded
    @POST("/cash_requests/v1/ali_auth")
    fun bindAlipay(
        @Field("code") code: String?
    ): Call<ResponseBaseBean<Any>>

    // 微信绑定
    @FormUrlEncoded
    @POST("/cash_requests/v1/wechat_auth")
    fun bindWechat(
        @Field("code") code: String?
    ): Call<ResponseBaseBean<Any>>

    // 上传身份证图片
    @Multipart
    @POST("/risk/v1/check/id_card_image/upload")
    fun uploadIdCardImage(
        @Part("type") type: RequestBody,
        @Part body: MultipartBody.Part
    ): Call<ResponseBaseBean<ApiResult>>

    /**
     * Mixes encodings: targetId goes into the URL query string while amount goes into the form
     * body, and Retrofit skips either one when it is null.
     */
    @FormUrlEncoded
    @POST("/member-asset/v1/wallet/exchange_gold")
    fun exchangeGold(
        @Query("target_id") targetId: String?,
        @Field("amount") amount: Int?
    ): Call<ResponseBaseBean<ExchangeResultBean>>

    /**
     * Same path as the earlier overload, chosen for (Int, Int, Boolean) arguments; it filters by
     * cost_type and only_exchange and sends no source_type.
     */
    @GET("/member-asset/v1/wallet/income_sharing_coin_list")
    fun getIncomeSharingCoinList(
        @Query("page") page: Int,
        @Query("cost_type") costType: Int,
        @Query("only_exchange") onlyExchange: Boolean
    ): Call<ResponseBaseBean<IncomeBeanList>>


}
