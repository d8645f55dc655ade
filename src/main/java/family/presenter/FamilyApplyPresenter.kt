/*
 * Sends an approve or reject answer for a join application through the shared repository, then
 * reports the result to the view, first showing a toast when the returned state is rejected or
 * handled.
 */
package family.presenter

import app.env.ToastUtils
import app.family.request.FamilyApi
import app.family.request.FamilyRepositoryProvider
import com.daltavia.core.common.api.FamilyActionDataBean.ActionResult
import family.callback.FamilyApplyCallback
import family.callback.FamilyHandleApplyCallback

/**
 * 家族入会申请处理 Presenter，提交同意/拒绝并回传处理结果。
 */
class FamilyApplyPresenter(var view: FamilyHandleApplyCallback?) : FamilyApplyCallback {

    private val repository: FamilyApi = FamilyRepositoryProvider.repository

    /**
     * 处理入会申请（同意/拒绝），并回传处理结果。
     *
     * @param familyId 家族 ID
     * @param applyId 申请条目 ID
     * @param fromId 申请人 ID
     * @param isPass true=通过，false=拒绝
     */
    override fun answerApply(familyId: String?, applyId: String?, fromId: String?, isPass: Boolean) {
        // applyId is not sent with the request; it is only echoed back to the view.
        repository.answerJoin(familyId, fromId, isPass, null) { ok, payload ->
            // 返回 handled/rejected 说明申请已被处理
            val state = (payload as? ActionResult)?.state
            if (state == "rejected" || state == "handled") {
                ToastUtils.showToast("已被处理")
            }
            // Runs in every case, including after the toast, and passes the raw ok flag.
            view?.onHandleApplyJoin(applyId, fromId, isPass, ok)
        }
    }
}
