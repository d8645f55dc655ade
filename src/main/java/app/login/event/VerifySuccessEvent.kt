/*
 * Bus event carrying a successful background pre-login result to subscribers.
 */
package app.login.event

import app.eventbus.BusEvent
import cn.com.elradex.login.talnoro.bean.JVerifyResultBean

class VerifySuccessEvent(val result: JVerifyResultBean) : BusEvent()
