/*
 * Wraps marquee entries in a nullable list, so null and an empty list stay distinct.
 */
package com.cydanix.feature.echo.echo_api.bean

import com.daltavia.core.common.bean.BaseBean

class RelationMarqueeListBean : BaseBean() {
    var list: List<RelationMarqueeItemBean>? = null
}
