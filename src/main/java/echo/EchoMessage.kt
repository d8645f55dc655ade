/*
 * Defines a bus event that wraps a single IMBean message as customMsg.
 */
package echo

import app.eventbus.BusEvent
import com.cydanix.feature.echo.echo_api.bean.IMBean

class EchoMessage(
        val customMsg: IMBean
): BusEvent()
