package app.gift.util

import android.text.TextUtils

/**
 * 颜色校验器
 * 用于校验颜色字符串是否合法
 */
object ColorValidator {

    /**
     * 校验颜色字符串是否合法
     * @param colorStr 颜色字符串，支持格式：#RRGGBB、#AARRGGBB
     * @return 是否合法
     */
    fun isValidColor(colorStr: String?): Boolean {
        // 空字符串不合法
        if (TextUtils.isEmpty(colorStr)) {
            return false
        }
        // 使用正则表达式校验颜色格式：#RRGGBB、#AARRGGBB
        val safeRegex = Regex("^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{8})$")
        // TextUtils.isEmpty gives Kotlin no smart cast, hence the null check. Exactly 6 or 8 hex
        // digits after '#' are required, so "#FFF" fails.
        return colorStr != null && safeRegex.matches(colorStr)
    }
}
