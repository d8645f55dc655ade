/*
 * Obtains a device token from the SecurityDevice SDK and passes it on for upload. submitAction
 * checks the key and vendor config, records the login mode, then runs initSdk on a cached thread
 * pool. Under initLock, initSdk loops: it initializes the SDK and calls refreshToken until a valid
 * session is stored or initCount passes the configured maximum, and it reports the outcome through
 * onRiskResult. refreshToken reads the session under refreshLock, stores it in localSession and
 * hands it to formTokenGetUmid, which uploads through the repository according to the push flags
 * and tokenGetMode. init should come before submitAction, or the default Config and options are
 * used.
 */
package devicetoken2

import android.content.Context
import android.os.SystemClock
import com.google.auto.service.AutoService
import devicetoken.DeviceTokenManager.Config
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import game.logging.Logger
import game.logging.LoggerFactory
import cufa.CaptchaType
import cufa.LoginMode
import cufa.ResultCode
import net.security.device.api.SecurityDevice
import net.security.device.api.SecuritySession
import app.device.token.AliDeviceTokenConfig
import app.device.token.DeviceTokenProvider
import app.device.token.DeviceTokenRepository
import app.device.token.TokenUploadCallback

@AutoService(value = [DeviceTokenProvider::class])
class DeviceTokenManager : DeviceTokenProvider {

    private val tag: String = DeviceTokenManager::class.java.simpleName

    /**
     * Stays null until init runs, and is passed as-is to initWithOptions.
     */
    private var context: Context? = null
    private var sessionTime: Long = 0L
    private var config: Config = Config()
    private var sdkOptions: AliDeviceTokenConfig = AliDeviceTokenConfig()
    private var sdkListener: TokenUploadCallback? = null

    private val executor: ExecutorService = Executors.newCachedThreadPool()

    private val logger: Logger = LoggerFactory.createLogger("MlRisk:DeviceToken:ali")

    /**
     * Lets only one initSdk run at a time; a second caller waits at most its timeout, which
     * defaults to 1000 ms, and then gets TIMEOUT.
     */
    private var initLock = ReentrantLock()
    private val initLatch = CountDownLatch(1)
    /**
     * Counts failed attempts across all initSdk runs and is only ever incremented, so once it
     * exceeds maxInitCount every later run returns REACH_MAX_COUNT at once.
     */
    @Volatile
    private var initCount = 0
    /**
     * Written by the SDK init callback; the code treats 10000 as initialized, and the starting
     * value differs from it so the first run initializes.
     */
    @Volatile
    private var sdkCode = 10001
    /**
     * Holds the last non-blank session the SDK returned; the token getter and isSessionValid read
     * it.
     */
    @Volatile
    private var localSession = ""

    /**
     * Keeps session reads in refreshToken from running concurrently.
     */
    private val refreshLock = ReentrantLock()

    /**
     * Chooses the upload path in formTokenGetUmid; NONE takes the upload-without-login path.
     */
    private var tokenGetMode: LoginMode = LoginMode.NONE

    override val vendor: CaptchaType
        get() = CaptchaType.ALI

    private fun getAliKey() = sdkOptions.aliKey

    /**
     * The warnings are only logged; localSession is returned either way, even when it is empty or
     * the SDK is not initialized.
     */
    override val token: String
        get() {
            if (sdkCode == 10000) {
                if (localSession.isBlank()) {
                    logger.w(tag, "getToken :: token is empty")
                }
            } else {
                logger.w(tag, "getToken :: sdk has not been initialized")
            }
            return localSession
        }

    private val maxInitCount: Int
        get() = sdkOptions.aliMaxInitCount

    private val sessionMaxLength: Int
        get() = sdkOptions.aliMaxTokenLen

    /**
     * Replaces the context, config and SDK options on each call; it does not start initialization.
     */
    override fun init(context: Context, config: Config) {
        this.context = context
        this.config = config
        this.sdkOptions = config.deviceTokenConfig.aliConfig
    }

    override fun setCallback(listener: TokenUploadCallback) {
        sdkListener = listener
        logger.v(tag, "setSdkListener ::")
    }

    /**
     * On a blank key or an unsupported vendor it returns after logging, and no callback fires;
     * otherwise the work runs asynchronously on the executor.
     */
    override fun submitAction(action: LoginMode) {
        if (getAliKey().isBlank()) {
            logger.e(tag, "initialize :: error, empty key")
            return
        }

        if (!config.deviceTokenConfig.supportsVendor(vendor)) {
            logger.e(tag, "initialize :: error, $vendor config is not available")
            return
        }

        setTokenGetMode(action) // 设置获取token的目的
        executor.execute { initSdk() }
    }

