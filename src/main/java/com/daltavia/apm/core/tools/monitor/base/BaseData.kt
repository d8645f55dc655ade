package com.daltavia.apm.core.tools.monitor.base

/** One record a monitor job hands to MonitorManager. */
open class BaseData
