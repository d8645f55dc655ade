/*
 * Wraps a nullable, mutable list of LobbyGameItem entries.
 */
package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

class LobbyGamesCfg : BaseBean() {

    var games: MutableList<LobbyGameItem>? = null
}
