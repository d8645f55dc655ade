package com.cydanix.member.icard.bean

import com.daltavia.core.common.bean.BaseBean

/** /members/v1/interest_card/get and /edit: the card's kind, what is filled in, and the rows of its form. */
class ICreateAlteNiaBean : BaseBean() {
    var card_type: Int? = null
    var card_info: CardInfo? = null
    var list: List<ICreateAlteNiaListBean>? = null
}

/** One row of the form: its title, whether it must be filled, the value, and the choices a pick is made from. */
class ICreateAlteNiaListBean : BaseBean() {
    var title: String? = null
    var isMust: Boolean? = null
    var dataType: String? = null
    var content: String? = null
    var contentList: List<String>? = null
    var allSelectList: ArrayList<String>? = null
}

/** What the member filled in: the area and grading picked, and the card's pictures. */
class CardInfo : BaseBean() {
    var tag_id: Int? = null
    var fixed_area: String? = null
    var fixed_grading: ArrayList<String>? = null
    var pictures: List<Picture>? = null
}

class Picture : BaseBean() {
    var id: Int = 0
    var url: String? = null
}
