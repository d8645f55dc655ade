package com.cydanix.dranolor.dranolor_api

import com.cydanix.core.common.data.live.DranoLorMember

/**
 * Orders members by ascending mic_num through compareValues, which ranks a null before any value.
 */
internal class MicNumComparator : Comparator<DranoLorMember> {
    override fun compare(
        lhs: DranoLorMember,
        rhs: DranoLorMember,
    ): Int {
        return compareValues(lhs.mic_num, rhs.mic_num)
    }
}
