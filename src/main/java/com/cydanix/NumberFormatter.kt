/*
 * Formats counts and amounts for display. Money values are integer fen, shown as yuan with
 * trailing zeros removed. Counts above 9,999,999 are shown in units of w (10,000).
 */
package com.cydanix

import java.util.Locale

/**
 * 数字和金额格式化工具类
 */
object NumberFormatter {

    /**
     * 格式化数量，超过 9999999 时以 w 为单位
     */
    fun formatCount(count: Long): String {
        val COUNT_7 = 9999999L
        val COUNT_MAX = 99999999L
        return when {
            // Negative counts also fall here and are printed as is.
            count <= COUNT_7 -> count.toString()
            count >= COUNT_MAX -> "9999.99w+"
            else -> "${String.format("%.2f", ((count / 100).toDouble() / 100)) }w"
        }
    }

    /**
     * 去除尾部多余的零和点
     */
    fun trimTrailingZeros(result: String): String {
        var trimmed = result
        // For example, "12.50" becomes "12.5", and "3.00" becomes "3." and then "3".
        while (trimmed.endsWith("0")) {
            trimmed = trimmed.dropLast(1)
        }
        return if (trimmed.endsWith(".")) trimmed.dropLast(1) else trimmed
    }

    /**
     * 格式化金额（分转元）
     */
    fun formatMoney(money: Long): String = trimTrailingZeros(String.format(Locale.ROOT, "%.2f", money.toDouble() / 100))

    /**
     * 格式化金额带单位
     */
    fun formatMoneyWithUnit(money: Long): String = "${formatMoney(money)}元"
}
