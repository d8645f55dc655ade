/*
 * Reports a handled join application, with the choice made and whether handling succeeded.
 */
package family.callback

interface FamilyHandleApplyCallback {

    fun onHandleApplyJoin(applyId: String?, fromId: String?, accept: Boolean, isSuccess: Boolean)

}
