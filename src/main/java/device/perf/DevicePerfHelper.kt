/*
 * Works out a device performance tier once and keeps it in preferences so later runs can skip
 * detection. warmUp holds a mutex and tries three sources in order: the in-memory cached value, a
 * valid stored record from loadStored, and a fresh probe. The fresh probe reads total RAM, the GL
 * renderer string from a temporary EGL context, and the SoC model, then classifies them with
 * classifyTier. It writes the result through saveToStore before setting cached. classifyTier sets
 * a tier from RAM and then lowers it by GPU family, matching the uppercased renderer against
 * regexes and substring lists.
 */
package device.perf

import android.app.ActivityManager
import android.content.Context
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.GLES20
import android.os.Build
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject
import prefs.PrefsHolder

object DevicePerfHelper {

    /**
     * Plain holder for one detection result; equality and hashing use all four fields, so two
     * results differ if only the tier differs.
     */
    class DevicePerf(
        val ramMb: Int,
        val gpu: String,
        val soc: String,
        var tier: String,
    ) {
        /**
         * Uses the short keys ramMb, gpu, soc and tier, which differ from the device_perf_*
         * preference keys used by saveToStore.
         */
        fun toJson(): String =
            JSONObject()
                .put("ramMb", ramMb)
                .put("gpu", gpu)
                .put("soc", soc)
                .put("tier", tier)
                .toString()

        override fun equals(other: Any?): Boolean =
            other is DevicePerf &&
                ramMb == other.ramMb && gpu == other.gpu &&
                soc == other.soc && tier == other.tier

        /**
         * Folds fields in with a multiplier of 31, in the same order as equals, so instances that
         * compare equal hash alike.
         */
        override fun hashCode(): Int {
            var h = ramMb
            h = 31 * h + gpu.hashCode()
            h = 31 * h + soc.hashCode()
            h = 31 * h + tier.hashCode()
            return h
        }

        override fun toString(): String =
            "DevicePerf(ramMb=$ramMb, gpu=$gpu, soc=$soc, tier=$tier)"
    }

    /**
     * Volatile so a value written under the mutex in warmUp is seen by threads that read cached
     * without locking; only this object can assign it.
     */
    @Volatile
    var cached: DevicePerf? = null
        private set
    /**
     * Makes concurrent warmUp callers wait their turn, so a caller that arrives after a finished
     * probe takes the cached shortcut instead of probing again.
     */
    private val warmUpMutex = Mutex()

    suspend fun warmUp(context: Context): DevicePerf = warmUpMutex.withLock {
        // Checked inside the lock, so a caller that waited behind a probing caller returns that
        // caller's result.
        cached?.let { return@withLock it }

        val stored = loadStored()
        // A stored record is returned as is, without re-probing the hardware or saving it again.
        if (stored != null) return@withLock stored.also { cached = it }

        val app = context.applicationContext!!
        // Probe failures come back as 0 MB or an empty renderer, which classifyTier treats as
        // unknown: 0 MB and "" yield "mid".
        val ramMb = readRamMb(app)
        val rendererString = queryGlRenderer()
       val socString = readSocModel()
        val tier = classifyTier(ramMb, rendererString)
        val result =
            DevicePerf(ramMb = ramMb, gpu = rendererString, soc = socString, tier = tier)
        // Saved before cached is set, so if saving throws, cached stays null and the next call
        // probes again.
        saveToStore(result)
        cached = result
        return@withLock result
    }

    private fun readRamMb(context: Context): Int =
        runCatching {
            // totalMem is in bytes, so 4,294,967,296 divides to 4096 MB; any exception here yields
            // 0.
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo().also { manager.getMemoryInfo(it) }
            (memoryInfo.totalMem / (1024L * 1024L)).toInt()
        }.getOrDefault(0)

