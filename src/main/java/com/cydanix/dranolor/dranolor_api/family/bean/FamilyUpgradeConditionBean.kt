/*
 * Gathers upgrade data: a benefit, six EventProcessBean progress entries, level info, two nullable
 * flags, a room and a default cost type.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.daltavia.core.common.bean.BaseBean

class FamilyUpgradeConditionBean : BaseBean() {

    var benefit: BenefitBean? = null
    var anchors: EventProcessBean? = null
    var family_hosts: EventProcessBean? = null
    var family_members: EventProcessBean? = null
    var active_cps: EventProcessBean? = null
    var week_flows: EventProcessBean? = null
    var cost_coin: EventProcessBean? = null
    var level_info: FamilyLevelInfo? = null
    /**
     * Nullable, so null is a third state apart from true and false.
     */
    var is_can_upgrade: Boolean? = null
    var is_can_click: Boolean? = null
    var room: DranoLorRoom? = null
    var default_cost_type: Int = 0
}
