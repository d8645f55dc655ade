/*
 * Orders public live mic state entries by ascending mic_num, for use when sorting.
 */
package app.dranolor.bosom

import com.cydanix.feature.common.bean.bean.dranolor.PublicLiveMicStateInfo

class MicNumComparator : Comparator<PublicLiveMicStateInfo> {
        override fun compare(o1: PublicLiveMicStateInfo, o2: PublicLiveMicStateInfo): Int {
            // Equal mic_num values return 0, so their relative order depends on the sort used.
            return compareValues(o1.mic_num, o2.mic_num)
        }
    }
