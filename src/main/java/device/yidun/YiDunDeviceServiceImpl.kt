/*
 * Starts the HTProtect SDK for the YIDUN vendor on demand and reports the outcome through a
 * TokenUploadCallback. init must run before submitAction, because context and config are lateinit,
 * and setCallback should run before it, or results are dropped by the safe calls on listener.
 * submitAction checks vendor support, records the login mode and calls initHtProtect, which
 * validates the YiDun settings and starts at most one SDK initialisation at a time. The
 * initialized and initializing flags are shared between that call and the SDK's result lambda.
 */
package device.yidun

import android.content.Context
import android.os.SystemClock
import java.util.concurrent.atomic.AtomicBoolean
import com.google.auto.service.AutoService
import com.netease.htprotect.HTProtect
import com.netease.htprotect.HTProtectConfig
import devicetoken.DeviceTokenManager.Config
import game.logging.LoggerFactory
import app.device.token.DeviceTokenProvider
import app.device.token.DeviceTokenRepository
import app.device.token.TokenUploadCallback
import cufa.CaptchaType
import cufa.LoginMode
import cufa.ResultCode

@AutoService(DeviceTokenProvider::class)
class YiDunDeviceServiceImpl : DeviceTokenProvider {


    private lateinit var context: Context
    private var businessId: String? = null
    private val logger = LoggerFactory.createLogger("MlRisk:DeviceToken:YiDun")
    @Volatile
    override var token: String = ""
        private set

    @Volatile
    private var initialized = false
    /**
     * Gate for one in-flight HTProtect.init: compareAndSet claims it, both failure paths release
     * it so a later submitAction can retry, and after success it stays set.
     */
    private val initializing = AtomicBoolean(false)

    override val vendor: CaptchaType
        get() = CaptchaType.YIDUN

    private lateinit var config: Config
    private val repository = DeviceTokenRepository(vendor)

    private var listener: TokenUploadCallback? = null

    override fun init(context: Context, config: Config) {
        this.context = context
        this.config = config
    }

    override fun setCallback(listener: TokenUploadCallback) {
        this.listener = listener
    }

    private fun initHtProtect(config: Config) {
        if (initialized) {
            return
        }
        val yiDunConfig = config.deviceTokenConfig.yiDunConfig
        // Checked before the gate, so a config with an empty produceId or businessId throws from
        // every submitAction.
        if (yiDunConfig.produceId.isEmpty() || yiDunConfig.businessId.isEmpty()) {
            logger.e("YiDunDeviceServiceImpl", "init :: produceId or businessId is empty")
            throw IllegalArgumentException("init :: produceId or businessId is empty")
        }
        businessId = yiDunConfig.businessId
        val startTime = SystemClock.elapsedRealtime()
        // A caller that loses the compareAndSet returns at once and gets no callback of its own.
        if (!initializing.compareAndSet(false, true)) {
            return
        }
        //如果您不想使用默认配置，可以采用如下方式进行sdk初始化
        try {
            val yiDunModelConfig = HTProtectConfig().apply {
                setServerType(yiDunConfig.serverType)
                if (yiDunConfig.channel.isNotEmpty()) {
                    setChannel(yiDunConfig.channel)
                }
                if (yiDunConfig.host.isNotEmpty()) {
                    setHost(yiDunConfig.host)
                }
            }
            HTProtect.init(context, yiDunConfig.produceId, { code, msg ->
                if (code == 200) {
                    // Only code 200 counts as success; the reported duration is milliseconds since
                    // startTime, so a result arriving 350 ms after the call reports 350.
                    initialized = true
                    listener?.onRiskResult(
                        true,
                        ResultCode.SUCCESS.value,
                        code,
                        msg,
                        0,
                        (SystemClock.elapsedRealtime() - startTime).toInt(),
                        0,
                        vendor
                    )
                } else {
                    initializing.set(false)
                    listener?.onRiskResult(
                        false,
                        ResultCode.EXCEPTION.value,
                        code,
                        msg,
                        0,
                        (SystemClock.elapsedRealtime() - startTime).toInt(),
                        0,
                        vendor
                    )
                }
            }, yiDunModelConfig)
        } catch (e: Exception) {
            // Exceptions thrown while building the config or calling HTProtect.init are not
            // rethrown; they are reported as upload failures with code -100 and stage "init".
            initializing.set(false)
            listener?.onUploadFailed(-100, e.message.toString(), "init", vendor)
        }
    }

    private var tokenGetMode: LoginMode = LoginMode.NONE

    fun setTokenGetMode(action: LoginMode) {
        tokenGetMode = action
        logger.i("YiDunDeviceServiceImpl", "setTokenGetMode: $action")
    }

    override fun submitAction(action: LoginMode) {
        // An unsupported vendor is only logged, and no callback fires.
        if (!config.deviceTokenConfig.supportsVendor(vendor)) {
            logger.e("YiDunDeviceServiceImpl", "initialize :: error, $vendor config is not available")
            return
        }
        setTokenGetMode(action)
        initHtProtect(config)
    }

    companion object
}
