package com.daltavia.business.moment.publish.ui.publish.bean

import com.daltavia.core.common.bean.BaseBean

/** A text colour the mood publisher offers ("#rrggbb"); [isSelected] marks the chosen one. */
class ChoiceColorsBean : BaseBean() {
    var colorStr: String? = null
    var isSelected: Boolean = false
}
