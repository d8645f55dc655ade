/*
 * Wraps the family red packet data in one nullable field.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

class FamilyRedPacketBean : BaseBean() {
    var family_red_packet_data: FamilyRedPacketData? = null
}
