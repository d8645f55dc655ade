package com.cydanix.core.common.data.keepsake

import com.daltavia.core.common.bean.BaseBean

/** The keepsake a relation carries: the image drawn on the link between two mic seats. */
class KeepsakeRes : BaseBean() {
    var keepsake_connect_img: String? = null
    var only_for_cp: Boolean? = false
}
