package family.callback

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyEditBody
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInfoBean
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyQuitInfoBean
import com.cydanix.dranolor.dranolor_api.family.bean.QuitFamilyCdTimeBean
import com.daltavia.core.common.api.FamilyActionDataBean.ActionResult

/** 家族编辑页回调：FamilyPresenter2 的结果。 */
interface FamilyEditView {
    fun onFetchFamilyInfo(infoBean: FamilyInfoBean?, isSuccess: Boolean)
    fun onSubmitEditItem(itemKey: String, body: FamilyEditBody?, isSuccess: Boolean)
    fun onGetQuitFamilyCd(cdTime: QuitFamilyCdTimeBean?)
    fun onQuitFamilyResult(isSuccess: Boolean, result: ActionResult?)
    fun onQuitFamily(isQuit: Boolean)
    fun onDismissFamily(isSuccess: Boolean)
    fun onGetQuitInfo(quitInfo: FamilyQuitInfoBean?)
}
