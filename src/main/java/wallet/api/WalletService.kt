/*
 * Retrofit GET endpoints for wallet info, products, rose balance, consume and deal lists, and
 * three views of the income sharing coin list. Each returns a Call of ResponseBaseBean that the
 * caller must enqueue or execute.
 */
package wallet.api

import com.cydanix.pay.api.bean.ConsumeWrapper
import com.cydanix.pay.api.bean.DealRecord
import com.cydanix.pay.api.bean.NewRoseResponse
import com.cydanix.pay.api.bean.PiggyTransactionBean
import com.cydanix.pay.api.bean.ProductWrapper
import com.cydanix.pay.api.bean.ReceiveGiftRecordList
import com.cydanix.pay.api.bean.RoseResponse
import com.cydanix.pay.api.bean.SendGiftRecordList
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.Call

interface WalletService {

    /**
     * 查询用户钱包信息
     */
    @GET("/member-asset/v1/wallet/info")
    fun getWalletInfo(@Query("target_Id") targetId: String): Call<ResponseBaseBean<NewRoseResponse>>

    /**
     * 获取币种列表
     *
     */
    @GET("products/v1/list")
    fun   getProductList(
        @Query("category") category: String,
        @Query("sku_type") sku_type: String
    ): Call<ResponseBaseBean<ProductWrapper>>

    /**
     * 获取玫瑰花余额
     *
     */
    @GET("member-asset/v1/asset")
    fun   getRoseAsset(): Call<ResponseBaseBean<RoseResponse>>

    @GET("/member-asset/v1/consume_asset_list")
    fun   getConsumeAssetList(@Query("page") page: Int): Call<ResponseBaseBean<ConsumeWrapper>>


    @GET("/pays/v1/list")
    fun getDealRecordList(@Query("page") page: Int): Call<ResponseBaseBean<List<DealRecord>>>


    /**
     * Three methods share this endpoint and differ only in the default cost_type: 0 here, 4 for
     * sent gifts and 1 for piggy details. Passing another costType still parses the reply into
     * this method's bean.
     */
    @GET("/member-asset/v1/wallet/income_sharing_coin_list")
    fun getReceiveGiftRecordList(
        @Query("page") page: Int = 1,
        @Query("cost_type") costType: Int = 0
    ): Call<ResponseBaseBean<ReceiveGiftRecordList>>

    @GET("/member-asset/v1/wallet/income_sharing_coin_list")
    fun getSendGiftRecordList(
        @Query("page") page: Int = 1,
        @Query("cost_type") costType: Int = 4
    ): Call<ResponseBaseBean<SendGiftRecordList>>


    @GET("/member-asset/v1/wallet/income_sharing_coin_list")
    fun getPiggyDetailList(
        @Query("page") page: Int  = 1,
        @Query("cost_type") costType: Int  = 1
    ): Call<ResponseBaseBean<PiggyTransactionBean>>


}
