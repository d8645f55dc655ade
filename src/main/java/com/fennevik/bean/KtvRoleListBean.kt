/*
 * Holds the participant list returned by the KTV participant endpoint.
 */
package com.fennevik.bean

import com.daltavia.core.common.bean.BaseBean

/** data of /live/v1/ktv/participant_list. */
class KtvRoleListBean : BaseBean() {
    var list: List<RoleBean>? = null
}
