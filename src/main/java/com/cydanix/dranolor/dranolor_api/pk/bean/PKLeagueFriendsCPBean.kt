package com.cydanix.dranolor.dranolor_api.pk.bean

import com.daltavia.core.common.bean.BaseBean

/** The league PK friends and CP pairs. No field of it is read by the app. */
class PKLeagueFriendsCPBean : BaseBean()
