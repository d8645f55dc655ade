package com.cydanix.core.common.data.keepsake

import com.daltavia.core.common.bean.BaseBean

/** One relation kind offered for binding: 1 cp, 2 闺蜜, 3 铁铁, 4 知己. [selected] marks the chosen one in a list. */
class RelationBean(var selected: Boolean, var relationName: String, var type: Int) : BaseBean()
