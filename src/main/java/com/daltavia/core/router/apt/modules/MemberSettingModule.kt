/*
 * Registers the member settings screens with the router. One ModuleMeta at priority -1 gets page
 * routes keyed by path, a single injection entry for the teen-mode password fragment, and four
 * consumer classes. Every page is typed FRAGMENT except /TestActivity, which is an ACTIVITY route.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep

import com.cydanix.member.setting.dialog.MemberShareDialog
import com.cydanix.member.setting.fragment.DevBrowserFragment
import com.cydanix.member.setting.fragment.MemberSettingFragment
import com.cydanix.member.setting.fragment.greet.GreetSettingFragment
import com.cydanix.member.setting.fragment.teen.TeenModelCurfewLimitFragment
import com.cydanix.member.setting.fragment.teen.TeenModelFortyLimitFragment
import com.cydanix.member.setting.fragment.teen.TeenModelPasswordFragment
import com.cydanix.member.setting.fragment.teen.TeenModelPasswordFragmentInjection
import com.cydanix.member.setting.test.TestDomainActivity
import com.cydanix.member.setting.tourist.TouristMemberSettingFragment
import com.daltavia.core.router.apt.consumers.MemberSettingModuleGotoFeedbackPageConsumer
import com.daltavia.core.router.apt.consumers.MemberSettingModuleGotoGiveCommentsConsumer
import com.daltavia.core.router.apt.consumers.MemberSettingModuleGotoOnlineCustomerConsumer
import com.daltavia.core.router.apt.consumers.MemberSettingModuleShowYoungRemindDialogConsumer

import routermeta.ConsumerEntry
import routermeta.RouteEntry
import routermeta.ModuleMeta
import routermeta.InjectionInfo
import routerapi.ModuleProvider
import route.RouteType

@Keep
public class MemberSettingModule : ModuleProvider {
  public override fun getMeta(): ModuleMeta {
    val meta: ModuleMeta = ModuleMeta()
    meta.setPriority(-1)
    // This is the only ACTIVITY route in these modules. Its type and target class are set
    // together, so replacing TestDomainActivity with a fragment needs RouteType.FRAGMENT here as
    // well.
    meta.getPages().put("/TestActivity", RouteEntry("/TestActivity", RouteType.ACTIVITY,
        TestDomainActivity::class.java))
    meta.getPages().put("/dev/browser", RouteEntry("/dev/browser", RouteType.FRAGMENT,
        DevBrowserFragment::class.java))
    meta.getPages().put("/member/greet_setting", RouteEntry("/member/greet_setting",
        RouteType.FRAGMENT, GreetSettingFragment::class.java))
    meta.getPages().put("/member/setting", RouteEntry("/member/setting", RouteType.FRAGMENT,
        MemberSettingFragment::class.java))
    // The curfew and forty teen routes have no injection entry; of the three teen pages, only the
    // password one is listed in injections below.
    meta.getPages().put("/member/setting/teen/curfew", RouteEntry("/member/setting/teen/curfew",
        RouteType.FRAGMENT, TeenModelCurfewLimitFragment::class.java))
    meta.getPages().put("/member/setting/teen/forty", RouteEntry("/member/setting/teen/forty",
        RouteType.FRAGMENT, TeenModelFortyLimitFragment::class.java))
    meta.getPages().put("/member/setting/teen/password", RouteEntry("/member/setting/teen/password",
        RouteType.FRAGMENT, TeenModelPasswordFragment::class.java))
    // This path begins with /members rather than /member like its neighbours, so callers must
    // match it exactly; its target is a dialog class registered with the FRAGMENT type.
    meta.getPages().put("/members/invite/share", RouteEntry("/members/invite/share", RouteType.FRAGMENT,
        MemberShareDialog::class.java))
    meta.getPages().put("/tourist/member/setting", RouteEntry("/tourist/member/setting",
        RouteType.FRAGMENT, TouristMemberSettingFragment::class.java))
    // The key is TeenModelPasswordFragment's fully qualified name written as a literal, so it has
    // to be kept in step with the class's package and name.
    meta.getInjections().put("com.cydanix.member.setting.fragment.teen.TeenModelPasswordFragment",
        InjectionInfo(TeenModelPasswordFragment::class.java,
        TeenModelPasswordFragmentInjection::class.java))
    // Four MemberSettingModule consumers are added as class objects, in name order.
    meta.getConsumers().add(ConsumerEntry(MemberSettingModuleGotoFeedbackPageConsumer::class.java))
    meta.getConsumers().add(ConsumerEntry(MemberSettingModuleGotoGiveCommentsConsumer::class.java))
    meta.getConsumers().add(ConsumerEntry(MemberSettingModuleGotoOnlineCustomerConsumer::class.java))
    meta.getConsumers().add(ConsumerEntry(MemberSettingModuleShowYoungRemindDialogConsumer::class.java))
    return meta
  }
}
