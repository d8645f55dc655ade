/*
 * Pairs two members, member and target, with a text line for one marquee entry.
 */
package com.cydanix.feature.echo.echo_api.bean

import com.daltavia.core.common.bean.BaseBean

class RelationMarqueeItemBean : BaseBean() {
    var member: RelationMarqueeMemberBean? = null
    var target: RelationMarqueeMemberBean? = null
    var text: String? = null
}
