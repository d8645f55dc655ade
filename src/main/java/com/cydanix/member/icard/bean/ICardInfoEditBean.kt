package com.cydanix.member.icard.bean

import com.daltavia.core.common.bean.BaseBean

/** Body of /members/v1/interest_card/edit: the card's tag and the values picked. */
class ICardInfoEditBean(
    var tag_id: Int?,
    var fixed_area: String?,
    var fixed_grading: List<String>?,
) : BaseBean()

/** One uploaded picture of /members/v1/normal/upload_image. */
class ICardImageUploadResult : BaseBean() {
    var id: Int = 0
    var url: String? = null
}
