/*
 * Bean holding one medal image string; Member stores it in medal.
 */
package com.cydanix.core.common.data.member

import com.daltavia.core.common.bean.BaseBean

class Medal : BaseBean() {
    var medal_img: String? = null
}
