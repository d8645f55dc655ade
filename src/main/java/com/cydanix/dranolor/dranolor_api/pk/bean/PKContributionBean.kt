package com.cydanix.dranolor.dranolor_api.pk.bean

import com.daltavia.core.common.bean.BaseBean

/** Contribution ranking of a room PK (joining the auxiliary room answers it). No field of it is read by the app. */
class PKContributionBean : BaseBean()
