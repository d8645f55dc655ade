package com.daltavia.apm.core.tools.monitor

import com.daltavia.apm.core.tools.monitor.base.BaseData
import java.util.concurrent.LinkedBlockingDeque

/** Collects the monitor jobs' records for the uploader; the oldest go first once [MAX] are waiting. */
object MonitorManager {
    private const val MAX = 500
    private val pending = LinkedBlockingDeque<BaseData>()

    fun arrangeData(data: BaseData) {
        while (pending.size >= MAX) pending.pollFirst()
        pending.offerLast(data)
    }
}
