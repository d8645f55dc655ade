package com.cydanix.msg.msg_common.bean

import com.daltavia.core.common.bean.BaseBean

/** A suggested opening line. */
class RandomWordsItem(var text: String? = null) : BaseBean()
