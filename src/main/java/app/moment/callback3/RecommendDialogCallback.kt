/*
 * Receives the whole nullable popup response wrapper rather than only its payload, and a nullable
 * invite code.
 */
package app.moment.callback3

import com.cydanix.feature.common.bean.event.RecommendPopData
import com.daltavia.core.common.api.ResponseBaseBean

interface RecommendDialogCallback {
    fun notifySecondRecommendDialog(recommendPopDataResp: ResponseBaseBean<RecommendPopData?>?)
    fun notifyInviteCode(code:String?)
}
