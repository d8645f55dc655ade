/*
 * Allows a gift download only when free storage exceeds the configured minimum, and allows it by
 * default whenever the check is not configured.
 */
package com.cydanix

import cyvanex.ConfigManager
import com.cydanix.feature.config.bean.AppConfiguration
import storage.StorageSize

object StorageChecker {

    fun hasEnoughStorage(): Boolean {
        val configuration: AppConfiguration? = ConfigManager.getModuleConfigLive().get()
        configuration?.tt_ab_switch?.storageCheckCfg?.let { bean ->
            if (bean.check_switch) {
                // The comparison is strict, so free space exactly equal to the minimum returns
                // false.
                return StorageSize.availableSize() > bean.downloadGiftMinStorageSize
            }
        }
        // Reached when the config, the switch section or storageCheckCfg is null, or when
        // check_switch is off.
        return true
    }
}
