package app.log

import loglib.Logger
import loglib.LoggerFactory

//默认log对象
val logger: Logger = LoggerFactory.getLogger("base:ttlog:loglib")
