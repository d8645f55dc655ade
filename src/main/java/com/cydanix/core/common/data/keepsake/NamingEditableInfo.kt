package com.cydanix.core.common.data.keepsake

import com.daltavia.core.common.bean.BaseBean

/** The naming (专属称呼) a naming event carries, as the member may edit it. */
class NamingEditableInfo : BaseBean()
