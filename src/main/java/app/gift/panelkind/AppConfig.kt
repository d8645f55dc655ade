/*
 * Reads the channel config's tie value once, when AppConfig is first accessed.
 */
package app.gift.panelkind

import app.config2.ChannelConfig

object AppConfig {

    val flavor = ChannelConfig.getInstance().tie
}
