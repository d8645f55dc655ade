package com.cydanix.core.common.data.live

import com.daltavia.core.common.bean.BaseBean

/** Body of the pet rename request (/members/v1/pet/info/nick_name). */
class EditCatNameRequestBean : BaseBean()
