package app.model

import app.eventbus.BusEvent
import com.cydanix.core.common.data.bosom.BosomFriendBean
import java.util.ArrayList

/**
 * 挚友列表事件
 */
class BosomFriendListEvent(
    var list: ArrayList<BosomFriendBean>?,
) : BusEvent()
