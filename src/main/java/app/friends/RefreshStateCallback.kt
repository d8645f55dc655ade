/*
 * Re-runs the helper's exposure pass when the pull-to-refresh header moves from RefreshFinish back
 * to None, but only while refreshEnabled is true.
 */
package app.friends

import refresh.RefreshState
import momentlog.logger

class RefreshStateCallback(
    private val helper: MomentAutoPlayHelper,
) : (RefreshState, RefreshState) -> Unit {

    override fun invoke(
        oldState: RefreshState,
        newState: RefreshState,
    ) {
        // Every state change is logged; only the finish-to-None pair schedules a pass, 100 ms
        // later on the list.
        logger.i(helper.TAG, "setStateCallBack === ")
        // 刷新结束并回到初始状态后，重新处理可见 item 曝光
        if (helper.refreshEnabled && oldState == RefreshState.RefreshFinish && newState == RefreshState.None) {
            helper.recyclerView?.postDelayed({
                helper.handleVisibleItems()
            }, 100)
        }
    }
}
