/*
 * A bus event carrying a TopBossLingBean, which may be null.
 */
package events

import app.eventbus.BusEvent
import com.cydanix.msg.msg_common.bean.TopBossLingBean

class TopBossLingEvent(val boss: TopBossLingBean?) : BusEvent()
