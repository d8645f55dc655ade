/*
 * Decides whether this device uses the native garden path by matching the last digit of the
 * logged-in member id against a configured list of allowed digits, logging each decision on a
 * posted task.
 */
package app.garden

import app.session2.MemberSession
import com.cydanix.feature.config.bean.AppConfiguration
import cyvanex.ConfigManager
import logging.Logger2
import task.TaskRunner

object GardenNativeGate {

    /**
     * 判断当前是否开启原生花园：
     * - 根据 ConfigManager.moduleConfigLive() 中的 jh_garden_native_config.native_id_tails
     * - 结合当前登录用户 member_id 末位，决定是否在本机走原生花园链路。
     */
    fun isNativeGardenEnabled(): Boolean {
        val cfg = ConfigManager.moduleConfigLive.get() as AppConfiguration?
        val tails = cfg?.jh_garden_native_config?.native_id_tails
        // A missing config, missing list or empty list all disable the feature.
        if (tails.isNullOrEmpty()) {
            TaskRunner.post {
                Logger2.i("AcmeGardenRuntime", "USE_NATIVE_GARDEN=false, tails empty")
            }
            return false
        }
        val memberId = MemberSession.storage.getMember().member_id
        // For member id "10457" the tail is 7, enabled only if 7 is listed; a null id or a
        // non-digit last character gives null and disables it.
        val idTail: Int? = memberId?.lastOrNull()?.digitToIntOrNull()
        val enabled = idTail != null && tails.contains(idTail)
        TaskRunner.post {
            Logger2.i("AcmeGardenRuntime", "USE_NATIVE_GARDEN=$enabled, memberId=$memberId, idTail=$idTail, tails=$tails")
        }
        return enabled
    }
}
