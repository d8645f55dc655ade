/*
 * Offers two separate helpers: one runs a task that TaskFactory builds for a context, and one
 * checks that every given permission is granted.
 */
package app.kit

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.log.LogManager
import app.task.TaskFactory

object PermissionChecker {

    private val TAG: String = PermissionChecker::class.java.simpleName


    fun executeTask(context: Context) {
        TaskFactory.create(context).execute()
    }


    /**
     * 检查权限是否得到授权
     *
     * @param context     应用上下文
     * @param permissions 需要检查的权限数组
     *
     * @return 是否全部得到授权
     */
    fun hasPermissions(context: Context?, permissions: Array<out String>): Boolean {
        // Each denied permission is logged and collected, so the loop visits all entries rather
        // than stopping at the first denial.
        val deniedPerms: MutableList<String> = ArrayList()

        permissions.let {
            for (item in it) {
                // context!! throws for a null context only when the array is non-empty; an empty
                // array returns true.
                if (ContextCompat.checkSelfPermission(context!!, item) != PackageManager.PERMISSION_GRANTED) {
                    LogManager.logger.i(TAG, "checkSelfPermissions :: denied permission = $item")

                    deniedPerms.add(item)
                }
            }
        }

        var isAllGranted = deniedPerms.isEmpty()

        return isAllGranted
    }




}
