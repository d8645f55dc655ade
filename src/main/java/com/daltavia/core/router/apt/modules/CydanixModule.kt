/*
 * Registers the main project module's navigation data with the router by building a ModuleMeta
 * that maps path strings to screen classes, maps fully qualified class names to their injection
 * helper classes, and lists the consumer classes this module contributes. Nothing here navigates
 * or injects by itself: getMeta only fills three collections, routes, injections and consumers, on
 * a new object. Routes and injections are kept in separate collections, so a screen reached by
 * path is linked to its injection helper only through the class-name key.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep

import com.cydanix.MainActivity
import com.cydanix.home.MainFragment
import com.cydanix.home.MainFragmentInjection
import com.cydanix.test.TestFragment
import cn.com.elradex.login.api.mvp.view.tourist.TouristPhoneLoginFragment
import cn.com.elradex.login.api.mvp.view.tourist.TouristPhoneLoginFragmentCyrerex
import cn.com.elradex.login.api.mvp.view.tourist.TouristPhoneLoginFragmentCyrerexInjection
import cn.com.elradex.login.api.mvp.view.tourist.TouristPhoneLoginFragmentInjection
import com.cydanix.tourist.home.TouristMainFragment
import com.cydanix.tourist.home.TouristMainFragmentInjection
import com.daltavia.core.router.apt.consumers.AppRouteNavigateConsumer
import com.daltavia.core.router.apt.consumers.AuthModuleShowIdentityAuthConsumer
import com.daltavia.core.router.apt.consumers.AuthModuleShowUnAuthDialogConsumer
import com.daltavia.core.router.apt.consumers.LoginAlipayModuleLoginConsumer
import com.daltavia.core.router.apt.consumers.LoginWechatModuleConfirmPayConsumer
import com.daltavia.core.router.apt.consumers.LoginWechatModuleLoginConsumer
import com.daltavia.core.router.apt.consumers.LoginWechatModuleVerifyConsumer
import com.daltavia.core.router.apt.consumers.MainModuleAddApmTagConsumer
import com.daltavia.core.router.apt.consumers.MainModuleChangeMainTabConsumer
import com.daltavia.core.router.apt.consumers.MainModuleCheckShowBigDialogConsumer
import com.daltavia.core.router.apt.consumers.MainModuleGetCurrentTabIndexConsumer
import com.daltavia.core.router.apt.consumers.MainModuleGotoFeedbackPageIgnoreAppealConsumer
import com.daltavia.core.router.apt.consumers.MainModuleIsCurrentJhGardenTabConsumer
import com.daltavia.core.router.apt.consumers.MainModuleResetIgnoreAppealFlagConsumer

import routermeta.ConsumerEntry
import routermeta.RouteEntry
import routermeta.ModuleMeta
import routermeta.InjectionInfo

import routerapi.ModuleProvider
import route.RouteType
/**
 * 主工程模块
 */
