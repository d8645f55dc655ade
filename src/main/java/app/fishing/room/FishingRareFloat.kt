/*
 * Grades by level text, else by fish silver; a missing fish counts as 0.
 */
package app.fishing.room

import com.cydanix.dranolor.dranolor_api.fishing.JhFishingRareFloat

fun JhFishingRareFloat.toGrade(): FishingGrade =
    FishingGrade.parse(rare_level)
        ?: FishingGrade.fromSilver(fish?.silver ?: 0)
