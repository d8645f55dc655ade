/*
 * answerApply carries the family, application and sender ids, plus isPass to accept or refuse.
 */
package family.callback

/**
 * 家族页面-入群申请回调，入群申请相关事件的回调
 */
interface FamilyApplyCallback {

    fun answerApply(familyId: String?, applyId: String?, fromId: String?, isPass: Boolean)

}
