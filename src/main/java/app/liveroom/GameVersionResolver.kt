/*
 * Finds the version rule for a game bundle whose range covers the app's version tag, and turns it
 * into an update flag or a JSON payload. isUpdateRequired and resolveGameJson both go through
 * findMatchingItem, and the tag defaults to the app's version name. Tags become plain numbers
 * through parseCodeTag and are compared in isInRange.
 */
package app.liveroom

import com.cydanix.feature.config.bean.JhGameVersionConfig
import com.cydanix.feature.config.bean.JhGameVersionItem
import app.env.AppInfo
import app.kit.JsonUtils
import logging.Logger2
import org.json.JSONObject

private const val TAG = "JhGameVersionResolver"

object GameVersionResolver {

    /**
     * Strips one leading "cyrerex-" or "cydanix-" and every dot and underscore, then reads a number.
     * For example, "cydanix-3.26.001" becomes 326001. Any other prefix or letter gives null.
     */
    fun parseCodeTag(codeTag: String): Long? {
        // Removes a leading jihui-, tietie- or cyrerex-, then every dot and underscore, so
        // "cyrerex-3.26.001" becomes 326001; since segments are joined, order holds only when all
        // tags share segment widths.
        val normalized = codeTag
            .replace(Regex("^(jihui-|tietie-|cyrerex-)"), "")
            .replace(".", "")
            .replace("_", "")
        return normalized.toLongOrNull()
    }

    fun isInRange(codeTag: String, min: String, max: String): Boolean {
        // A tag that fails to parse makes the check false instead of throwing, and both bounds are
        // inclusive, so bounds 3.26.000 and 3.26.001 accept 326001.
        val currentVersion = parseCodeTag(codeTag) ?: return false
        val minVersion = parseCodeTag(min) ?: return false
        val maxVersion = parseCodeTag(max) ?: return false
        return currentVersion in minVersion..maxVersion
    }

    /**
     * 判断命中的规则是否需要更新。
     */
    fun isUpdateRequired(
        config: JhGameVersionConfig?,
        bundleId: String,
        codeTag: String? = AppInfo.versionName,
    ): Boolean {
        // False when no rule matches or the matched rule's update is null.
        return findMatchingItem(config = config, bundleId = bundleId, codeTag = codeTag)?.update == true
    }

    fun findMatchingItem(
        config: JhGameVersionConfig?,
        bundleId: String,
        codeTag: String? = AppInfo.versionName,
    ): JhGameVersionItem? {
        val target = config ?: run {
            Logger2.d(TAG, "config null bundleId=$bundleId")
            return null
        }
        val matchedList = target[bundleId]
        if (matchedList.isNullOrEmpty()) {
            Logger2.d(TAG, "no rules for bundleId=$bundleId")
            return null
        }
        val code = codeTag
        if (code.isNullOrBlank()) {
            Logger2.d(TAG, "codeTag blank bundleId=$bundleId")
            return null
        }
        // Rules are tried in list order and the first whose range holds the tag wins; rules with a
        // blank bound are skipped.
        matchedList.forEach { item ->
            val min = item.appMinVersion
            val max = item.appMaxVersion
            if (min.isNullOrBlank() || max.isNullOrBlank()) return@forEach
            if (isInRange(code, min, max)) {
                Logger2.d(
                    TAG,
                    "hit bundleId=$bundleId codeTag=$code min=$min max=$max update=${item.update}",
                )
                // Writes the bundle id into the config's own rule object, so later reads of that
                // rule also see it.
                if (item.gameId.isNullOrBlank()) {
                    item.gameId = bundleId
                }
                return item
            }
        }
        Logger2.d(TAG, "miss all rules bundleId=$bundleId codeTag=$code ruleCount=${matchedList.size}")
        return null
    }

    /**
     * 按当前包版本把命中的规则转成 {"gameList": {bundleId: item}} 结构。
     * 未命中规则、配置为空或关键字段缺失时返回 null。
     */
    fun resolveGameJson(
        config: JhGameVersionConfig?,
        bundleId: String,
        codeTag: String? = AppInfo.versionName,
    ): JSONObject? {
        val matched = findMatchingItem(config = config, bundleId = bundleId, codeTag = codeTag)
            ?: return null
        if (matched.versionCode.isNullOrBlank()) {
            Logger2.d(TAG, "invalid item bundleId=$bundleId codeTag=$codeTag versionCode=${matched.versionCode}")
            return null
        }
        if (matched.gameId.isNullOrBlank()) {
            matched.gameId = bundleId
        }
        // The item is serialized with JsonUtils and parsed back; a failed parse gives null,
        // otherwise the result is {"gameList": {bundleId: item}}.
        val itemJson = JsonUtils.toJsonObject(JsonUtils.toJson(matched)) ?: return null
        return JSONObject().put(
            "gameList",
            JSONObject().put(bundleId, itemJson),
        )
    }
}
