package apm

import monitor.Analytics

/** Tags the APM reports carry: each is sent as an extra with every report. */
object ApmTagReporter {
    fun addTag(name: String, value: String?) = Analytics.setExtra(name, value.orEmpty())
}
