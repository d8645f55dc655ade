/*
 * Single shared logger for the tags feature, under one fixed name.
 */
package com.cydanix.feature.member.tags

import game.logging.Logger
import game.logging.LoggerFactory

/**
 * 用户标签 [Logger] 辅助对象
 */
object TagsLogger {
    val logger: Logger = LoggerFactory.getLogger("feature:member:tags")
}