@Keep
public class CydanixModule : ModuleProvider {
    /**
     * Each call builds and returns a new ModuleMeta, so callers never share one instance; priority
     * -1 matches the value set by every other module in this package.
     */
    override fun getMeta(): ModuleMeta = ModuleMeta().also { meta ->
        meta.priority = -1
        // The path appears twice, as the map key and inside RouteEntry, and the two must stay
        // identical; this is the only ACTIVITY route here, while every other route is a FRAGMENT.
        meta.routes.put(
            "/",
            RouteEntry(
                "/",
                RouteType.ACTIVITY,
                MainActivity::class.java
            )
        )
        // AuthEntryPointFragment is referenced by fully qualified name instead of an import, and
        // its injection entry follows straight after.
        meta.routes.put(
            "/auth/start",
            RouteEntry("/auth/start", RouteType.FRAGMENT, com.daltavia.feature.auth.ui.AuthEntryPointFragment::class.java)
        )
        // The key is the class's fully qualified name written as a literal, so moving or renaming
        // the class without editing this string leaves the key pointing at a name that no longer
        // matches.
        meta.injections.put(
            "com.daltavia.feature.auth.ui.AuthEntryPointFragment",
            InjectionInfo(com.daltavia.feature.auth.ui.AuthEntryPointFragment::class.java, com.daltavia.feature.auth.ui.AuthEntryPointFragmentInjection::class.java)
        )
        // MainFragment's injection entry is registered further down, keyed by
        // "com.cydanix.home.MainFragment".
        meta.routes.put(
            "/home",
            RouteEntry(
                "/home",
                RouteType.FRAGMENT,
                MainFragment::class.java
            )
        )
        // TestFragment is registered with a route only; no injection entry exists for it in this
        // module.
        meta.routes.put(
            "/member/setting/test",
            RouteEntry(
                "/member/setting/test",
                RouteType.FRAGMENT,
                TestFragment::class.java
            )
        )
        // This path opens the Cyrerex variant, not TouristPhoneLoginFragment itself, although both
        // classes receive injection entries below.
        meta.routes.put(
            "/login/captcha/tourist",
            RouteEntry(
                "/login/captcha/tourist",
                RouteType.FRAGMENT,
                TouristPhoneLoginFragmentCyrerex::class.java
            )
        )
        meta.routes.put(
            "/tourist/home",
            RouteEntry(
                "/tourist/home",
                RouteType.FRAGMENT,
                TouristMainFragment::class.java
            )
        )
        // Injection entries are not ordered relative to their routes; each is matched only by its
        // class-name string.
        meta.injections.put(
            "com.cydanix.home.MainFragment",
            InjectionInfo(MainFragment::class.java, MainFragmentInjection::class.java)
        )
        meta.injections.put(
            "com.cydanix.tourist.home.TouristMainFragment",
            InjectionInfo(
                TouristMainFragment::class.java,
                TouristMainFragmentInjection::class.java
            )
        )
        // TouristPhoneLoginFragment has an injection entry but no route of its own in this module.
        meta.injections.put(
            "cn.com.elradex.login.api.mvp.view.tourist.TouristPhoneLoginFragment",
            InjectionInfo(TouristPhoneLoginFragment::class.java, TouristPhoneLoginFragmentInjection::class.java)
        )
        meta.injections.put(
            "cn.com.elradex.login.api.mvp.view.tourist.TouristPhoneLoginFragmentCyrerex",
            InjectionInfo(TouristPhoneLoginFragmentCyrerex::class.java, TouristPhoneLoginFragmentCyrerexInjection::class.java)
        )
        // Consumers are registered by class only, with no path or key, and are added in the order
        // written; this module contributes fourteen.
        meta.consumers.add(ConsumerEntry(AppRouteNavigateConsumer::class.java))
        meta.consumers.add(ConsumerEntry(AuthModuleShowIdentityAuthConsumer::class.java))
        meta.consumers.add(ConsumerEntry(AuthModuleShowUnAuthDialogConsumer::class.java))
        meta.consumers.add(ConsumerEntry(LoginAlipayModuleLoginConsumer::class.java))
        meta.consumers.add(ConsumerEntry(LoginWechatModuleConfirmPayConsumer::class.java))
        meta.consumers.add(ConsumerEntry(LoginWechatModuleLoginConsumer::class.java))
        meta.consumers.add(ConsumerEntry(LoginWechatModuleVerifyConsumer::class.java))
        meta.consumers.add(ConsumerEntry(MainModuleAddApmTagConsumer::class.java))
        meta.consumers.add(ConsumerEntry(MainModuleChangeMainTabConsumer::class.java))
        meta.consumers.add(ConsumerEntry(MainModuleCheckShowBigDialogConsumer::class.java))
        meta.consumers.add(ConsumerEntry(MainModuleGetCurrentTabIndexConsumer::class.java))
        meta.consumers.add(ConsumerEntry(MainModuleGotoFeedbackPageIgnoreAppealConsumer::class.java))
        meta.consumers.add(ConsumerEntry(MainModuleIsCurrentJhGardenTabConsumer::class.java))
        meta.consumers.add(ConsumerEntry(MainModuleResetIgnoreAppealFlagConsumer::class.java))
    }
}
