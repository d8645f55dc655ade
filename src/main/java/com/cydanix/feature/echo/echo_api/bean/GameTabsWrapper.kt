/*
 * Wraps a list of TopEnterBean entries, which stays null until assigned.
 */
package com.cydanix.feature.echo.echo_api.bean

import com.daltavia.core.common.bean.BaseBean

class GameTabsWrapper : BaseBean() {
    var game_entry_list: List<TopEnterBean>? = null
}
