package app.auth3

import aliauth.AliAuthService
import aliauth.AliAuthServiceImpl
import analytics.IdentityManager
import android.app.Activity
import android.content.Context
import app.analytics3.AnalysisSdk
import app.auth.HttpClientManager
import com.daltavia.feature.auth.ui.AuthPresenter
import com.daltavia.feature.auth.ui.AuthView
import game.logging.Logger
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.dsl.module
import risk.auth.RiskApi
import risk.auth.RiskAuth
import risk.auth.RiskAuthRepository

/** What the auth pages take from Koin: the presenter (made for an activity and its view) and its services. */
object AuthKoin {
    private var started = false

    fun module(context: Context) = module {
        single<Logger> { AuthModule.logger }
        single<IdentityManager> { AnalysisSdk.getIdentityManager() }
        single<RiskAuth> { RiskAuthRepository(context, HttpClientManager.create(RiskApi::class.java), get()) }
        single<AliAuthService> { AliAuthServiceImpl(get()) }
        factory { (activity: Activity, view: AuthView) -> AuthPresenter(activity, view, get(), get(), get(), get()) }
    }

    /** Starts Koin with the auth module, or adds the module to a Koin already started; once. */
    @Synchronized
    fun start(context: Context) {
        if (started) return
        started = true
        val module = module(context.applicationContext ?: context)
        if (GlobalContext.getOrNull() == null) startKoin { modules(module) } else loadKoinModules(module)
    }
}
