/*
 * Passes login actions, setup and upload callbacks to every DeviceTokenProvider found through
 * ServiceLoader, and looks up a single provider by captcha vendor. Providers are loaded once, on
 * first use, and all calls share that list. Each public method first throws a RuntimeException if
 * no provider was found.
 */
package devicetoken

import android.app.Application
import app.device.token.DeviceTokenConfig
import app.device.token.DeviceTokenProvider
import app.device.token.TokenUploadCallback
import cufa.CaptchaType
import cufa.LoginMode
import java.util.ServiceLoader

object DeviceTokenManager {

    // 将实例化多个DeviceTokenProvider的接口实现, ServiceLoader 得到所有的实例
    private val services: List<DeviceTokenProvider> by lazy {
        ServiceLoader.load(DeviceTokenProvider::class.java).toList()
    }

    /**
     * Reading services here triggers the lazy load, so an empty result means ServiceLoader found
     * no registered implementation.
     */
    private fun checkServicesAvailable() {
        if (services.isEmpty()) {
            throw RuntimeException("Security token provider is empty, please implement at least one DeviceTokenProvider")
        }
    }

    /**
     * Returns the first provider whose vendor matches, or null; if two providers share a vendor,
     * the earlier one in load order wins.
     */
    private fun findService(vendor: CaptchaType): DeviceTokenProvider? {
        for (service in services) {
            if (service?.vendor == vendor) {
                return service
            }
        }
        return null
    }

    fun getService(vendor: CaptchaType): DeviceTokenProvider? {
        checkServicesAvailable()
        return findService(vendor)
    }

    ///////////////////// ACTION /////////////////////

    data class Config(
        val debug: Boolean = false,
        val isPushToken: Boolean = false,
        val isPushTokenWithoutLogin: Boolean = false,
        val deviceTokenConfig: DeviceTokenConfig = DeviceTokenConfig()
    )

    fun dispatchAction(action: LoginMode) {
        checkServicesAvailable()
        for (service in services) {
            service.submitAction(action)
        }
    }

    /**
     * The same Config goes to each provider in load order; if one provider throws, the providers
     * after it are not initialised.
     */
    fun init(app: Application, config: Config) {
        checkServicesAvailable()
        for (service in services) {
            service.init(app, config)
        }
    }

    fun registerListener(listener: TokenUploadCallback) {
        checkServicesAvailable()
        for (service in services) {
            service.setCallback(listener)
        }
    }
}
