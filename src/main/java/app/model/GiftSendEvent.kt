/*
 * Bus event wrapping a nullable, reassignable GiftSend payload.
 */
package app.model

import app.eventbus.BusEvent
import com.cydanix.core.common.data.gift.GiftSend

class GiftSendEvent(var data: GiftSend?) : BusEvent()
