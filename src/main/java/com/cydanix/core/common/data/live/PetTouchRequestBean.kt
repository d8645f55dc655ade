/*
 * Mutable request body pairing a pet id with an InterPlayConfig.
 */
package com.cydanix.core.common.data.live

import com.daltavia.core.common.bean.BaseBean

class PetTouchRequestBean : BaseBean() {
    var pet_id: Int? = 0
    var interplay: InterPlayConfig? = null
}
