/*
 * Collects device identifiers and descriptive strings, preferring values already kept in memory,
 * in PrefsHolder preferences or in a private file over asking the system again. Each identifier
 * getter runs its lookup inside a CachedValue.getOrCreate block, and getHwUuid chains the other
 * getters into one fallback sequence that ends at the user agent. The shared Config decides, below
 * Android Q, whether the IMEI and MEID getters return the random distinct id from getDistinctId
 * instead of querying TelephonyManager; with the default Config they do. OAID values come from
 * OaidManager, which initOaid sets up with a certificate and an optional callback.
 */
package com.daltavia.base.common.utils

import android.Manifest.permission
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Build.BRAND
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.webkit.WebSettings
import androidx.annotation.RestrictTo
import androidx.core.content.ContextCompat
import app.kit.AppContextUtils
import app.kit.OaidManager
import app.util.keepPrintable
import device.perf.DevicePerf
import device.perf.DevicePerfSubclassC
import device.perf.DevicePerfSubclassD
import device.perf.DevicePerfSubclassE
import app.log.LogManager
import prefs.PrefsHolder
import java.io.File
import java.util.UUID

@Suppress("unused")
@SuppressLint("HardwareIds", "PrivateApi")
object DeviceUtil {

    /**
     * With enableFakeId left true, the IMEI and MEID getters never reach TelephonyManager, and
     * fakeIdPrefix is the text that generateFakeId puts in front of each random id.
     */
    data class Config(
        val enableFakeId: Boolean = true,
        val fakeIdPrefix: String = "yduuid"
    )

    /**
     * Log tag shared by every log call here; it holds the simple class name of the object.
     */
    val TAG = DeviceUtil::class.java.simpleName

    @Volatile
    private var mCachedAndroidId: CachedValue<String?> = CachedValue("")
    @Volatile
    private var mCachedSerial: CachedValue<String> = CachedValue("yiduinotfind")
    @Volatile
    private var mCachedImei: CachedValue<String?> = CachedValue("")
    private var mCachedImei1: CachedValue<String?> = CachedValue("")
    @Volatile
    private var mCachedMeid: CachedValue<String?> = CachedValue("")
    @Volatile
    private var mCachedMeid1: CachedValue<String?> = CachedValue("")
    @Volatile
    private var mCachedHwUuid: CachedValue<String?> = CachedValue("")
    @Volatile
    private var mCachedRootState: CachedValue<Int> = CachedValue(0)

    /**
     * Built once when the object is first loaded; the isSubclass checks below only test the
     * runtime type of this instance.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    private val delegateDevice: DevicePerf = DevicePerf.create()

    /**
     * Nothing in this object reassigns config, and Config has only val fields, so the defaults
     * apply to every lookup.
     */
    private var config: Config = Config()

    @JvmStatic
    fun getAndroidId(context: Context?): String? {
        // The preference copy is checked first, so a value found on an earlier run is reused
        // before the system setting is read again.
        return mCachedAndroidId.getOrCreate {
            var id: String? = ""
            if (context == null) {
                return@getOrCreate null
            }
            val prefsId = PrefsHolder.get().getString("pref_android_id_key")
            if (!prefsId.isNullOrEmpty()) {
                LogManager.getLogger().v(TAG, "getAndroidId :: hit pref cache, id = $prefsId")
                return@getOrCreate prefsId
            }

            try {
                id = Settings.System.getString(context.contentResolver, "android_id")
            } catch (e: Exception) {
                LogManager.getLogger().e(TAG, "getAndroidId :: unable to get Android_Id")
                e.printStackTrace(System.err)
            }
            // Only a non-empty id is written to preferences, so an empty or failed read is tried
            // again on the next uncached call.
            if (id.isNullOrEmpty()) {
                id = ""
            } else {
                PrefsHolder.get().putString("pref_android_id_key", id)
            }
            LogManager.getLogger().i(TAG, "getAndroidId :: id = $id")
            return@getOrCreate id
        }
    }

    @JvmStatic
    fun getBrand(): String? {
        // The build brand goes through keepPrintable; if nothing is left, the fixed "other_brand"
        // label takes its place.
        var brand = keepPrintable(BRAND)
        if (TextUtils.isEmpty(brand)) {
            brand = "other_brand"
        }
        return brand
    }

