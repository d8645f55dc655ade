/*
 * Holds the quick-pick singer list returned in the response data.
 */
package com.fennevik.bean

import com.daltavia.core.common.bean.BaseBean

/** data of /live/v1/ktv/quick_singer_list. */
class KtvSingersWrapper : BaseBean() {
    var list: List<KtvSingerInfo>? = null
}
