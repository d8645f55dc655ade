package com.fennevik.bean

import com.daltavia.core.common.bean.BaseBean

/** One quick-pick singer of the order-song page. */
class KtvSingerInfo : BaseBean() {
    var singer_name: String? = null
}