    /**
     * Uploads a token when pushing is enabled and the token is valid; with no listener set it
     * still uploads and only logs the problem.
     */
    private fun formTokenGetUmid(tokenValue: String) {
        // 校验静默上传开关
        if (!config.isPushToken) {
            logger.i(tag, "formTokenGetUmid :: isPushToken is false, do not upload deviceToken")
            return
        }

        // 校验token有效性
        if (!isSessionValid(tokenValue)) {  // token不符合条件直接返回
            logger.e(tag, "formTokenGetUmid :: token is invalid")
            sdkListener?.onUploadFailed(-100, "token is empty", "getUmid", vendor)
            return
        }

        if (sdkListener == null) {
            logger.e(tag, "formTokenGetUmid :: sdk listener is null, can't get any message from sdk")
        }

        // For example, a mode other than NONE always uploads with that mode, while NONE uploads
        // only if isPushTokenWithoutLogin is true and otherwise does nothing.
        if (tokenGetMode != LoginMode.NONE) {
            logger.i(tag, "formTokenGetUmid :: push token, action = $tokenGetMode")
            repository.uploadToken(tokenValue, tokenGetMode, vendor, sdkListener)
        } else {
            if (config.isPushTokenWithoutLogin) {
                logger.i(tag, "formTokenGetUmid :: pre push token")
                repository.uploadTokenWithoutLogin(tokenValue, vendor, sdkListener)
            }
        }
    }

    private fun initSdk(timeout: Long = 1000L): ResultCode {
        val startTs = SystemClock.elapsedRealtime()
        // already have valid token
        if (isSessionValid(localSession)) {
            logger.v(tag, "initSdkInternal :: mLocalSession is valid")
            formTokenGetUmid(localSession)
            return ResultCode.UNNECESSARY
        }

        // This cheap check runs before taking the lock so an exhausted manager never blocks.
        if (initCount > maxInitCount) {
            logger.v(tag, "initSdkInternal :: reach max count, skipped")
            return ResultCode.REACH_MAX_COUNT
        }

        // lock failed
        if (!initLock.tryLock(timeout, TimeUnit.MILLISECONDS)) {
            logger.e(tag, "initSdkInternal :: lock failed")
            return ResultCode.TIMEOUT
        }

        // Checked again under the lock because another run may have stored a token or used up the
        // attempts while this thread was waiting.
        if (isSessionValid(localSession)) {
            initLock.unlock()
            logger.v(tag, "initSdkInternal :: skipped(locked), mLocalSession is invalid")
            return ResultCode.UNNECESSARY
        }

        if (initCount > maxInitCount) {
            initLock.unlock()
            logger.v(tag, "initSdkInternal :: reach max count(locked), skipped")
            return ResultCode.REACH_MAX_COUNT
        }

        logger.i(tag, "initSdkInternal :: options = ${sdkOptions.aliyunOptions}")

        try {
            // With maxInitCount 2, attempts run at initCount 0, 1 and 2; a failure at 2 raises it
            // to 3 and breaks, giving three attempts and two sleeps.
            while (initCount <= maxInitCount) {
                logger.d(tag, "initSdkInternal :: start loop, initCount = $initCount, sdkCode = $sdkCode, sessionLen = ${localSession.length}")

                // 初始化，已成功则跳过
                if (sdkCode != 10000) {
                    val latch = CountDownLatch(1)
                    val ts = SystemClock.elapsedRealtime()
                    SecurityDevice.getInstance()
                            .initWithOptions(context, getAliKey(), sdkOptions.aliyunOptions.toMutableMap()) {
                                sdkCode = it
                                latch.countDown()
                            }
                    logger.v(tag, "initSdkInternal :: initSdk done : code = $sdkCode, initCount = $initCount, sdkCost = ${SystemClock.elapsedRealtime() - ts}")
                    // 最多等待 10 秒后触发，否则进入下一次循环
                    latch.await(10, TimeUnit.SECONDS)
                }

                // check if success
                if (sdkCode == 10000) {
                    // 延迟获取token
                    if (sdkOptions.aliDelayTime > 0) {
                        // An optional pause between a successful init and reading the session.
                        Thread.sleep(sdkOptions.aliDelayTime)
                    }

                    val ts = SystemClock.elapsedRealtime()
                    refreshToken(sdkListener)

                    logger.v(tag, "initSdkInternal :: getToken :: success, initCount = $initCount, delay = ${sdkOptions.aliDelayTime}, cost = ${SystemClock.elapsedRealtime() - ts}, localSession (${localSession.length}/${isSessionValid(localSession)}) $localSession")

                    // 校验token合法性
                    if (isSessionValid(localSession)) {
                        break
                    }
                }

                initCount++

                if (initCount > maxInitCount) {
                    break
                } else {
                    // sleep (at least 3000ms) and retry
                    Thread.sleep(sdkOptions.aliInitInternal.coerceAtLeast(3000L))
                }
            }

            initLatch.countDown()

            val cost = SystemClock.elapsedRealtime() - startTs
            logger.d(tag, "initSdkInternal :: finished : count = $initCount, sdkCode = $sdkCode, cost = $cost, token = (${localSession.length}) $localSession")

            // The callback carries ResultCode.SUCCESS either way; the boolean and the message tell
            // a found token from exhausted attempts.
            if (isSessionValid(localSession)) {
                sdkListener?.onRiskResult(true, ResultCode.SUCCESS.value, sdkCode, "success", initCount, cost.toInt(), 0, vendor)
            } else {
                // reach max init count
                sdkListener?.onRiskResult(false, ResultCode.SUCCESS.value, sdkCode, "reach_max_count", initCount, cost.toInt(), 0, vendor)
            }
        } catch (e: Throwable) {
            // Catches any Throwable, including an interrupted sleep; nothing is rethrown, so the
            // unlock below still runs.
            logger.e(tag, "initSdkInternal :: error, exp = ${e.message}")
            sdkListener?.onRiskResult(false, ResultCode.EXCEPTION.value, 0, "exp:${e.message}", initCount, (SystemClock.elapsedRealtime() - startTs).toInt(), 0, vendor)
        }

        initLock.unlock()
        return ResultCode.SUCCESS
    }

