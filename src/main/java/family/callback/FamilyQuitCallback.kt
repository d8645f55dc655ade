/*
 * Result callbacks for quitting, editing and dismissing, matching the requests in
 * FamilyEditCallback. onGetQuitInfo, onDismissFamily and onQuitFamilyResult have empty default
 * bodies, so implementers override them only when needed, while the other four must be
 * implemented. A quit outcome can arrive as a bare flag or with an ActionResult.
 */
package family.callback

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyEditBody
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInfoBean
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyQuitInfoBean
import com.cydanix.dranolor.dranolor_api.family.bean.QuitFamilyCdTimeBean
import com.daltavia.core.common.api.FamilyActionDataBean.ActionResult

/**
 * 家族页面-编辑回调，编辑家族相关事件的回调
 */
interface FamilyQuitCallback {
    fun onGetQuitFamilyCd(cdBean: QuitFamilyCdTimeBean?)

    fun onGetQuitInfo(quitInfo: FamilyQuitInfoBean?) {}

    fun onSubmitEditItem(type: String?, body: FamilyEditBody?, isSuccess: Boolean)

    fun onDismissFamily(isSuccess: Boolean) {}

    fun onQuitFamilyResult(isSuccess: Boolean, result: ActionResult?) {}

    fun onFetchFamilyInfo(infoBean: FamilyInfoBean?, isSuccess: Boolean)

    fun onQuitFamily(isSuccess: Boolean)

}
