/*
 * Forwards family actions from the view to the shared repository and relays each callback's result
 * to the view held in mView. Payloads are read through safe casts, so an unexpected type becomes
 * null or a fallback value. After onDestroy clears mView, callbacks that arrive later still run
 * but reach no view.
 */
package family.presenter

import app.env.ToastUtils
import app.family.request.FamilyRepositoryProvider
import com.cydanix.core.common.data.member.MemberMentorState
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyApplyResultBean
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInfoBean
import com.daltavia.core.common.api.FamilyActionDataBean.ActionResult
import family.callback.FamilyActionListener
import family.callback.FamilyJoinCallback

/**
 * Description: 家族信息与申请处理
 */
class FamilyPresenter(private var mView: FamilyJoinCallback?) : FamilyActionListener {
    private val familyApi = FamilyRepositoryProvider.repository

    // 查看家族资料
    override fun fetchFamilyInfo(familyId: String?) {
        familyApi.getFamilyInfo(familyId) { isFamilyInfo, familyInfoBean ->
            mView?.onFetchFamilyInfo(familyInfoBean as? FamilyInfoBean, isFamilyInfo)
        }
    }

    // 处理邀请
    override fun handleApplyJoin(
        familyId: String?,
        uniqueId: String?,
        msgId: String?,
        isAgree: Boolean
    ) {
        familyApi.handleInvite(familyId, uniqueId, msgId, isAgree) { handled, actionResult ->
            val result = actionResult as? ActionResult
            // Either state means the invite was already dealt with, so the user sees a toast
            // before the view gets the outcome.
            if (result?.state == "rejected" || result?.state == "handled") {
                ToastUtils.showToast("已被处理")
            }
            // Null ids reach the view as empty strings, and the view is called whatever the state
            // was.
            mView?.onHandleApplyJoin(uniqueId.orEmpty(), msgId.orEmpty(), isAgree, handled)
        }
    }

    // 请求mentor的欢迎弹窗
    override fun showMentorDialog() {
        familyApi.fetchMentorState { reply, state ->
            if (reply) {
                mView?.showWelcomeDialog(state as? MemberMentorState)
            }
        }
    }


    // 查看申请审核结果
    override fun applyJoinNew(familyId: String?) {
        // A missing or mistyped result bean reports state -1 to the view.
        familyApi.fetchApplyResult(familyId) { applyResult, resultBean ->
            mView?.onApplyJoin(applyResult, (resultBean as? FamilyApplyResultBean)?.state ?: -1)
        }
    }

    // 召集成员
    override fun summonMembers(familyId: String?, content: String?) {
        familyApi.summonMembers(familyId, content) { summonReply, _ ->
            mView?.onSummonMembers(summonReply)
        }
    }

    // 申请加入家族
    override fun applyJoin(familyId: String?) {
        // This uses the same onApplyJoin as applyJoinNew, so the view cannot tell which request
        // produced a result.
        familyApi.fetchApplyJoin(familyId) { applyReply, applyState ->
            mView?.onApplyJoin(applyReply, (applyState as? FamilyApplyResultBean)?.state ?: -1)
        }
    }

    // 取消监听
    override fun onDestroy() {
        this.mView = null
    }
}