    @JvmStatic
    fun getOsVersion(): String {
        // Returns the user-visible release string, for example "13", not the numeric SDK level.
        return VERSION.RELEASE
    }

    /**
     * distinct id 生成后写入该文件并保持稳定，直到应用清除存储
     */
    private const val DISTINCT_ID_FILE = "yd_distinct_id.txt"

    @JvmStatic
    fun getDistinctId(context: Context?): String {
        // A new random id is made on every call, but it is returned only when the file is missing
        // or blank or cannot be read; otherwise the stored text wins.
        var distinctId: String? = generateFakeId()
        if (context == null) {
            return distinctId ?: ""
        }
        try {
            // The file sits in the app's private files directory, so the same id comes back on
            // later calls until storage is cleared.
            val file = File(context.filesDir, DISTINCT_ID_FILE)
            if (file.exists()) {
                val txt = file.readText()
                if (txt.isBlank()) {
                    file.writeText(distinctId ?: "")
                } else {
                    distinctId = txt
                }
            } else {
                file.writeText(distinctId ?: "")
            }
        } catch (ignore: Exception) {
        }
        return distinctId ?: ""
    }

    @JvmStatic
    fun getHwUuid(context: Context?): String? {
        // Fallback order is IMEI, MEID slot 0, OAID, wlan0 MAC, and then the user agent. With a
        // non-null context the result is never blank, because the last step always carries the
        // "Daltavia-Android-" prefix. The type stays "imei" when the MEID branch supplies the value.
        return mCachedHwUuid.getOrCreate {
            if (context == null) {
                return@getOrCreate null
            }
            var type = "imei"
            //IMEI
            var uuid: String? = getImei(context)
            //MEID 0
            if (TextUtils.isEmpty(uuid)) {
                uuid = getMeid(context, 0)
                //OAID
                if (uuid.isNullOrBlank()) {
                    // The type is set to "oaid" before the result is checked, so it is overwritten
                    // when this lookup comes back blank.
                    uuid = getOaidFromManager()
                    type = "oaid"
                    //wlan0
                    if (uuid.isNullOrBlank()) {
                        // Despite its name, getOaid returns the wlan0 MAC address from
                        // NetworkUtils.
                        uuid = getOaid()
                        type = "mac-wlan0"
                    }
                    //UA
                    if (uuid.isNullOrBlank()) {
                        // Example: a user agent of "Mozilla/5.0 (Linux; Android 13...)" gives
                        // "Daltavia-Android-Mozilla/5.0 (Linux; Android 13...)".
                        uuid = "Daltavia-Android-" + getUserAgent(context)
                        type = "ua"
                    }
                }
            }
            LogManager.getLogger().i(TAG, "getHwUuid :: id = $uuid, type = $type")
            return@getOrCreate uuid
        }
    }

    @JvmStatic
    fun getImei(context: Context): String? {
        return getImeiForSlot(context, 0)
    }

