/*
 * Runs a permission request. The caller's block registers listeners, then permissions already held
 * are filtered out; if none remain, the grant listeners fire at once. Otherwise a
 * PermissionFragment is added to the FragmentActivity found by unwrapping the context. It launches
 * the system request in onCreate, dispatches the outcome, then removes itself. The four accessor
 * functions all return this same object.
 */
package permission

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Runtime permissions: granted ones answer at once; the rest are asked through a headless fragment
 * of the context's FragmentActivity. Without such an activity the missing ones count as denied.
 */
object PermissionManager {
    /**
     * Set only by init, and used by openSettings when no context is given.
     */
    private var appContext: Context? = null

    @JvmStatic fun init(context: Context, onReady: () -> Unit) {
        appContext = context.applicationContext
        // onReady runs synchronously, right after the context is stored.
        onReady()
    }

    @JvmStatic fun requester(): PermissionManager = this
    @JvmStatic fun getInstance(): PermissionManager = this
    @JvmStatic fun instance(): PermissionManager = this
    @JvmStatic fun get(): PermissionManager = this

    fun requestPermission(context: Context?, permissions: Array<out String>, block: PermissionCallbacks.() -> Unit) =
        request(context, permissions) { it.block() }

    @JvmName("requestPermissionVararg")
    fun requestPermission(context: Context?, vararg permissions: String, block: PermissionCallbacks.() -> Unit) =
        request(context, permissions) { it.block() }

    fun request(context: Context?, permissions: Array<out String>, setup: (PermissionCallbacks) -> Unit) {
        val request = PermissionCallbacks().also(setup)
        // A null context counts every permission as missing. That leads to denial, since no
        // activity can be found.
        val missing = permissions.filter {
            context == null || ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            // Grant listeners get the whole requested list, not only the missing ones. An empty
            // array also ends here.
            request.dispatchGranted(permissions.toList())
            return
        }
        val activity = context?.findActivity() as? FragmentActivity
        // Committing a transaction after state is saved would throw, so these cases are reported
        // as denied instead.
        if (activity == null || activity.isFinishing || activity.supportFragmentManager.isStateSaved) {
            request.dispatchDenied(missing)
            return
        }
        val fragment = PermissionFragment()
        // pending lives only in memory. A fragment recreated by the system finds it null in
        // onCreate and removes itself without dispatching.
        fragment.pending = request
        fragment.arguments = Bundle().apply { putStringArray("permissions", missing.toTypedArray()) }
        activity.supportFragmentManager.beginTransaction().add(fragment, "permission_request").commit()
    }

    /** Opens this app's page in the system settings. */
    fun openSettings(context: Context?) {
        val ctx = context ?: appContext ?: return
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", ctx.packageName, null))
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (ctx !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ctx.startActivity(intent)
    }

    private tailrec fun Context.findActivity(): Activity? = when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext?.findActivity()
        else -> null
    }

    class PermissionFragment : Fragment() {
        internal var pending: PermissionCallbacks? = null

        /**
         * Must be registered before the fragment reaches STARTED, hence a property initializer.
         */
        private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            val denied = result.filterValues { !it }.keys.toList()
            val request = pending
            // Cleared before dispatch, so a repeated result cannot run the same listeners twice.
            pending = null
            if (denied.isEmpty()) request?.dispatchGranted(result.keys.toList()) else request?.dispatchDenied(denied)
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val permissions = arguments?.getStringArray("permissions")
            if (pending == null || permissions == null) {
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
                return
            }
            launcher.launch(permissions)
        }
    }
}
