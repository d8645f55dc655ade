package family.callback

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyEditBody

/**
 * onQuitResult returns the roomId alongside the message.
 */
interface FamilyEditCallback {

    fun onEditStart()
    fun onSubmitEditItem(itemKey: String, body: FamilyEditBody?)

    fun onQuitStart(source: String?)
    fun onQuitResult(message:String?,roomId: String?)

    fun onDismissResult(message: String?)

    fun onSummonSuccess(operation: String?)

}
