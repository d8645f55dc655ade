/*
 * Maps a nullable wealth class number to a WealthTier constant, clamping out-of-range values to
 * the nearest tier.
 */
package app.wealth

import wealth.WealthTier

/**
 * 把财富等级映射成对应的徽章资源。
 */
object WealthTierResolver {
    /**
     * Null counts as 0, so 9 gives LEVEL_7, while 0 or -2 give LEVEL_1.
     */
    fun resolveWealthTier(wealthClass: Int?): Int {
        return when {
            (wealthClass ?: 0) >= 7 -> WealthTier.LEVEL_7
            (wealthClass ?: 0) >= 6 -> WealthTier.LEVEL_6
            (wealthClass ?: 0) >= 5 -> WealthTier.LEVEL_5
            (wealthClass ?: 0) == 4 -> WealthTier.LEVEL_4
            (wealthClass ?: 0) == 3 -> WealthTier.LEVEL_3
            (wealthClass ?: 0) == 2 -> WealthTier.LEVEL_2
            (wealthClass ?: 0) == 1 -> WealthTier.LEVEL_1
            else -> WealthTier.LEVEL_1
        }
    }
}
