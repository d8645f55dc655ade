/*
 * Decides whether the device may run memory-heavy features by comparing total RAM from
 * ActivityManager with svga_switch_mem_gb from the live module config.
 */
package app.mining2

import android.app.ActivityManager
import android.content.Context
import app.env.AppInfo
import com.cydanix.feature.config.bean.AppConfiguration
import cyvanex.ConfigManager

/**
 * 按应用配置判断是否允许重内存功能（如 SVGA 动画）。
 * 总内存 >= 配置 GB 时允许，否则不允许；配置 <=0 表示不允许。
 */
object MemoryGuard {

    /**
     * 当前设备总内存是否达到配置的 svga_switch_mem_gb。
     * 配置 <=0 或读取内存失败时返回 false。
     */
    fun hasEnoughMemory(): Boolean {
        val threshold = (ConfigManager.getModuleConfigLive()
            .get() as AppConfiguration?)?.jh_mining_client_config?.svga_switch_mem_gb
            ?: 0
        if (threshold <= 0) return false
        val totalMemBytes = runCatching {
            val ctx = AppInfo.requireContext()
            val am = ctx.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memInfo = ActivityManager.MemoryInfo()
            am.getMemoryInfo(memInfo)
            memInfo.totalMem
        }.getOrDefault(0L)

        // The threshold is converted to bytes in units of 1024³. For example, 4 gives
        // 4,294,967,296 bytes, so a device reporting slightly less is refused.
        val thresholdBytes = threshold * 1024L * 1024L * 1024L
        return totalMemBytes >= thresholdBytes
    }
}
