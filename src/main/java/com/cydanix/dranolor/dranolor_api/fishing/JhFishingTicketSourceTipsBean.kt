/*
 * Holds the list of ticket source tips, and the list itself may be null.
 */
package com.cydanix.dranolor.dranolor_api.fishing

import com.daltavia.core.common.bean.BaseBean
import java.util.ArrayList

class JhFishingTicketSourceTipsBean : BaseBean() {
    var sources: ArrayList<JhFishingTicketSourceTip>? = null
}
