package app.domain2

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit

/** Reports one domain manager's checks and switches. */
interface DomainCallback {
    fun onDomainCheck(domain: String, success: Boolean, error: String)
    fun onNoDomainEnable() {}
    fun onDomainChanged(newDomain: String)
}

/** A switchable domain whose candidates can be checked again on demand. */
interface DomainProvider {
    suspend fun load(printMessage: (String) -> Unit)
}

/**
 * One switchable domain: the default and its backups, checked in that order; the first that
 * answers becomes the domain. With a [pingPath] a check needs a 2xx answer for that path, without
 * one any HTTP answer of the domain itself. With switching off the default is kept unchecked.
 */
class DomainManager(private val name: String, private val pingPath: String = "") {
    @Volatile
    private var domain = ""
    private var default = ""
    private var backups: List<String> = emptyList()
    private var enable = true
    private var callback: DomainCallback? = null
    private val client by lazy { OkHttpClient.Builder().callTimeout(10, TimeUnit.SECONDS).build() }

    fun init(context: Context, enable: Boolean, defaultDomain: String, backups: List<String>, callback: DomainCallback?) {
        this.enable = enable
        this.default = defaultDomain
        this.backups = backups
        this.callback = callback
        domain = defaultDomain
    }

    fun getDomain(): String = domain

    fun setDomain(domain: String) {
        this.domain = domain
    }

    fun getDefault(): String = default

    fun getBackups(): List<String> = backups

    private fun candidates() = (listOf(default) + backups).filter { it.isNotBlank() }.distinct()

    /** Takes the first candidate that answers; reports onNoDomainEnable when none does. */
    suspend fun initialize() {
        if (!enable) return
        for (candidate in candidates()) {
            val error = check(candidate)
            callback?.onDomainCheck(candidate, error == null, error ?: "")
            if (error == null) {
                if (candidate != domain) {
                    domain = candidate
                    callback?.onDomainChanged(candidate)
                }
                return
            }
        }
        callback?.onNoDomainEnable()
    }

    /** Checks every candidate and prints one line for each. */
    suspend fun load(printMessage: (String) -> Unit) {
        printMessage("$name: current = $domain")
        for (candidate in candidates()) {
            printMessage("$name: $candidate -> ${check(candidate) ?: "ok"}")
        }
    }

    /** Null when [candidate] answers, else the reason it doesn't. */
    private suspend fun check(candidate: String): String? = withContext(Dispatchers.IO) {
        val url = if (pingPath.isEmpty()) candidate else candidate.trimEnd('/') + "/" + pingPath
        try {
            client.newCall(Request.Builder().url(url).build()).execute().use {
                if (pingPath.isEmpty() || it.isSuccessful) null else "HTTP ${it.code}"
            }
        } catch (e: Exception) {
            e.message ?: e.javaClass.simpleName
        }
    }
}
