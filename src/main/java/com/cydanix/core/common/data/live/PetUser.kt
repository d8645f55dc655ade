/*
 * Wraps one PetUserBaseInfo; base stays null until assigned.
 */
package com.cydanix.core.common.data.live

import com.daltavia.core.common.bean.BaseBean

class PetUser : BaseBean() {
    var base: PetUserBaseInfo? = null //用户信息
}
