/*
 * Holds the skill module's logging flags and maps skill and buff ids to effect files under the
 * app's files directory, returning a path only when that file exists and has content.
 */
package app.skill.resource

import android.content.Context
import app.util.isNullString
import app.env.AppInfo
import java.io.File

/**
 * 技能 资源 管理器
 */
object SkillResourceManager {

    var useTtLog: Boolean = true
    var localLogEnabled: Boolean = false

    /**
     * 返回 filesDir 下已存在且非空的文件路径，否则返回空串
     */
    @JvmStatic
    fun resolveExistingPath(context: Context?, fp: String): String {
        context ?: return ""
        if (fp.isNullString()) return ""
        val filesDir = context.filesDir.absolutePath
        // A path already under filesDir is kept; otherwise it is treated as relative, e.g.
        // skill_res/skill_effect_id_7.mp4 with filesDir /data/app/files becomes
        // /data/app/files/skill_res/skill_effect_id_7.mp4.
        val fullPath = if (fp.startsWith(filesDir)) {
            fp
        } else {
            filesDir + File.separator + fp
        }
        val file = File(fullPath)
        // Missing files, directories and zero-byte files all yield the empty string, so callers
        // get "" instead of an unusable path.
        return if (file.isFile && file.exists() && file.length() > 0L) {
            fullPath
        } else {
            ""
        }
    }

    fun getSkillEffectMp4Path(skillId: Int?): String {
        val fp = "skill_res/skill_effect_id_$skillId.mp4"
        return resolveExistingPath(AppInfo.requireContext(), fp)
    }

    fun getSkillBuffPath(effectId: Int?): String {
        val fp = "skill_res/skill_buff_id_$effectId.mp4"
        return resolveExistingPath(AppInfo.requireContext(), fp)
    }

    fun getSkillEffectSvgaPath(skillId: Int?): String {
        val fp = "skill_res/skill_effect_id_$skillId.svga"
        return resolveExistingPath(AppInfo.requireContext(), fp)
    }

    fun getZipBaseName(url: String?): String? {
        if (url == null) {
            return null
        }
        // Takes the text after the last slash and drops a trailing .zip, so a/b/pack.zip gives
        // pack; text with no slash or no .zip suffix passes through unchanged.
        return url.substringAfterLast("/").removeSuffix(".zip")
    }
}
