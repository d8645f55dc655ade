package com.daltavia.core.common.repo

import com.daltavia.core.common.bean.BaseBean

/**
 * Report of a big recommendation popup: where it showed (scene), what the user did (operation:
 * 2 shown, 3/4 clicked, 6 closed) and the recommended item (recom_id).
 */
class BigRecomBody : BaseBean() {
    var scene: Int = 0
    var operation: Int = 0
    var recom_id: Int? = null
}
