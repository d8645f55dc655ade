/*
 * Declares a bus event pairing a member with a nullable acceleration flag.
 */
package app.peldetia

import app.eventbus.BusEvent
import com.cydanix.core.common.data.live.DranoLorMember

class MemberAccelerateEvent(
    val member: DranoLorMember?, val accelerate: Boolean?
) : BusEvent()
