/*
 * Gives the JihuiSdk singleton the app context, but only on the Huawei channel.
 */
package daol

import app.env.ChannelUtil
import sdk.JihuiSdk

object ConditionalInit {
    fun init() {
        if (!ChannelUtil.isHuawei()) {
            return
        }
        JihuiSdk.getInstance().setContext(CydaNixApplication.getAppContext())
    }
}
