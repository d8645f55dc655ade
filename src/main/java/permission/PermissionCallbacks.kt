/*
 * Collects any number of grant and deny listeners for one request. PermissionManager fills them
 * through the setup block, then calls one dispatch method, which runs its listeners in the order
 * they were added.
 */
package permission

/** One permission request's callbacks: granted (all granted) or denied (the ones refused). */
class PermissionCallbacks {
    private val granted = ArrayList<(List<String>) -> Unit>()
    private val denied = ArrayList<(List<String>) -> Unit>()

    fun onGranted(callback: (List<String>) -> Unit) { granted += callback }
    fun onDenied(callback: (List<String>) -> Unit) { denied += callback }
    /**
     * success and failed are aliases that add to the same two lists.
     */
    fun success(callback: (List<String>) -> Unit) = onGranted(callback)
    fun failed(callback: (List<String>) -> Unit) = onDenied(callback)

    internal fun dispatchGranted(permissions: List<String>) = granted.forEach { it(permissions) }
    internal fun dispatchDenied(permissions: List<String>) = denied.forEach { it(permissions) }
}
