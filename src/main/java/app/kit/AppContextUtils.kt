/*
 * Checks whether Android contexts, activities and fragments are still usable, reads app metadata
 * such as label, version name and process name, and computes a Base64 HMAC-SHA256 signature of a
 * string. Context checks unwrap ContextWrapper layers until an Activity or a plain context is
 * reached, then use the same activity check that isFragmentAlive relies on. Lookups and hashing
 * catch their exceptions and return null or an empty string instead.
 */
package app.kit

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.text.TextUtils
import android.util.Base64
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.daltavia.base.common.utils.CachedValue
import app.log.LogManager
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * App & Context 相关的安全工具
 */
object AppContextUtils {

    /**
     * Walks down the baseContext chain of wrappers. depth caps this at 10 levels, so a deeper
     * chain, or one that loops back on itself, returns false instead of recursing without end. Any
     * context that is neither an Activity nor a wrapper counts as alive. Example: a
     * ContextThemeWrapper around a finishing Activity reaches the Activity at depth 1, and
     * isActivityAlive returns false.
     */
    @JvmStatic
    fun isContextAlive(context: Context?, depth: Int = 0): Boolean {
        if (context == null) return false
        if (depth >= 10) return false
        return when (context) {
            is Activity -> isActivityAlive(context)
            is ContextWrapper -> isContextAlive(context.baseContext, depth + 1)
            else -> true
        }
    }

    @JvmStatic
    fun isFragmentAlive(fragment: Fragment?): Boolean {
        // A detached fragment has a null activity and fails here even when its lifecycle is at
        // least CREATED.
        return fragment != null && fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED) && isActivityAlive(fragment.activity)
    }

    @JvmStatic
    fun isActivityAlive(activity: Activity?): Boolean {
        return activity != null && !activity.isFinishing && !activity.isDestroyed
    }

    @JvmStatic
    fun getAppName(context: Context?): String? {
        // Returns null only for a null context; a NameNotFoundException yields an empty string
        // instead.
        context ?: return null

        return try {
            context.applicationContext.packageManager.getApplicationLabel(context.applicationInfo).toString()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }

    @JvmStatic
    fun getProcessName() = ProcessHolder.currentProcessName()

    @JvmStatic
    fun getVersionName(context: Context?): String? {
        val ctx = context?.applicationContext ?: return null
        // The lookup lambda goes through processNameCache.getOrCreate, the same holder any other
        // user of processNameCache shares. A failed lookup is logged and gives null.
        return processNameCache.getOrCreate {
            try {
                ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionName
            } catch (e: Exception) {
                LogManager.getLogger().error("versionName", e, "获取版本名称失败")
                null
            }
        }
    }

    /**
     * 是否是主进程
     *
     * @param context Application Context
     * @return true:主进程; false:子进程
     */
    @JvmStatic
    fun isMainProcess(context: Context?): Boolean {
        val packageName = context?.packageName
        // A null context gives a null package name, which TextUtils.equals matches only when
        // getProcessName also returns null.
        return TextUtils.equals(packageName, getProcessName())
    }

    // 辅助缓存区域
    @JvmField
    val processNameCache = CachedValue<String>("")
    @JvmField
    val secondaryStringCache = CachedValue<String>("")

    /**
     * hmac sha256 算法实现
     *
     * @receiver 将被加密的字符串原文
     * @param key 密钥
     */
    @JvmStatic
    fun String.hmacSha256Base64(key: String): String {
        // Both key and text are encoded with Kotlin's default UTF-8. NO_WRAP keeps the result on
        // one line: the 32-byte digest becomes 44 Base64 characters. Any exception returns "".
        return try {
            // get an HmacSHA256 key from the raw key bytes
            val signingKey = SecretKeySpec(key.toByteArray(), "HmacSHA256")
            // get an HmacSHA256 Mac instance and initialize with the signing key
            val mac = Mac.getInstance("HmacSHA256")
            mac.init(signingKey)
            // compute the hmac on input data bytes
            val rawHmac = mac.doFinal(this.toByteArray())
            // base64-encode the hmac by using the utility in the SDK
            Base64.encodeToString(rawHmac, Base64.NO_WRAP)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
