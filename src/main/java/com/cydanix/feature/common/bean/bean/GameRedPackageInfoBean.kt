package com.cydanix.feature.common.bean.bean

import com.daltavia.core.common.bean.BaseBean

/** The garden red packet preview (`garden_red_packets/preview`). */
class GameRedPackageInfoBean : BaseBean()
