/*
 * Contract for a logging backend: open, flush and close lifecycle, four level methods, and an
 * upload.
 */
package logging.xlog

import app.service.ModuleService

interface Logger : ModuleService {

        fun open()
        fun flush(sync: Boolean)
        fun close()

        fun d(tag: String?, msg: String?)
        fun e(tag: String?, msg: String?)
        fun i(tag: String?, msg: String?)
        fun w(tag: String?, msg: String?)

        fun upload()

}
