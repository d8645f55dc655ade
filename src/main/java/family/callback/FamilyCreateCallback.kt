/*
 * Declares a single hook with no arguments and no result data.
 */
package family.callback

/**
 * 创建家族回调
 */
interface FamilyCreateCallback {
    fun createFamilySuccess()
}
