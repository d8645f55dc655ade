package com.cydanix.member.setting.bean

import com.daltavia.core.common.bean.BaseBean

/** The member's settings as the settings API returns them. */
class UserSetting : BaseBean() {
    var switch_prologue_male: Boolean? = null
}
