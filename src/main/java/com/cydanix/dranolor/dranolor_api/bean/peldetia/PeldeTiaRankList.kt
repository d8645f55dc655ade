package com.cydanix.dranolor.dranolor_api.bean.peldetia

import com.daltavia.core.common.bean.BaseBean

/** The red packet rain's reward rank. */
class PeldeTiaRankList : BaseBean()
