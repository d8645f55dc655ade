/*
 * Reads and writes two dialog flags in shared prefs, each read defaulting to false, and posts a
 * privacy event on the bus.
 */
package app.privacy

import app.eventbus.EventBus
import app.eventbus.PrivacyEvent
import prefs.PrefsHolder
import cyvinex.CoreLoggerHolder

object PrivacyManager {

    private val TAG = PrivacyManager::class.java.simpleName

    /**
     * 用户同意隐私协议后通知，保存标志
     */
    fun notifyPrivacyAgreed() {
        // Agreement reuses the permission-dialog key, so isPermissionDialogShown turns true once
        // this runs; repeat calls only log.
        val shown = PrefsHolder.shared().getBoolean("pre_show_permission_dlg", false)
        if (!shown) {
            CoreLoggerHolder.getLogger().i(TAG, "notifyPrivacyAgreed :: notify agreed")
            PrefsHolder.shared().putBoolean("pre_show_permission_dlg", true)
        } else {
            CoreLoggerHolder.getLogger().i(TAG, "notifyPrivacyAgreed :: already agreed, skipped")
        }
    }

    /**
     * 是否已弹出过权限弹窗
     */
    fun isPermissionDialogShown(): Boolean {
        return PrefsHolder.shared().getBoolean("pre_show_permission_dlg", false)
    }

    /**
     * 是否已弹出过隐私弹窗
     */
    fun isPrivacyDialogShown(): Boolean {
        return PrefsHolder.shared().getBoolean("privacy_dialog_showed", false)
    }

    /**
     * 发送隐私事件
     */
    fun sendPrivacyEvent() {
        EventBus.post(PrivacyEvent())
    }

    /**
     * 清除权限弹窗缓存
     */
    fun clearPermissionDialogFlag() {
        // Removing the key makes both isPermissionDialogShown and a later notifyPrivacyAgreed see
        // false again.
        PrefsHolder.shared().remove("pre_show_permission_dlg")
    }

    /**
     * 清除隐私弹窗缓存
     */
    fun clearPrivacyDialogFlag() {
        PrefsHolder.shared().remove("privacy_dialog_showed")
    }

    /**
     * 设置隐私弹窗显示标志
     */
    fun setPrivacyDialogShown(shown: Boolean) {
        // Passing false never clears the flag; only clearPrivacyDialogFlag removes it.
        if (shown) {
            PrefsHolder.shared().putBoolean("privacy_dialog_showed", true)
        }
    }
}
