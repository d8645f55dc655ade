package com.cydanix.dranolor.dranolor_api.bean.peldetia

import com.daltavia.core.common.bean.BaseBean

/** The answer to assisting the red packet rain. */
class AssistResultInfo : BaseBean()
