/*
 * Requests for editing, quitting and dismissing a family. FamilyQuitCallback declares a matching
 * result method for each, e.g. onSubmitEditItem takes the same key and body as editFamily.
 */
package family.callback

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyEditBody

/**
 * quitFamily takes the uid alongside the familyId.
 */
interface FamilyEditCallback {

    fun fetchQuitCd()
    fun editFamily(itemKey: String, body: FamilyEditBody?)

    fun fetchQuitInfo(familyId: String?)
    fun quitFamily(familyId:String?,uid: String?)

    fun dismissFamily(familyId: String?)

    fun fetchFamilyInfo(familyId: String?)

}
