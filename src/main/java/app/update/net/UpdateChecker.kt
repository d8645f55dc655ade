/*
 * Declares how to ask whether a newer app version exists, for user-started and implicit checks,
 * with the result reported through the callback.
 */
package app.update.net

import com.daltavia.feature.update.bean.AppVersions

interface UpdateChecker {
    /**
     * 主动检查  &&  隐式检查
     */
    fun checkUpdate(version: String,
                    apiKey: String,
                    channel: String,
                    isUserActive: Boolean,
                    supportAbi: String,
                    callback: (success: Boolean, message: String?, versions: AppVersions?) -> Unit)
}
