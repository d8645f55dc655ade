package com.daltavia.base.network.legacy.bean

import com.daltavia.core.common.bean.BaseBean

/** The network section (hr_config) of the remote configuration, handed to the HTTP layer as is. */
class HrConfig : BaseBean()
