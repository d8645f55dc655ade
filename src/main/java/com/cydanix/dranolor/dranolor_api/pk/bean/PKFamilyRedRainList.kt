package com.cydanix.dranolor.dranolor_api.pk.bean

import com.daltavia.core.common.bean.BaseBean

/** The red packet rains of a family PK. */
class PKFamilyRedRainList : BaseBean()
