package com.cydanix.core.common.data.member

import com.daltavia.core.common.bean.BaseBean

/** One mentor/captain benefit: an icon and its text (rich_text, HTML, wins when present). */
class BenefitDescBean : BaseBean() {
    var icon: String? = null
    var title: String? = null
    var desc: String? = null
    var text: String? = null
    var rich_text: String? = null
}
