/*
 * Holds a room id with slogan, title slogan and bulletin board text, all nullable.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

class PublicLiveEditTopicBody : BaseBean() {
    var room_id: Int? = null
    var slogan: String? = null
    var title_slogan: String? = null
    var bulletin_board: String? = null
}
