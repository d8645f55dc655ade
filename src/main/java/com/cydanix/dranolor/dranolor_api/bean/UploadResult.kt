package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

/** One uploaded image. */
class UploadResult : BaseBean()