    private fun refreshToken(listener: TokenUploadCallback?): Long {
        // If another refresh holds the lock for 3 seconds, this call reports TIMEOUT with the
        // current localSession and returns a cost of 0.
        if (!refreshLock.tryLock(3, TimeUnit.SECONDS)) { // 加锁失败直接返回
            listener?.onVerifyResult(false, ResultCode.TIMEOUT.value,"timeout", localSession, 0, vendor)
            logger.w(tag, "refreshInternal :: try lock timeout, skipped")
            return 0
        }

        var costTs: Long = 0
        try {
            val ts = SystemClock.elapsedRealtime()
            val session: SecuritySession? = SecurityDevice.getInstance().session
            val sessionString = session?.session
            val code = session?.code
            costTs = SystemClock.elapsedRealtime() - ts

            // 保存有效的 session
            if (!sessionString.isNullOrBlank()) {
                updateLocalSession(sessionString)
            }

            logger.v(tag, "refreshInternal :: code = $code, cost = ${costTs}ms, session = (${sessionString?.length}) $sessionString")
            // A null session or code is reported as ResultCode.UNKNOWN; success means the SDK code
            // is 10000.
            listener?.onVerifyResult(code == 10000, code
                    ?: ResultCode.UNKNOWN.value, "", sessionString ?: "", costTs.toInt(), vendor)
            // The fresh string is passed on even when blank; formTokenGetUmid then rejects it and
            // reports onUploadFailed with -100.
            formTokenGetUmid(sessionString ?: "")
        } catch (e:Exception) {
            logger.e(tag, "refreshInternal :: error, exp = ${e.message}")
            e.printStackTrace()
            listener?.onVerifyResult(false, ResultCode.EXCEPTION.value,"exp:${e.message}", localSession, 0, vendor)
        }

        refreshLock.unlock()
        return costTs
    }

    /**
     * With aliMaxTokenLen 64, a blank string is invalid, a 64-character one is valid and a
     * 65-character one is invalid.
     */
    private fun isSessionValid(session: String): Boolean {
        return if (session.isBlank()) {
            false
        } else {
            session.length <= sessionMaxLength
        }
    }

    private fun updateLocalSession(value: String) {
        localSession = value
        // Records when the session was stored, using the elapsed-realtime clock.
        sessionTime = SystemClock.elapsedRealtime()
    }

    /**
     * submitAction calls this before queueing initSdk, so the mode is in place by the time an
     * upload happens.
     */
    fun setTokenGetMode(action: LoginMode) {
        tokenGetMode = action
        logger.v(tag, "setTokenGetMode :: action = $action")
    }

    /**
     * Built during construction; vendor is a getter, so it is already available here.
     */
    private val repository = DeviceTokenRepository(vendor)
}
