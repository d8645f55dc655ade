/*
 * Helps the app get exempted from Android battery optimization. isIgnoringBatteryOptimizations
 * asks PowerManager for the current package's status, and requestIgnoreBatteryOptimizations opens
 * the system exemption prompt for that package.
 */
package com.cydanix

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import logging.Logger2

object BatteryOptimizationHelper{

    /**
     * 判断是否已忽略电池优化
     */
     fun isIgnoringBatteryOptimizations(context: Context?): Boolean {
        // Before API 23 (M) there is no per-app battery optimization exemption, so the method
        // returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A null context or a missing PowerManager gives false.
            val powerManager = context?.getSystemService(Context.POWER_SERVICE) as? PowerManager
            return powerManager?.isIgnoringBatteryOptimizations(context?.packageName) ?: false
        }
        return true
    }

    /**
     * 请求忽略电池优化
     */
    fun requestIgnoreBatteryOptimizations(context: Context?) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val intent = Intent(
                    Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                )
                intent.data = Uri.parse("package:" + context?.packageName)
                // An Activity receives the prompt's outcome in its result callback under request
                // code 12312. Other contexts only start the prompt.
                if (context is Activity) {
                    context.startActivityForResult(intent, 12312)
                }else{
                    context?.startActivity(intent)
                }
                // "success" means the prompt was launched, not that the user allowed the
                // exemption.
                Logger2.info("requestIgnoreBatteryOptimizations", "success")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger2.info("requestIgnoreBatteryOptimizations", "error:$e")
        }
    }
}
