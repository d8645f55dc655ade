package com.daltavia.apm.core.config

import androidx.annotation.Keep

/** Frame rate collection. */
@Keep
class FpsConfig : BaseConfig()

/** Main thread blocks, recorded from [minBlockMills] ms. */
@Keep
class BlockConfig : BaseConfig() {
    var minBlockMills = 5000L
}

/** App start, timed from [launchActivity] until [mainActivity] shows (class names). */
@Keep
class StartupConfig : BaseConfig() {
    var launchActivity = ""
    var mainActivity = ""
}

/** Battery use collection. */
@Keep
class BatteryConfig : BaseConfig()

/** Slow functions, recorded from [minBlockMills] ms. */
@Keep
class FunctionConfig : BaseConfig() {
    var minBlockMills = 100L
}

/** User action collection. */
@Keep
class ActionConfig : BaseConfig()

/** Custom event collection. */
@Keep
class EventConfig : BaseConfig()
