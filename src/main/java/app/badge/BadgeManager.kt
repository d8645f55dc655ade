/*
 * Keeps the launcher icon badge in step with the app by choosing an update path from the
 * lower-cased device brand. Brands matched by isXiaomiBrand are served by updateNotificationBadge,
 * which bumps badgeCount and writes it into each posted notification by reflection. Every other
 * brand goes through setBadgeCount and dispatchBadgeNumber to a per-brand content-provider call or
 * broadcast. badgeCount and badgeEnabled are shared by both paths: each attempt overwrites
 * badgeEnabled with its own success, so one failure silences later updates. Both entry points do
 * nothing while ConversationCountHelper.isEnabled() is true.
 */
package app.badge

import android.app.Notification
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import app.animation.ConversationCountHelper
import app.env.AppInfo
import app.res.values.AppServices
import app.util.isNullString
import java.util.Locale

object BadgeManager {
    @JvmField
    val LOG_TAG: String = BadgeManager::class.java.simpleName

    /**
     * Holds the last count sent. On the notification path it is pre-incremented, so the first
     * notification carries 1 and the second carries 2.
     */
    @JvmField
    var badgeCount = 0

    // Turned off as soon as a launcher rejects a badge update.
    @JvmField
    var badgeEnabled = true

    /**
     * When isNullString does not report it unset, getBrand returns it unchanged instead of
     * Build.BRAND.
     */
    @JvmField
    var brandOverride: String? = null

    @JvmField
    var launcherClassName: String? = null

    @JvmStatic
    @JvmName("updateNotificationBadge")
    fun updateNotificationBadge(notification: Notification) {
        if (badgeEnabled && isXiaomiBrand(getBrand()) && !ConversationCountHelper.isEnabled()) {
            // The count grows once per notification passed in. A failed reflective write sets
            // badgeEnabled to false, which stops every later badge update.
            val successful = setXiaomiBadge(notification, ++badgeCount)
            badgeEnabled = successful
        }
    }

    @JvmStatic
    @JvmName("setBadgeCount")
    fun setBadgeCount(count: Int) {
        // This is the complement of updateNotificationBadge. On a brand matched by isXiaomiBrand
        // the requested count is ignored here, because those badges follow notifications.
        if (badgeEnabled && !isXiaomiBrand(getBrand()) && !ConversationCountHelper.isEnabled()) {
            dispatchBadgeNumber(count)
        }
    }

    /**
     * Build.BRAND is lower-cased with the default locale, so "Samsung" becomes "samsung". An
     * override is returned as given, so it must already be lower case to match the branches in
     * dispatchBadgeNumber.
     */
    fun getBrand(): String {
        if (isNullString(brandOverride)) {
            val locale = Locale.getDefault()
            return Build.BRAND.lowercase(locale)
        }
        return brandOverride ?: ""
    }

    /**
     * Without an override, this falls back to the class of the package's launch intent component.
     * The result is null when the package has no launch intent.
     */
    fun getLauncherClassName(): String? {
        val context = AppInfo.requireContext()
        return if (isNullString(launcherClassName)) {
            context.packageManager?.getLaunchIntentForPackage(context.packageName)?.component?.className
        } else {
            launcherClassName
        }
    }

    fun isXiaomiBrand(brand: String?): Boolean {
        return "xiaomi" == brand || "redmi" == brand
    }

    @JvmName("dispatchBadgeNumber")
    fun dispatchBadgeNumber(num: Int) {
        AppServices.LogFactory.getLogger().i(LOG_TAG, "setBadgeNum :: num -> $num")
        val brand = getBrand()
        if (isXiaomiBrand(brand)) {
            return
        }
        // The count is recorded before the brand helper runs, so it keeps the requested number
        // even if delivery fails.
        badgeCount = num
        // Every branch result replaces badgeEnabled. An unmatched brand yields false, and "oppo"
        // does as well through setOppoBadge, so afterwards setBadgeCount stops dispatching.
        badgeEnabled = when (brand) {
            "huawei", "honor" -> setHuaweiBadge(num)
            "lenovo" -> setLenovoBadge(num)
            "oppo" -> setOppoBadge(num)
            "vivo" -> setVivoBadge(num)
            "samsung" -> setSamsungBadge(num)
            else -> false
        }
    }

