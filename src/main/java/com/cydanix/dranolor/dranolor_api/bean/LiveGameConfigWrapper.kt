/*
 * Wraps one nullable LiveGameConfig in live_game_config, which stays null until assigned.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.cydanix.feature.config.bean.LiveGameConfig
import com.daltavia.core.common.bean.BaseBean

class LiveGameConfigWrapper : BaseBean() {
    var live_game_config: LiveGameConfig? = null
}
