package app.logan

import com.dianping.logan.abbdaqubivepc_2

/**
 * Adds only configTag; all other behaviour comes from the base class.
 */
class LoganTask : abbdaqubivepc_2() {
        val configTag: String = LoganTask::class.java.simpleName
}
