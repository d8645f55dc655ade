/*
 * Stateless checks on a user info map and on id strings; each returns false rather than throwing
 * on missing or blank input.
 */
package app.misanix.gamelist

/**
 * 参数校验器
 * 提供用户信息和游戏轮次ID等参数的验证功能
 */
object ParamValidator {

    /** 1. 校验用户信息 Map（非空，并包含所有必要字段） */
    fun hasValidUserInfo(userInfoMap: Map<String, Any?>?): Boolean {
        // All five keys must be present. A value that is null or whitespace-only text fails, while
        // any other non-null value, such as a number, passes.
        val requiredKeys = listOf("member_id", "uid", "nickname", "avatar", "api_key")
        if (userInfoMap.isNullOrEmpty()) {
            return false
        }
        // 包含所有必需 key
        if (!userInfoMap.keys.containsAll(requiredKeys)) {
            return false
        }

        // 如果有值，确保非空；若是字符串，还可校验不能是空串
        userInfoMap.forEach { (key, value) ->
            if (key in requiredKeys) {
                when (value) {
                    null -> return false
                    is String -> if (value.trim().isEmpty()) return false
                    // 其他类型也至少要不为 null
                }
            }
        }
        return true
    }

    /** 2. 校验 gameround_id 字段（非空或非空字符串） */
    fun hasGameRoundId(userInfoMap: Map<String, Any?>?): Boolean {
        if (userInfoMap.isNullOrEmpty()) {
            return false
        }
        if (!userInfoMap.containsKey("gameround_id")) {
            return false
        }
        val value = userInfoMap["gameround_id"]
        // A present key with a null value fails like a missing key, and any non-string value, such
        // as 0, counts as present.
        return when (value) {
            null -> false
            is String -> value.trim().isNotEmpty()
            else -> true
        }
    }

    /**
     * 判断是否12位纯数字
     */
    fun isTwelveDigitId(id: String): Boolean {
        // isDigit accepts any Unicode decimal digit. For example, 012345678901 passes, while an
        // 11-character id fails here.
        if (id.length != 12) {
            return false
        }
        if (id.all { char -> char.isDigit() }) {// 12位纯数字
            return true
        } else {
            return false
        }
    }
}
