package com.daltavia.apm.core.config

import androidx.annotation.Keep
import java.util.concurrent.TimeUnit

/**
 * 数据上传配置
 *
 * @property tokenServerUrl String 获取token的服务地址
 * @property initialDelay Long 初始化延迟，默认3s
 * @property interval Long 上传间隔，默认30秒
 * @property maxIntervalUploadNum Int 每个间隔中最大上传数量
 */
@Keep
class UploaderConfig {

    var tokenServerUrl = ""

    /**
     * The value is milliseconds: 3000 ms is 3 s.
     */
    var initialDelay = 3000L

    /**
     * TimeUnit yields 30 * 1000 = 30000 ms.
     */
    var interval = TimeUnit.SECONDS.toMillis(30)!!

    var maxIntervalUploadNum = 20

}
