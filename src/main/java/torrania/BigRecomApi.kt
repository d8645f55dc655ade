/*
 * Retrofit interface that POSTs a BigRecomBody to the big-recom-match report path, returning an
 * unexecuted Call.
 */
package torrania

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.common.repo.BigRecomBody

interface BigRecomApi {
    @POST("v1/big-recom-match/report")
    fun reportBigRecomMatch(@Body body: BigRecomBody): Call<ResponseBaseBean<Any>>
}
