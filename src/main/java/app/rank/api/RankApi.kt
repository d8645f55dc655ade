/*
 * Declares a Retrofit GET endpoint that fetches the CP ranking list, sending the list type as
 * query parameter ty and returning a wrapped RankListBean.
 */
package app.rank.api

import com.fennevik.rank_list.bean.RankListBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface RankApi {
    /**
     * 获取CP榜单
     * @param type 榜单类型
     * @return  ResponseBaseBean<RankListBean>
     * */
    @GET("/members/v1/intimacy_relation/cp_rank_list")
    fun getCpRankList(@Query("ty") type: Int): Call<ResponseBaseBean<RankListBean>>

}
