package app.mentor

import cyvanex.ConfigManager
import com.cydanix.feature.config.bean.AppConfiguration

/**
 * Score-to-money formatting helpers.
 */
object ScoreFormatter {
    private const val DEFAULT_SCORE = 6400

    /**
     * Convert score to display text. Falls back to [DEFAULT_SCORE] when score is missing or not positive.
     */
    fun formatScore(score: Int?): String {
        val safeScore = resolveScore(score)
        return formatScoreOrZero(safeScore)
    }

    /**
     * Format score without fallback default, using the configured score-to-money proportion.
     */
    fun formatScoreOrZero(score: Int): String {
        // The configuration is read on every call, so a changed proportion applies to the next
        // format. A missing configuration or field falls back to 3200.
        val configuration = ConfigManager.getActiveConfig().get() as AppConfiguration?
        val scoreToMoneyProportion =
            configuration
                ?.tt_ab_switch
                ?.score_to_money_proportion_jh
                ?: 3200
        // With a proportion of 3200, 6400 gives 2.0 and prints "2"; 4800 gives 1.5 and prints
        // "1.5".
        val money = score.toFloat() / scoreToMoneyProportion
        // Whole amounts are shown without decimals, others with one decimal place.
        return if (money % 1f == 0.0f) money.toInt().toString() else "%.1f".format(money)
    }

    /**
     * Returns the score when it is positive, otherwise [DEFAULT_SCORE].
     */
    fun resolveScore(score: Int?): Int {
        return if (score != null && score > 0) score else DEFAULT_SCORE
    }

    /**
     * Format score with the yuan unit suffix.
     */
    fun formatScoreWithUnit(score: Int?): String {
        return "${formatScore(score)}元"
    }

    /**
     * Format score, returning "0" when it is not positive.
     */
    fun formatScoreIfPositive(score: Int): String {
        // Without this guard a negative score would format as a negative amount.
        if (score <= 0) {
            return "0"
        }
        return formatScoreOrZero(score)
    }
}
