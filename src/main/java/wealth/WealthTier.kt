package wealth

import com.mltech.cyrerex.R

/** The badge drawable of each wealth class tier, 1 to 7. */
object WealthTier {
    @JvmField val LEVEL_1 = R.drawable.wealth_tier_1
    @JvmField val LEVEL_2 = R.drawable.wealth_tier_2
    @JvmField val LEVEL_3 = R.drawable.wealth_tier_3
    @JvmField val LEVEL_4 = R.drawable.wealth_tier_4
    @JvmField val LEVEL_5 = R.drawable.wealth_tier_5
    @JvmField val LEVEL_6 = R.drawable.wealth_tier_6
    @JvmField val LEVEL_7 = R.drawable.wealth_tier_7
}
