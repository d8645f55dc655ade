package com.cydanix.dranolor.dranolor_api.view

import androidx.annotation.DrawableRes
import com.cydanix.dranolor.dranolor_api.R

/** The mic decor drawn around two guests bound by intimacy, by relation kind and intimacy level. */
object IntimacyDecor {

    object DecorResolver {
        private val PAIR = intArrayOf(R.drawable.mic_decor_pair_lv1, R.drawable.mic_decor_pair_lv2, R.drawable.mic_decor_pair_lv3)
        private val PAIR_COMPACT = intArrayOf(R.drawable.mic_decor_pair_lv1_compact, R.drawable.mic_decor_pair_lv2_compact, R.drawable.mic_decor_pair_lv3_compact)
        private val SINGLE = intArrayOf(R.drawable.mic_decor_single_lv1, R.drawable.mic_decor_single_lv2, R.drawable.mic_decor_single_lv3)
        private val SINGLE_COMPACT = intArrayOf(R.drawable.mic_decor_single_lv1_compact, R.drawable.mic_decor_single_lv2_compact, R.drawable.mic_decor_single_lv3_compact)

        /** Levels below 1 count as 1; levels past the last decor keep the last one. */
        private fun pick(set: IntArray, level: Int) = set[(level - 1).coerceIn(0, set.size - 1)]

        /** The CP (couple) decor. */
        @DrawableRes
        fun pairDecor(level: Int, compact: Boolean) = pick(if (compact) PAIR_COMPACT else PAIR, level)

        /** The decor of the friend relations (闺蜜 / 铁铁 / 知己). */
        @DrawableRes
        fun singleDecor(level: Int, compact: Boolean) = pick(if (compact) SINGLE_COMPACT else SINGLE, level)
    }
}
