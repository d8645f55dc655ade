package rewardguide

import app.auth.HttpClientManager
import app.moment.api2.MomentApi
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.feature.moment.common.bean.MomentRewardBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The reward promoted for publishing a moment (moment/v1/moments/moment_award_promote), asked for
 * when [observe] is called; the observer gets null when the request fails.
 */
class RewardGuideCallback {
    fun observe(observer: (MomentRewardBean?) -> Unit) {
        HttpClientManager.create(MomentApi::class.java).getMomentAwardPromote()
            .enqueue(object : Callback<ResponseBaseBean<MomentRewardBean>> {
                override fun onResponse(call: Call<ResponseBaseBean<MomentRewardBean>>, response: Response<ResponseBaseBean<MomentRewardBean>>) =
                    observer(response.body()?.takeIf { it.isSuccess }?.data)

                override fun onFailure(call: Call<ResponseBaseBean<MomentRewardBean>>, t: Throwable) = observer(null)
            })
    }
}
