/*
 * Holds the avatar URL and nickname that fill both the member and target sides of a marquee entry.
 */
package com.cydanix.feature.echo.echo_api.bean

import com.daltavia.core.common.bean.BaseBean

class RelationMarqueeMemberBean : BaseBean() {
    var avatar_url: String? = null
    var nickname: String? = null
}
