/*
 * Gives the tags package one logger, read from TagsLogger on each access.
 */
package com.cydanix.feature.member.tags

import game.logging.Logger

val logger: Logger get() = TagsLogger.logger
