package com.cydanix.feature.common.bean.bean.dranolor

import com.daltavia.core.common.bean.BaseBean

/** Progress of a room PK, handed to the room view. */
class PKProgressInfo : BaseBean()
