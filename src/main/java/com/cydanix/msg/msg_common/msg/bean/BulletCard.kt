/*
 * Holds a card's text content and logo, both null until set.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

class BulletCard : BaseBean() {

    var content: String? = null // 卡片内容
    var logo: String? = null // 卡片图标

}