    // Creates a throwaway 1x1 pbuffer GLES2 context just to read GL_RENDERER.
    private fun queryGlRenderer(): String {
        // Every failure path returns an empty string; this early return comes before the try, so
        // terminate is not called for a missing display.
        val display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
        if (display == EGL14.EGL_NO_DISPLAY) return ""
        var context = EGL14.EGL_NO_CONTEXT
        var surface = EGL14.EGL_NO_SURFACE

        try {
            // The EGL version outputs are written into scratch arrays and ignored.
            if (!EGL14.eglInitialize(display, IntArray(2), 0, IntArray(2), 0)) return ""

            val configAttributes = intArrayOf(
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT,
                EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8,
                EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_NONE,
            )
            val configs = arrayOfNulls<EGLConfig>(1)
            val numConfigs = IntArray(1)
            // Requests at most one config that supports GLES2, pbuffers and 8-bit RGB.
            if (!EGL14.eglChooseConfig(display, configAttributes, 0, configs, 0, 1, numConfigs, 0)) return ""

            // The array slot stays null when no config matched, so firstOrNull yields null and the
            // method returns "".
            val config = configs.firstOrNull() ?: return ""

            val contextAttributes =
                intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE)
            context = EGL14.eglCreateContext(
                display,
                config,
                EGL14.EGL_NO_CONTEXT,
                contextAttributes,
                0,
            )
            if (context == EGL14.EGL_NO_CONTEXT) return ""

            val attributesBuilder =
                intArrayOf(EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE)
            surface = EGL14.eglCreatePbufferSurface(display, config, attributesBuilder, 0)
            if (surface == EGL14.EGL_NO_SURFACE) return ""

            // glGetString reads from the current context, so binding is needed before the query.
            if (!EGL14.eglMakeCurrent(display, surface, surface, context)) return ""

            return GLES20.glGetString(GLES20.GL_RENDERER).orEmpty()
        } catch (e: Throwable) {
            return ""
        } finally {
            // Runs after every return inside the try, including the early ones: it unbinds first,
            // destroys only the handles that were created, then terminates the display.
            EGL14.eglMakeCurrent(
                display,
                EGL14.EGL_NO_SURFACE,
                EGL14.EGL_NO_SURFACE,
                EGL14.EGL_NO_CONTEXT,
            )
            if (surface != EGL14.EGL_NO_SURFACE) EGL14.eglDestroySurface(display, surface)
            if (context != EGL14.EGL_NO_CONTEXT) EGL14.eglDestroyContext(display, context)
            EGL14.eglTerminate(display)
        }
    }

    private fun readSocModel(): String {
        // Build.SOC_MODEL exists only from Android 12 (S); a null or blank value falls through to
        // the property chain below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
           Build.SOC_MODEL?.takeIf { it.isNotBlank() }?.let { return it }
        }
        // Falls back to ro.soc.model, then ro.board.platform, then Build.HARDWARE, taking the
        // first that is not blank.
        var soc = getSystemProperty("ro.soc.model")
        if (soc.isBlank()) soc = getSystemProperty("ro.board.platform")
        if (soc.isBlank()) soc = Build.HARDWARE.orEmpty()
        return soc
    }

    private fun getSystemProperty(key: String): String =
        runCatching {
            // Reflection on a hidden class; any failure, including a missing method, becomes "".
            val systemProperties = Class.forName("android.os.SystemProperties")
            val get = systemProperties.getMethod("get", String::class.java)
            (get.invoke(null, key) as? String).orEmpty()
        }.getOrDefault("")

    /**
     * Expects input already uppercased by classifyTier; the word boundaries mean "MALI-G510"
     * misses G51, and "ADRENO (TM) 506" matches the 3xx–5xx pattern while "640" does not.
     */
    private fun isLowEndGpu(gpu: String): Boolean {
        val maliT8xx = Regex("MALI-G(31|51)\\b").containsMatchIn(gpu)
        val maliTlow = Regex("MALI-T[78]\\d{2}\\b").containsMatchIn(gpu)
        val powerVrLow = listOf("POWERVR GE8100", "POWERVR GE8300", "POWERVR GE8320", "POWERVR GE9210")
            .any { gpu.contains(it) }
        val adreno = Regex("ADRENO.*\\b[345]\\d{2}\\b").containsMatchIn(gpu)
        return maliT8xx || maliTlow || powerVrLow || adreno
    }

    /**
     * Matches only Mali G52, G57, G71, G72 and Adreno 610, 612, 616, 618; classifyTier tests the
     * low list first, so a string matching both lists counts as low.
     */
    private fun isMidEndGpu(gpu: String): Boolean {
        val maliG5x =
            Regex("MALI-G(52|57|71|72)\\b").containsMatchIn(gpu)
        val adreno6xx =
            Regex("ADRENO.*\\b(610|612|616|618)\\b").containsMatchIn(gpu)
        return maliG5x || adreno6xx
    }

    // Tier from RAM, then capped by the GPU class: low-end GPUs force "low", mid-range GPUs cap at "mid".
    fun classifyTier(ramMb: Int, gpu: String): String {
        val ramTier = when {
            // A RAM value of 0 or below means RAM is unknown and maps to "mid"; 3072 MB maps to
            // "low", 3073 to "mid", 5120 to "mid" and 5121 to "high".
            ramMb <= 0 -> "mid"
            ramMb <= 3072 -> "low"
            ramMb <= 5120 -> "mid"
            else -> "high"
        }
        // An unknown GPU caps the tier at mid: 8192 MB gives "mid" and 2048 MB stays "low".
        if (gpu.isBlank()) return minTier(ramTier, "mid")

        val normalizedGpu = gpu.uppercase()
        return when {
            // A low-end GPU overrides RAM entirely, so 8192 MB with "Adreno (TM) 506" is "low".
            // With 6144 MB and "Mali-G57 MC2", the high RAM tier is capped to "mid".
            isLowEndGpu(normalizedGpu) -> "low"
            isMidEndGpu(normalizedGpu) -> minTier(ramTier, "mid")
            else -> ramTier
        }
    }

    /**
     * Returns the lower of the two tiers; getValue throws for any name outside low, mid and high.
     */
    private fun minTier(first: String, second: String): String {
        val numeric = mapOf("low" to 0, "mid" to 1, "high" to 2)
        return if (numeric.getValue(first) > numeric.getValue(second)) second else first
    }

    // Stored values are only used when written with store version 1 and a known tier.
    private fun loadStored(): DevicePerf? {
        val prefs = PrefsHolder.getInstance()
        // A missing version reads as 0, so a first run falls through to probing.
        if (prefs.getInt("device_perf_version", 0) != 1) return null
        val tier = prefs.getString("device_perf_tier").orEmpty()
        if (tier !in setOf("low", "mid", "high")) return null
        // Missing RAM, GPU or SoC keys load as 0 or "", because only the version and tier are
        // checked.
        return DevicePerf(
            ramMb = prefs.getInt("device_perf_ram_mb", 0),
            gpu = prefs.getString("device_perf_gpu").orEmpty(),
            soc = prefs.getString("device_perf_soc").orEmpty(),
            tier = tier,
        )
    }

    /**
     * Writes the version key after the four data keys; loadStored checks only the version and the
     * tier before trusting the record.
     */
    private fun saveToStore(perf: DevicePerf) {
        with(PrefsHolder.getInstance()) {
            putInt("device_perf_ram_mb", perf.ramMb)
            putString("device_perf_gpu", perf.gpu)
            putString("device_perf_soc", perf.soc)
            putString("device_perf_tier", perf.tier)
            putInt("device_perf_version", 1)
        }
    }
}
