/*
 * Probes the running process for signs of Frida instrumentation and Xposed-style hooking
 * frameworks. checkFrida runs nine independent probes in a fixed order and stops at the first
 * probe that returns a nonzero flag value. The probes read the current call stack, a system
 * property, live thread names, several /proc files, filesystem paths and two loopback ports.
 * checkXposed does the same for Xposed, LSPosed and related frameworks, but returns only a
 * boolean. Every probe swallows its own errors and reports nothing found, so a failed read never
 * counts as a detection; findings go through log, and both paths share one lazily created
 * system-property reader.
 */
package valbevia

import de.robv.android.xposed.XposedBridge
import app.httpdns.DnsManager
import game.logging.Logger
import app.sysprop.ReflectSystemProperties
import app.sysprop.SystemProperties
import java.io.File
import java.net.InetSocketAddress
import java.net.Socket

internal object DeviceEnvironmentHookDetector {

    /**
     * The initializer catches a construction failure and yields null, so the lazy keeps null and
     * later reads of systemProperties get null without another construction attempt.
     */
    private val systemPropsLazy = lazy {
        try {
            ReflectSystemProperties()
        } catch (e: Throwable) {
            logger?.logError(TAG, e, "systemProperties init failed", false)
            null
        }
    }

    /**
     * Callers must handle null; the property and Xposed checks then give their not-found result.
     */
    val systemProperties: SystemProperties?
        get() = systemPropsLazy.value

    // Runs the checks in order and returns the flags of the first one that detects Frida
    @JvmStatic
    fun checkFrida(): Pair<Boolean, Int> {
        // Because only the first nonzero result is returned, the order decides which flag value is
        // reported when several probes would fire; a Frida thread plus an open port 27042 yields
        // 32 from the thread probe, not 32 combined with 4.
        try {
            // Stack Trace
            val checkStackTrace = checkFridaStackTrace()
            if (checkStackTrace != 0) {
                log("checkFrida :: detected at stackTrace, flags=$checkStackTrace")
                return true to checkStackTrace
            }

            // System Props
            val checkSystemProps = checkFridaSystemProps()
            if (checkSystemProps != 0) {
                log("checkFrida :: detected at systemProps, flags=$checkSystemProps")
                return true to checkSystemProps
            }

            // 检查线程 (Threads)
            val checkThreads = checkFridaThreads()
            if (checkThreads != 0) {
                log("checkFrida :: detected at threads, flags=$checkThreads")
                return true to checkThreads
            }

            // 检查内存映射 (Maps)
            val checkMaps = checkFridaMaps()
            if (checkMaps != 0) {
                log("checkFrida :: detected at maps, flags=$checkMaps")
                return true to checkMaps
            }

            // 检查 Unix Sockets
            val checkSockets = checkFridaSockets()
            if (checkSockets != 0) {
                log("checkFrida :: detected at sockets, flags=$checkSockets")
                return true to checkSockets
            }

            // 检查 frida 相关文件
            val checkFiles = checkFridaFiles()
            if (checkFiles != 0) {
                log("checkFrida :: detected at files, flags=$checkFiles")
                return true to checkFiles
            }

            // 检查文件描述符 (FD)
            val checkFd = checkFridaFd()
            if (checkFd != 0) {
                log("checkFrida :: detected at fd, flags=$checkFd")
                return true to checkFd
            }

            // 检查任务状态 (Task Status)
            val checkTaskStatus = checkFridaTaskStatus()
            if (checkTaskStatus != 0) {
                log("checkFrida :: detected at taskStatus, flags=$checkTaskStatus")
                return true to checkTaskStatus
            }

            // 检查特定端口
            val checkPorts = checkFridaPorts()
            if (checkPorts != 0) {
                log("checkFrida :: detected at ports, flags=$checkPorts")
                return true to checkPorts
            }

            // Reached when every probe returns 0; the final return below is reached only after the
            // catch.
            return false to 0
        } catch (e: Throwable) {
            logger?.logError(TAG, e, "checkFrida failed", false)
        }
        return false to 0
    }

    /**
     * Reports only whether checkFrida found anything; each access reruns all probes, including up
     * to two socket connection attempts.
     */
    @JvmStatic
    val isFridaDetected: Boolean
        get() = try {
            checkFrida().first
        } catch (e: Throwable) {
            logger?.logError(TAG, e, "isFridaDetected failed", false)
            false
        }

    @JvmStatic
    val isXposedDetected: Boolean
        get() = try {
            checkXposed()
        } catch (e: Throwable) {
            logger?.logError(TAG, e, "isXposedDetected failed", false)
            false
        }

