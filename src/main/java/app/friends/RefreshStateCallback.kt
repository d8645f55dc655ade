package app.friends

import momentlog.logger
import cvwzvzfkfd.aacurnyljqslusg_2

class RefreshStateCallback(
    private val helper: MomentAutoPlayHelper,
) : (aacurnyljqslusg_2, aacurnyljqslusg_2) -> Unit {

    override fun invoke(
        oldState: aacurnyljqslusg_2,
        newState: aacurnyljqslusg_2,
    ) {
        // Only the change from RefreshFinish to None reruns the expose pass, 100 ms later; other
        // state changes only log.
        logger.i(helper.TAG, "setStateCallBack === ")
        // 刷新结束并回到初始状态后，重新处理可见 item 曝光
        if (oldState == aacurnyljqslusg_2.RefreshFinish && newState == aacurnyljqslusg_2.None) {
            helper.recyclerView?.postDelayed({
                helper.handleVisibleItems()
            }, 100)
        }
    }
}
