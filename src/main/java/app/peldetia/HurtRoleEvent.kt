/*
 * Declares a bus event carrying member damage info, which may be null.
 */
package app.peldetia

import app.eventbus.BusEvent
import com.cydanix.dranolor.dranolor_api.bean.peldetia.MemberDamageInfo

class HurtRoleEvent(val hurtRole: MemberDamageInfo?) : BusEvent()