    /**
     * Builds a stack trace at the call site and scans each frame's class name without regard to
     * case; "re.frida" and "com.frida" both contain "frida", so the first keyword decides every
     * match. A hit returns 256.
     */
    fun checkFridaStackTrace(): Int {
        try {
            val stackTrace = Throwable().stackTrace
            val keywords = listOf("frida", "re.frida", "com.frida")
            for (element in stackTrace) {
                val className = element.className
                for (keyword in keywords) {
                    if (className.contains(keyword, ignoreCase = true)) {
                        log("checkFridaStackTrace :: found '$keyword' in stack = $className")
                        return 8 shl 5
                    }
                }
            }
        } catch (e: Throwable) {
            // 捕获异常，避免影响调用者
        }
        return 0
    }

    fun checkFridaSystemProps(): Int {
        try {
            // Without an application context there is no package name to build the property key
            // from, so the probe reports nothing.
            val context = DnsManager.context ?: return 0
            val sp = systemProperties ?: return 0

            // 检查调试属性
            if (sp.getString("wrap.${context.packageName}", "").contains("frida", ignoreCase = true)) {
                log("checkFridaSystemProps :: found frida in wrap prop")
                return 4 shl 5
            }
        } catch (e: Throwable) {
            // 忽略错误
        }
        return 0
    }

    fun checkFridaThreads(): Int {
        val suspiciousThreads = listOf("gum-js-loop", "frida", "pool-frida", "linjector")
        try {
            // Snapshots every live thread in the process; a name containing any listed fragment,
            // in any case, returns 32.
            Thread.getAllStackTraces().keys.forEach { thread ->
                suspiciousThreads.forEach { suspiciousName ->
                    if (thread.name.contains(suspiciousName, ignoreCase = true)) {
                        log("checkFridaThreads :: found thread '${thread.name}'")
                        return 1 shl 5
                    }
                }
            }
        } catch (_: Throwable) {
        }
        return 0
    }

    fun checkFridaMaps(): Int {
        var flags = 0
        try {
            // Reads the whole memory map as one string. Unlike the other probes, flags accumulate:
            // "frida" (which also covers "frida-agent" and "frida-gadget") and "linjector" set bit
            // 1, and "gum-js-loop" sets bit 2, so a map holding both frida and gum-js-loop returns
            // 3.
            val maps = File("/proc/self/maps").readText()
            listOf(
                "frida" to 1,
                "frida-agent" to 1,
                "frida-gadget" to 1,
                "gum-js-loop" to 2,
                "linjector" to 1
            ).forEach { (keyword, flag) ->
                if (maps.contains(keyword, ignoreCase = true)) {
                    flags = flags or flag
                    log("checkFridaMaps :: found '$keyword' in maps")
                }
            }
        } catch (_: Throwable) {
        }
        return flags
    }

    fun checkFridaSockets(): Int {
        try {
            // Lists Unix domain sockets; a socket path mentioning frida or linjector returns 64.
            val sockets = File("/proc/net/unix").readText()
            if (sockets.contains("frida", ignoreCase = true) || sockets.contains(
                    "linjector",
                    ignoreCase = true
                )
            ) {
                log("checkFridaSockets :: found frida socket")
                return 1 shl 6
            }
        } catch (_: Throwable) {
        }
        return 0
    }

    fun checkFridaFiles(): Int {
        // Each path is tested on its own, so an error on one path moves on to the next; the first
        // existing path returns 16.
        listOf(
            "/data/local/tmp/frida-server",
            "/data/local/tmp/frida-server-arm",
            "/data/local/tmp/frida-server-arm64",
            "/data/local/tmp/re.frida.server",
            "/data/local/tmp/frida",
            "/sdcard/frida-server",
            "/system/bin/frida-server",
            "/system/xbin/frida-server"
        ).forEach { path ->
            try {
                if (File(path).exists()) {
                    log("checkFridaFiles :: found $path")
                    return 1 shl 4
                }
            } catch (_: Throwable) {
            }
        }
        return 0
    }

    fun checkFridaFd(): Int {
        try {
            val fdDir = File("/proc/self/fd")
            // Each entry under /proc/self/fd is a symlink to an open file, and canonicalPath
            // resolves it so the target's path can be matched. listFiles returns null if the
            // directory can't be read, and the probe then returns 0. A hit returns 16, the same
            // value as the file probe.
            fdDir.listFiles()?.forEach { fd ->
                try {
                    val link = fd.canonicalPath
                    if (link.contains("frida", ignoreCase = true) || link.contains(
                            "linjector",
                            ignoreCase = true
                        )
                    ) {
                        log("checkFridaFd :: found frida fd: $link")
                        return 1 shl 4
                    }
                } catch (_: Throwable) {
                }
            }
        } catch (_: Throwable) {
        }
        return 0
    }

