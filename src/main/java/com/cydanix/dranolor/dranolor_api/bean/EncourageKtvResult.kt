/*
 * Carries the remaining free count for a KTV encourage action.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

class EncourageKtvResult : BaseBean() {
    // 0 为已用完免费次数
    var free_count:Int = 0
}
