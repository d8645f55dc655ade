package com.cydanix.dranolor.dranolor_api.bean.peldetia

import com.daltavia.core.common.bean.BaseBean

/** The rewards grabbed in a red packet rain. */
class PeldeTiaRewardList : BaseBean()