    fun checkFridaTaskStatus(): Int {
        try {
            val taskDir = File("/proc/self/task")
            if (taskDir.exists() && taskDir.isDirectory) {
                taskDir.listFiles()?.forEach { taskId ->
                    try {
                        // A per-thread status file includes the thread's name, so this catches
                        // Frida threads through /proc rather than through the Java thread list; a
                        // hit returns 32, like the thread probe.
                        val statusFile = File(taskId, "status")
                        val status = statusFile.readText()
                        if (status.contains("frida", ignoreCase = true) || status.contains(
                                "gum-js",
                                ignoreCase = true
                            )
                        ) {
                            log("checkFridaTaskStatus :: found frida in task ${taskId.name}")
                            return 1 shl 5
                        }
                    } catch (_: Throwable) {
                    }
                }
            }
        } catch (_: Throwable) {
        }
        return 0
    }

    fun checkFridaPorts(): Int {
        var flags = 0
        // Tries a TCP connection to each port on the loopback address with a 100 ms timeout, and a
        // completed connection means something is listening. Port 27042 sets 4 and 27043 sets 8,
        // so both open gives 12. A refused or timed-out connection throws and leaves that port's
        // bit clear.
        mapOf(27042 to (1 shl 2), 27043 to (1 shl 3)).forEach { (port, flag) ->
            try {
                // use closes the socket whether or not connect succeeds.
                Socket().use { socket ->
                    socket.connect(InetSocketAddress("127.0.0.1", port), 100)
                }
                flags = flags or flag
                log("checkFridaPorts :: port $port is open")
            } catch (_: Throwable) {
            }
        }
        return flags
    }

    fun checkXposed(): Boolean {
        try {
            try {
                // Reading the field forces XposedBridge to load. Only ClassNotFoundException or
                // NoClassDefFoundError moves on to the next check; any other Throwable goes to the
                // outer catch, which returns false without running the remaining checks.
                @Suppress("UNUSED_VARIABLE")
                val bootClassLoader = XposedBridge.BOOTCLASSLOADER
                log("checkXposed :: Xposed found")
                return true
            } catch (_: ClassNotFoundException) {
            } catch (_: NoClassDefFoundError) {
            }

            try {
                // Looking up the class only checks whether it can be loaded; the returned class
                // itself is never used.
                val lsposedBridge = Class.forName("io.github.lsposed.lspd.core.Main")
                log("checkXposed :: LSPosed found")
                return true
            } catch (_: ClassNotFoundException) {
            }

            // 检查堆栈中是否包含 Xposed 相关信息
            try {
                // This match is case-sensitive, unlike the Frida stack check; any frame whose
                // class name contains one of these package prefixes counts.
                val stackTrace = Throwable().stackTrace
                val xposedIndicators = listOf(
                    "de.robv.android.xposed",
                    "io.github.lsposed",
                    "org.lsposed",
                    "me.weishu.exposed",
                    "me.weishu.exp",
                    "top.canyie.dreamland",
                    "com.elderdrivers.riru",
                    "org.meowcat.edxposed"
                )
                for (element in stackTrace) {
                    val className = element.className
                    if (xposedIndicators.any { className.contains(it) }) {
                        log("checkXposed :: hook found in stack trace = $className")
                        return true
                    }
                }
            } catch (_: Throwable) {
            }

            // 检查系统属性
            val xposedProp = systemProperties?.getBoolean("ro.xposed.installed", false) ?: false
            // A missing reader and an unset property both count as false here.
            if (xposedProp) {
                log("checkXposed :: ro.xposed.installed = true")
                return true
            }
        } catch (e: Throwable) {
            logger?.logError(TAG, e, "checkXposed failed", false)
        }
        return false
    }

    /**
     * Sends the message to the logger and to the configured log hook when each is set; any error
     * from either is dropped so logging never disturbs a probe.
     */
    fun log(msg: String) {
        try {
            logger?.i(TAG, msg)
            DnsManager.config.logHook?.invoke(TAG, msg)
        } catch (_: Throwable) {
        }
    }

    private const val TAG = "DeviceEnvironmentHookDetector"

    @JvmStatic
    val logger: Logger? = null

}
