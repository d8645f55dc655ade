package family.callback

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyEditBody

/**
 * onQuitResult takes the uid alongside the familyId.
 */
interface FamilyEditCallback {

    fun onEditStart()
    fun onSubmitEditItem(itemKey: String, body: FamilyEditBody?)

    fun onQuitStart(familyId: String?)
    fun onQuitResult(familyId:String?,uid: String?)

    fun onDismissResult(familyId: String?)

    fun onSummonSuccess(familyId: String?)

}
