package apm

import monitor.Analytics

/** Custom tags sent along with the performance monitor's reports. */
object ApmTagReporter {
    /** Sets tag [name]; a null value is sent as an empty string. */
    fun addTag(name: String, value: String?) {
        Analytics.setExtra(name, value.orEmpty())
    }
}
