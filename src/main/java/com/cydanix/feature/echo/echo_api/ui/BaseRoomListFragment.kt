package com.cydanix.feature.echo.echo_api.ui

import com.cydanix.feature.echo.echo_api.bean.RoomTabItem
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.UiKitRefreshLayout

/** A room list page inside the home tabs: its holder refreshes it, pages it and hands it the tab list. */
abstract class BaseRoomListFragment : BaseFragment() {
    abstract fun refreshData()
    abstract fun loadMoreData()
    abstract fun setRefreshView(layout: UiKitRefreshLayout?)
    abstract fun setGlobalTabData(list: List<RoomTabItem>?)
}