    @JvmStatic
    fun getImeiForSlot(context: Context?, slot: Int): String? {
        // Slot 1 has its own cache; every other slot number, including 2, shares the slot 0 cache,
        // so the first slot queried fills it for the rest.
        val cachedValue = if (slot == 1) mCachedImei1 else mCachedImei
        val imei = cachedValue.getOrCreate {
            // The Q check comes before the fake-id check, so from Q onward the result is empty
            // even when fake ids are enabled.
            if (VERSION.SDK_INT >= VERSION_CODES.Q) {
                LogManager.getLogger().v(TAG, "getIMEI :: not support 29")
                return@getOrCreate ""
            }
            if (config.enableFakeId) {
                // This runs before the null-context check; with a null context getDistinctId
                // returns a fresh random id that is not saved.
                var fakeId = getDistinctId(context)
                LogManager.getLogger()
                    .w(TAG, "getIMEI :: device id is disabled, fakeId = $fakeId")
                return@getOrCreate fakeId
            }

            if (context == null) {
                LogManager.getLogger().v(TAG, "getIMEI :: conte is null")
                return@getOrCreate null
            }
            // READ_PHONE_STATE is a runtime permission from M onward; without it the block gives
            // null instead of throwing a SecurityException.
            if (VERSION.SDK_INT >= VERSION_CODES.M &&
                ContextCompat.checkSelfPermission(context, permission.READ_PHONE_STATE) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                LogManager.getLogger().v(TAG, "getIMEI :: no permission")
                return@getOrCreate null
            }
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            if (tm == null) {
                LogManager.getLogger().v(TAG, "getIMEI :: tm is null")
                return@getOrCreate null
            }
            var imei = ""
            when {
                // TelephonyManager.getImei(slot) exists from O onward; a null result becomes an
                // empty string.
                VERSION.SDK_INT >= VERSION_CODES.O -> imei = tm.getImei(slot) ?: ""
                // Between M and O only GSM phones use getDeviceId(slot); older or non-GSM devices
                // fall to the reflective getImei lookup.
                VERSION.SDK_INT >= VERSION_CODES.M && tm.phoneType == TelephonyManager.PHONE_TYPE_GSM ->
                    @Suppress("DEPRECATION")
                    imei = tm.getDeviceId(slot) ?: ""
                else ->
                    try {
                        //noinspection JavaReflectionMemberAccess
                        val method = tm.javaClass.getMethod("getImei", Int::class.javaPrimitiveType)
                        // A non-String result, including null, leaves imei empty.
                        val rlt = method.invoke(tm, slot)
                        if (rlt is String) {
                            imei = rlt
                        }
                    } catch (e: Exception) {
                        LogManager.getLogger().e(TAG, "getIMEI :: unable to get IMEI using Reflection")
                        e.printStackTrace(System.err)
                    }
            }
            LogManager.getLogger().i(TAG, "getIMEI :: slot = $slot, imei = $imei")
            return@getOrCreate imei
        }
        return imei
    }

    @JvmStatic
    fun getOaid(): String? {
        return NetworkUtils.getWlan0MacAddress()
    }

    @JvmStatic
    fun getMeid(context: Context?, slot: Int): String? {
        // As with the IMEI, slot 1 has its own cache and every other slot shares the slot 0 cache.
        val cachedValue = if (slot == 1) mCachedMeid1 else mCachedMeid
        val meid = cachedValue.getOrCreate {
            if (VERSION.SDK_INT >= VERSION_CODES.Q) {
                LogManager.getLogger().v(TAG, "getMeid :: not support")
                return@getOrCreate ""
            }

            if (config.enableFakeId) {
                var fakeId = getDistinctId(context)
                LogManager.getLogger()
                    .w(TAG, "getMeid :: device id is disabled, fakeId = $fakeId")
                return@getOrCreate fakeId
            }

            if (context == null) {
                LogManager.getLogger().v(TAG, "getMeid :: context is null")
                return@getOrCreate null
            }
            if (VERSION.SDK_INT >= VERSION_CODES.M &&
                ContextCompat.checkSelfPermission(context, permission.READ_PHONE_STATE) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                LogManager.getLogger().v(TAG, "getMeid :: no permission")
                return@getOrCreate null
            }
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            if (tm == null) {
                LogManager.getLogger().v(TAG, "getMeid :: tm is null")
                return@getOrCreate null
            }
            var m = ""
            try {
                // getMeid(slot) exists from O onward; before that only CDMA phones report a MEID
                // as their device id.
                if (VERSION.SDK_INT >= VERSION_CODES.O) {
                    m = tm.getMeid(slot) ?: ""
                } else if (tm.phoneType == TelephonyManager.PHONE_TYPE_CDMA) {
                    LogManager.getLogger().d(TAG, "getMeid :: phone is CDMA")
                    if (VERSION.SDK_INT >= VERSION_CODES.M) {
                        m = tm.getDeviceId(slot) ?: ""
                    } else {
                        @Suppress("DEPRECATION")
                        m = tm.deviceId ?: ""
                    }
                } else {
                    // Non-CDMA phones before O read the MEID from a system property through
                    // reflection instead.
                    m = getMeidFromReflection() ?: ""
                }
            } catch (e: Exception) {
                LogManager.getLogger().e(TAG, "getMeid :: exception while get meid")
                e.printStackTrace(System.err)
            }
            LogManager.getLogger().i(TAG, "getMeid :: meid = $m")
            return@getOrCreate m
        }
        return meid
    }

