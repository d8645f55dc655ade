/*
 * Database collector settings: a minimum duration in ms plus database and table name sets.
 */
package com.daltavia.apm.core.config

import androidx.annotation.Keep

@Keep
class DbConfig : BaseConfig() {

    /**
     * Db监控的最小耗时(默认20ms)
     */
    var minTime = 20L;

    /**
     * 排除或包含某个数据库
     */
    var databases = HashSet<String>()

    /**
     * 排除或包含某个数据表
     */
    var tables = HashSet<String>()
}