    fun setHuaweiBadge(num: Int): Boolean {
        return try {
            val context = AppInfo.requireContext()
            val bundle = Bundle().apply {
                putString("package", context.packageName)
                putString("class", getLauncherClassName())
                putInt("badgenumber", num)
            }
            // Success means only that no exception was thrown. The provider's return value is not
            // examined.
            context.contentResolver?.call(
                Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                "change_badge",
                null,
                bundle
            )
            true
        } catch (ignore: Exception) {
            false
        }
    }

    fun setOppoBadge(num: Int): Boolean {
        return false
    }

    fun setSamsungBadge(count: Int): Boolean {
        return try {
            val context = AppInfo.requireContext()
            val intent = Intent("android.intent.action.BADGE_COUNT_UPDATE").apply {
                putExtra("badge_count", count)
                putExtra("badge_count_package_name", context.packageName)
                putExtra("badge_count_class_name", getLauncherClassName())
            }
            // The broadcast is not acknowledged, so true reports only that sendBroadcast returned
            // without throwing.
            context.sendBroadcast(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun setVivoBadge(num: Int): Boolean {
        AppServices.LogFactory.getLogger().i(LOG_TAG, "setVivoBadgeNum :: num -> $num")
        return try {
            val context = AppInfo.requireContext()
            val intent = Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM").apply {
                putExtra("packageName", context.packageName)
                putExtra("className", getLauncherClassName())
                putExtra("notificationNum", num)
            }
            context.sendBroadcast(intent)
            true
        } catch (e: Exception) {
            AppServices.LogFactory.getLogger().e(LOG_TAG, "setVivoBadgeNum :: e -> ${e.message}")
            e.printStackTrace()
            false
        }
    }

    fun setXiaomiBadge(notification: Notification, num: Int): Boolean {
        AppServices.LogFactory.getLogger().i(LOG_TAG, "setXiaomiBadgeNum :: num -> $num")
        return try {
            // The count is set through the notification's hidden extraNotification object.
            val extraNotificationFiled = notification.javaClass.getDeclaredField("extraNotification")
            val extraNotification = extraNotificationFiled.get(notification)
            extraNotification.javaClass.getDeclaredMethod("setMessageCount", Int::class.java)
                .invoke(extraNotification, num)
            // Any failure of the lookup or the invoke, such as a missing field or method, lands in
            // the catch and returns false.
            true
        } catch (e: Exception) {
            AppServices.LogFactory.getLogger().e(LOG_TAG, "setXiaomiBadgeNum :: e -> ${e.message}")
            e.printStackTrace()
            false
        }
    }

    fun setLenovoBadge(num: Int): Boolean {
        return try {
            val context = AppInfo.requireContext()
            val bundle = Bundle().apply {
                putStringArrayList("app_shortcut_custom_id", ArrayList())
                putInt("app_badge_count", num)
            }
            val contentUri = Uri.parse("content://com.android.badge/badge")
            // Unlike setHuaweiBadge, this counts as success only when the provider returns a
            // non-null Bundle.
            context.contentResolver.call(
                contentUri,
                "setAppBadgeCount",
                null,
                bundle
            ) != null
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /** A hall entrance (hall_type set) of the family list: it shows the hall's own title, not a member's nickname. */
    @JvmStatic
    fun isFamilyEntrance(bean: com.cydanix.msg.msg_common.msg.bean.ConversationBean?): Boolean =
        bean?.conversation_type == "FamilyEntranceType" && bean.user?.hall_type != null
}
