/*
 * Reports a moments page load with its refresh flag and nullable RecommendMoment payload, and
 * separately a praised moment.
 */
package app.moment.callback3

import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.common.bean.RecommendMoment

interface MomentCallback {
    fun notifyMomentsChanged(
        isSuccess: Boolean,
        isRefresh: Boolean,
        recommendMoment: RecommendMoment?
    )

    fun onMomentPraised(moment: Moment?)
}
