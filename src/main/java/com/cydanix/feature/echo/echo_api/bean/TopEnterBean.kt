package com.cydanix.feature.echo.echo_api.bean

import com.daltavia.core.common.bean.BaseBean

/** A game entry at the top of the play-together page. */
class TopEnterBean : BaseBean() {
    var icon: String? = null
}
