/*
 * Holds the target member, their bosom-friend relation and a progress flag for a live CP
 * blind-time view.
 */
package com.cydanix.dranolor.dranolor_api.view

import com.cydanix.core.common.data.bosom.BosomFriendBean
import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.bean.BaseBean

class PublicLiveCPBlindTimeViewData(
    var targetMember: Member?,
    var relation: BosomFriendBean?,
    var showProgress: Boolean
) : BaseBean()
