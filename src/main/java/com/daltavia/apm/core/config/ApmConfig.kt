package com.daltavia.apm.core.config

import androidx.annotation.Keep

/**
 * 采集器基本配置
 *
 * <p>包含各个属性的描述和默认值</p>
 *
 * @property debug Boolean 是否为Debug模式[true表示Debug,false表示Release,默认false]
 * @property collect CollectConfig 数据收集的配置
 * @property uploader UploaderConfig 数据上传的配置
 * @property monitors Set<String> 指定Monitor的名称
 *
 */
@Keep
class ApmConfig {

    var debug = false

    var enableTestUpload = false

    var enableTraceLog = false

    var codeTag = ""

    var channel = ""

    var userId = ""

    var abi = ""

    var collect = CollectConfig()

    var uploader = UploaderConfig()

    var monitors: Set<String> = emptySet()

    override fun toString(): String =
        "ApmConfig(debug:$debug,codeTag:$codeTag,channel:$channel,userId:$userId,abi: $abi,enableTestUpload:$enableTestUpload)"

    /**
     * Runs the block on the existing collect instance, so repeated calls build on earlier
     * settings. Assigning a new CollectConfig afterwards discards them.
     */
    fun collect(init: CollectConfig.() -> Unit) {
        collect.init()
    }

    /**
     * Same in-place pattern for uploader.
     */
    fun uploader(init: UploaderConfig.() -> Unit) {
        uploader.init()
    }
}
