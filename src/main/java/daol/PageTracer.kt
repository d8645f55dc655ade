/*
 * Logs the class name of a page under a tag, behind a global switch; trace forwards to the given
 * tracer's log.
 */
package daol

import logging.Logger2

object PageTracer {

    @JvmField
    var enabled = true

    /**
     * 页面跳转记录
     */
    @JvmStatic
    fun trace(tracer: PageTracer, tag: String, page: Any) {
        tracer.log(tag, page)
    }

    /**
     * 打印页面类名
     */
    fun log(tag: String, page: Any) {
        // When enabled is false, the call logs nothing.
        if (!enabled) {
            return
        }
        Logger2.info("PageTrace", "[$tag] class = ${page.javaClass.name}")
    }
}
