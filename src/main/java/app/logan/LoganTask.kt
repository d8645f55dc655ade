/*
 * Subclasses Logan's SendLogRunnable and adds only a tag holding the class name.
 */
package app.logan

import com.dianping.logan.SendLogRunnable

class LoganTask : SendLogRunnable() {
        val configTag: String = LoganTask::class.java.simpleName
}
