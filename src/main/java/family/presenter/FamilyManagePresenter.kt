package family.presenter

import app.family.request.FamilyApi
import app.family.request.FamilyRepositoryProvider
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyEditBody
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInfoBean
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyQuitInfoBean
import com.cydanix.dranolor.dranolor_api.family.bean.QuitFamilyCdTimeBean
import com.daltavia.core.common.api.FamilyActionDataBean.ActionResult
import family.callback.FamilyEditCallback
import family.callback.FamilyQuitCallback

/**
 * 家族信息 Presenter。
 * 负责拉取家族信息、编辑、退出与解散家族，并把结果回传给 [FamilyQuitCallback]。
 */
class FamilyManagePresenter(var view: FamilyQuitCallback?) : FamilyEditCallback {

    /**
     * Every presenter reads this provider, so they all share one FamilyApi instance.
     */
    private val repository: FamilyApi = FamilyRepositoryProvider.repository

    /**
     * 拉取家族信息并回传给 view。
     *
     * @param familyId 家族 ID
     */
    override fun fetchFamilyInfo(familyId: String?) {
        // A failed request still reaches the view with ok false, and a payload of any other type
        // arrives as null.
        repository.getFamilyInfo(familyId) { ok, payload ->
            view?.onFetchFamilyInfo(payload as? FamilyInfoBean, ok)
        }
    }

    /**
     * 提交编辑家族信息请求。
     *
     * @param itemKey 编辑项的字段名
     * @param family 编辑后的请求参数
     */
    override fun editFamily(itemKey: String, family: FamilyEditBody?) {
        // itemKey is not sent with the request. It is only echoed back to the view with the
        // submitted body.
        repository.editFamily(family) { ok, payload ->
            view?.onSubmitEditItem(itemKey, family, ok)
        }
    }

    /**
     * 查询退出家族的 CD 时间。
     */
    override fun fetchQuitCd() {
        repository.getFamilyHomeList { ok, payload ->
            view?.onGetQuitFamilyCd(payload as? QuitFamilyCdTimeBean)
        }
    }

    /**
     * 退出家族，并回传退出结果。
     * 没有返回结果时，请求成功即视为已退出。
     */
    override fun quitFamily(familyId: String?, uid: String?) {
        repository.quitFamily(familyId) { ok, payload ->
            val state = payload as? ActionResult
            view?.onQuitFamilyResult(ok, state)
            // This counts as quit only when ok is true and the result is absent or has state
            // "left". Any other state gives false even on success.
            view?.onQuitFamily(ok && (state == null || state.state == "left"))
        }
    }

    /**
     * 解散家族结果回传。
     */
    override fun dismissFamily(familyId: String?) {
        // Only the success flag is forwarded, and the payload is ignored.
        repository.dismissFamily(familyId) { ok, _ ->
            view?.onDismissFamily(ok)
        }
    }

    /**
     * 获取退出家族的信息，请求失败时改为查询退出 CD。
     *
     * @param familyId 家族 ID
     */
    override fun fetchQuitInfo(familyId: String?) {
        repository.deleteFamily(familyId) { ok, payload ->
            if (ok) {
                view?.onGetQuitInfo(payload as? FamilyQuitInfoBean)
            } else {
                // On failure the view gets no quit info. It only gets the fetchQuitCd result, so
                // it must handle that callback alone.
                fetchQuitCd()
            }
        }
    }
}
