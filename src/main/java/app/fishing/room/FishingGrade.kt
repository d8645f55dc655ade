/*
 * Grades a rare float either from a text level or from a silver amount.
 */
package app.fishing.room

import java.util.Locale

/**
 * Rare float grade, parsed from a level label or derived from the fish's silver value.
 */
enum class FishingGrade(
    val label: String,
    val showGlobally: Boolean,
) {
    A("A", false),
    S("S", true),
    SS("SS", true),
    SSS("SSS", true);

    companion object {
        /**
         * Trims and upper-cases with Locale.ROOT, so " ss" gives SS, while null or any other text
         * gives null.
         */
        fun parse(level: String?): FishingGrade? =
            level?.trim()?.uppercase(Locale.ROOT)?.let { value ->
                when (value) {
                    "A" -> A
                    "S" -> S
                    "SS" -> SS
                    "SSS" -> SSS
                    else -> null
                }
            }

        /**
         * Checked from the highest grade down with inclusive bounds: 600 gives SS, 599 gives S,
         * and anything below 300 gives A.
         */
        fun fromSilver(silver: Int): FishingGrade =
            when {
                silver >= 1000 -> SSS
                silver >= 600 -> SS
                silver >= 300 -> S
                else -> A
            }
    }
}
