package app.domain2

import android.content.Context
import app.auth.HttpClientManager
import logging.Logger2
import okhttp3.Request

/**
 * Keeps one domain in use out of a default and a list of backups. initialize() checks the domain in
 * use (GET of [pingPath] under it) and, when switching is enabled and it fails, moves to the first
 * backup that answers; setDomain() sets it outright.
 */
class DomainManager(private val name: String, private val pingPath: String = "") {
    @Volatile
    private var domain: String = ""
    private var defaultDomain: String = ""
    private var backups: List<String> = emptyList()
    private var enable: Boolean = true
    private var callback: DomainCallback? = null

    fun init(context: Context, enable: Boolean, defaultDomain: String, backups: List<String>, callback: DomainCallback?) {
        this.enable = enable
        this.defaultDomain = defaultDomain
        this.backups = backups
        this.callback = callback
        if (domain.isEmpty()) domain = defaultDomain
    }

    fun getDomain(): String = domain

    fun setDomain(domain: String) {
        this.domain = domain
    }

    fun getBackups(): List<String> = backups

    fun getDefault(): String = defaultDomain

    suspend fun initialize() {
        val current = domain.ifEmpty { defaultDomain }
        if (current.isEmpty() || check(current) == null) return
        if (!enable) return
        for (backup in (listOf(defaultDomain) + backups).distinct()) {
            if (backup.isEmpty() || backup == current) continue
            if (check(backup) == null) {
                domain = backup
                callback?.onDomainChanged(backup)
                return
            }
        }
        callback?.onNoDomainEnable()
    }

    /** Checks the default and every backup and prints each outcome. */
    suspend fun load(printMessage: (String) -> Unit) {
        printMessage("$name: current = $domain")
        for (d in (listOf(defaultDomain) + backups).distinct().filter { it.isNotEmpty() }) {
            val error = check(d)
            printMessage("$name: $d ${error ?: "ok"}")
        }
    }

    /** Null when the domain answers, else why not; every check is reported to the callback. */
    private fun check(domain: String): String? {
        val error = try {
            val url = domain.trimEnd('/') + "/" + pingPath.trimStart('/')
            HttpClientManager.getBasicClient().newCall(Request.Builder().url(url).build()).execute().use {
                if (it.code < 500) null else "HTTP ${it.code}"
            }
        } catch (e: Exception) {
            e.toString()
        }
        Logger2.i(name, "check :: $domain ${error ?: "ok"}")
        callback?.onDomainCheck(domain, error == null, error.orEmpty())
        return error
    }
}