    private fun getMeidFromReflection(): String? {
        LogManager.getLogger().v(TAG, "getMeidFromReflection :: call reflection method")
        var m: String? = null
        try {
            val clz = Class.forName("android.os.SystemProperties")
            val method = clz.getMethod("get", String::class.java, String::class.java)
            // The empty second argument is the default that SystemProperties.get returns when the
            // property is unset.
            m = method.invoke(null, "ril.cdma.meid", "") as String
        } catch (e: Exception) {
            LogManager.getLogger()
                .e(TAG, "unable to meid from reflection")
            e.printStackTrace(System.err)
        }
        return m
    }

    @JvmStatic
    fun getOaidFromManager(): String? {
        return OaidManager.getOaid()
    }

    /**
     * UA: 优先使用缓存或 WebView 默认 UA，否则拼接 /versionName (Linux; Android %s; %s Build/%s)
     *
     * @param context Context
     * @return user agent string
     */
    @JvmStatic
    fun getUserAgent(context: Context?): String? {
        var ret: String? = ""
        if (context == null) {
            return ret
        }
        try {
            // A stored user agent, even an empty one, is used as is; only a missing entry makes
            // the code ask WebView and save its answer.
            var ua = PrefsHolder.get().getString("pref_user_agent_key")
            if (ua == null) {
                ua = WebSettings.getDefaultUserAgent(context)
                PrefsHolder.get().putString("pref_user_agent_key", ua)
            }
            ret = ua
        } catch (ignore: Exception) {
        }
        // If the WebView call threw, ret is still the empty string here, so the non-null assertion
        // holds and the code goes on to the built fallback.
        ret = keepPrintable(ret!!)
        if (!TextUtils.isEmpty(ret)) {
            LogManager.getLogger().i(TAG, "getUserAgent :: ua = $ret")
            return ret
        }

        // Example fallback: version name "2.1.0", release "10", manufacturer "Acme" and build id
        // "QP1A" give "/2.1.0 (Linux; Android 10; Acme Build/QP1A)".
        val sb = StringBuilder()

        // An empty version name leaves out the leading "/version" part, so the string then starts
        // with " (Linux; ".
        val versionName = AppContextUtils.getVersionName(context)
        if (!TextUtils.isEmpty(versionName)) {
            sb.append("/").append(versionName)
        }

        sb.append(" (Linux; ")
            .append(
                "Android " + VERSION.RELEASE + ";" +
                        " " + Build.MANUFACTURER +
                        " Build/" + Build.ID + ")"
            )

        // The built fallback is not saved to preferences, so it is rebuilt on each call until a
        // user agent gets stored.
        val reverseSb = keepPrintable(sb.toString())
        LogManager.getLogger().i(TAG, "getUserAgent :: custom ua = $reverseSb")
        return reverseSb
    }

    @JvmStatic
    fun initOaid(context: Context, cert: String = "", callback: ((String, Int, Int, String, String, String) -> Unit)? = null) {
        // Only the certificate length is logged, so the certificate text stays out of the logs.
        LogManager.getLogger().i(TAG, "initOaid :: cert_len = ${cert.length}")
        OaidManager.init(context, cert, callback)
    }

    @JvmStatic
    fun isSubclassCDelegate(): Boolean {
        // True only when DevicePerf.create() returned a DevicePerfSubclassC instance.
        return delegateDevice is DevicePerfSubclassC
    }

    @JvmStatic
    fun isSubclassDDelegate(): Boolean {
        // True only when DevicePerf.create() returned a DevicePerfSubclassD instance.
        return delegateDevice is DevicePerfSubclassD
    }

    @JvmStatic
    fun isSubclassEDelegate(): Boolean {
        // True only when DevicePerf.create() returned a DevicePerfSubclassE instance.
        return delegateDevice is DevicePerfSubclassE
    }

    fun generateFakeId(): String {
        // Dashes are removed from the random UUID, leaving 32 hex characters, so the default
        // six-character prefix gives a 38-character id.
        var id = config.fakeIdPrefix + UUID.randomUUID().toString().replace("-", "")
        LogManager.getLogger().i(TAG, "generateFakeId :: id = $id")
        return id
    }

    fun getConfig(): Config {
        // Returns the shared instance; because Config is immutable, callers cannot change the
        // flags through it.
        return config
    }
}
