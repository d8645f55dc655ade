/*
 * Groups the collection-wide timings (cache duration, initial upload delay) with one settings
 * object per collector. Each CollectConfig builds its own default instances, and the builder-style
 * methods run a receiver lambda against the existing instance. A DSL block therefore only changes
 * the fields it sets, while the rest keep their defaults. Assigning a property replaces the whole
 * nested object instead.
 */
package com.daltavia.apm.core.config

import androidx.annotation.Keep
import java.util.concurrent.TimeUnit

/**
 * 采集器配置
 *
 * <p>采集器所包含采集项配置</p>
 *
 * @property fpsConfig FpsConfig
 * @property blockConfig BlockConfig
 * @property okHttpConfig OkHttpConfig
 * @property startupConfig StartupConfig
 * @property batteryConfig BatteryConfig
 * @property renderConfig RenderConfig
 * @property inflateConfig InflateConfig
 * @property functionConfig FunctionConfig
 * @property actionConfig ActionConfig
 * @property dbConfig DbConfig
 * @property eventConfig EventConfig
 */

@Keep
class CollectConfig {

    /**
     * 缓存的数据时长(默认2天)
     */
    var cachedDuration = TimeUnit.DAYS.toMillis(2)

    /**
     * 初始上传延迟
     */
    var initialUploadDelay = TimeUnit.SECONDS.toMillis(5)

    /**
     * Property initializers run per CollectConfig, so separate CollectConfig objects start with
     * separate nested config instances.
     */
    var fpsConfig = FpsConfig()

    var blockConfig = BlockConfig()

    var okHttpConfig = OkHttpConfig()

    var startupConfig = StartupConfig()

    var batteryConfig = BatteryConfig()

    var renderConfig = RenderConfig()

    var inflateConfig = InflateConfig()

    var functionConfig = FunctionConfig()

    var actionConfig = ActionConfig()

    var dbConfig = DbConfig()

    var eventConfig = EventConfig()

    /**
     * Each nested value is rendered by its own toString; for the BaseConfig subclasses that is
     * Gson JSON.
     */
    override fun toString(): String = """
            |   initialUploadDelay  : $initialUploadDelay
            |   fps                 : $fpsConfig
            |   block               : $blockConfig
            |   okHttp              : $okHttpConfig
            |   startup             : $startupConfig
            |   battery             : $batteryConfig
            |   render              : $renderConfig
            |   inflate             : $inflateConfig
            |   function            : $functionConfig
            |   action              : $actionConfig
            |   event               : $eventConfig
        """.trimIndent()

    /**
     * Mutates the current FpsConfig rather than creating one, so calling this twice accumulates
     * the changes from both blocks.
     */
    fun fpsConfig(init: FpsConfig.() -> Unit) {
        fpsConfig.init()
    }

    fun blockConfig(init: BlockConfig.() -> Unit) {
        blockConfig.init()
    }

    fun okHttpConfig(init: OkHttpConfig.() -> Unit) {
        okHttpConfig.init()
    }

    fun startupConfig(init: StartupConfig.() -> Unit) {
        startupConfig.init()
    }

    fun batteryConfig(init: BatteryConfig.() -> Unit) {
        batteryConfig.init()
    }

    fun renderConfig(init: RenderConfig.() -> Unit) {
        renderConfig.init()
    }

    fun inflateConfig(init: InflateConfig.() -> Unit) {
        inflateConfig.init()
    }

    fun functionConfig(init: FunctionConfig.() -> Unit) {
        functionConfig.init()
    }

    fun actionConfig(init: ActionConfig.() -> Unit) {
        actionConfig.init()
    }

    fun dbConfig(init: DbConfig.() -> Unit) {
        dbConfig.init()
    }

    /**
     * Same in-place builder; e.g. eventConfig { } with an empty block leaves every default
     * untouched.
     */
    fun eventConfig(init: EventConfig.() -> Unit) {
        eventConfig.init()
    }
}
