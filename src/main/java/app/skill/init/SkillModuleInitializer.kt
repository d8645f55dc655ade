/*
 * Reads two skill logging switches from the module configuration into SkillResourceManager, logs
 * the values, then calls SkillModuleHolder.init(), so both flags are already assigned when that
 * call starts.
 */
package app.skill.init

import android.util.Log
import app.skill.resource.SkillResourceManager
import com.cydanix.feature.config.bean.AppConfiguration
import czrowzuvtf.SkillModuleHolder
import cyvanex.ConfigManager

/**
 * 技能模块初始化器
 */
object SkillModuleInitializer {

    fun initialize() {
        val ttlog = (ConfigManager.getModuleConfigLive().get() as AppConfiguration?)?.skill_cfg?.android_use_ttlog
        val localLog = (ConfigManager.getModuleConfigLive().get() as AppConfiguration?)?.skill_cfg?.android_show_local_log
        // The elvis defaults cover a missing configuration, a missing skill_cfg or a missing
        // field: ttlog logging falls back to on and local logging to off.
        SkillResourceManager.useTtLog = ttlog ?: true
        SkillResourceManager.localLogEnabled = localLog ?: false
        Log.i(
            "SkillDbg",
            "SkillModule.initialize  useTtLog:${SkillResourceManager.useTtLog} localLogEnable:${SkillResourceManager.localLogEnabled}"
        )
        // skill 初始化
        SkillModuleHolder.init()
    }

}
