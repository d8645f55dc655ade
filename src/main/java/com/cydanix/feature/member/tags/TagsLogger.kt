package com.cydanix.feature.member.tags

import logging.Logger
import logging.LoggerFactory

/**
 * 用户标签 [Logger] 辅助对象
 */
object TagsLogger {
    /**
     * One shared logger, so all tag logs carry the same name.
     */
    val logger: Logger = LoggerFactory.getLogger("feature:member:tags")
}
