/*
 * Formats amounts, counts, ranks, order progress and dates into Chinese display strings. One
 * grouping DecimalFormat and one SimpleDateFormat are shared by all functions.
 */
package velvidor

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 游戏插件侧文案格式化。
 */
internal object RestaurantTextFormatter {

    private val amountFormat = DecimalFormat("#,##0")
    /** 日期格式：M月d日 */
    private val dateFormat = SimpleDateFormat("M月d日", Locale.CHINA)

    fun formatAmount(amount: Long): String = amountFormat.format(amount)

    /** Revenue in yuan, as [formatWanYuan]. */
    fun formatRevenue(amount: Long): String = formatWanYuan(amount)

    fun formatYuan(amount: Long): String = "${amountFormat.format(amount)} 元"

    /**
     * ≥1万显示 x.xx万元，否则显示整数元。
     * 例：13100 → 1.31万元；8888 → 8,888元
     */
    fun formatWanYuan(amount: Long): String {
        // Zero and negative amounts return 0元 directly instead of being formatted.
        if (amount <= 0L) return "0元"
        return if (amount >= 10_000L) {
            // The division is done in floating point so that %.2f keeps two decimals; 10000 prints
            // 1.00万元, and 12345 rounds to 1.23万元.
            val wan = amount / 10_000.0
            String.format(Locale.CHINA, "%.2f万元", wan)
        } else {
            "${amountFormat.format(amount)}元"
        }
    }

    fun formatCount(count: Long): String = "${amountFormat.format(count)} 个"

    /** (今日做N/M个订单上榜) */
    fun orderProgressText(orderCount: Int, threshold: Int): String {
        return "(今日做$orderCount/${threshold}个订单上榜)"
    }

    /**
     * Zero or a negative rank means not on the list; a rank of 3 gives 第 3 名.
     */
    fun rankLabel(rank: Int): String = if (rank <= 0) "未上榜" else "第 $rank 名"

    fun familyRankText(rank: Int, total: Int): String {
        return "(家族排名 $rank/$total)"
    }

    /** 秒或毫秒时间戳 → "M月d日"，非正数返回空串 */
    fun formatFinishedAt(finishedAtSec: Long): String {
        if (finishedAtSec <= 0L) return ""
        // Values below 10^12 are treated as seconds and multiplied by 1000, so a ten-digit value
        // is scaled while a thirteen-digit millisecond value passes through unchanged; the day is
        // taken in the device's default time zone.
        val ms = if (finishedAtSec < 1_000_000_000_000L) finishedAtSec * 1000 else finishedAtSec
        return dateFormat.format(Date(ms))
    }

    /** (奖金 N 银币) */
    fun formatPrize(amount: Long): String {
        return "(奖金 ${amountFormat.format(amount)} 银币)"
    }
}
