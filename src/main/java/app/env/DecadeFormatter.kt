/*
 * Maps an age to a five-year birth-cohort label, working back from the current calendar year.
 */
package app.env

import java.util.Calendar

object DecadeFormatter {
    /**
     * 传入一个年龄数字，返回对应的年代字符串，例如 "80后"、"90后"
     */
    fun format(age: Int): String {
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        val birthYear = currentYear - age

        // 1960 年之前的年份归为 60 前
        if (birthYear < 1960) return "60前"

        // Rounds down to five-year steps from 1960. Birth year 1994 gives 34 / 5 * 5 + 1960 =
        // 1990, shown as "90后"; birth year 2003 gives 2000, shown as "00后".
        val startYear = (birthYear - 1960) / 5 * 5 + 1960
        val startYearSuffix = startYear % 100

        return String.format("%02d后", startYearSuffix)
    }
}
