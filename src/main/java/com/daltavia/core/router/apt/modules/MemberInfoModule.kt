/*
 * Registers the member-area screens, their injection helpers and the member and wallet consumers
 * with the router, all in one ModuleMeta at priority -1. getMeta fills three collections on that
 * object. Pages maps each path string to a RouteEntry that repeats the path, gives the FRAGMENT
 * route type and names the class to open. Injections maps a fully qualified class-name string to
 * an InjectionInfo that pairs a fragment with its Injection class. Consumers collects
 * ConsumerEntry wrappers around consumer classes. Nothing is cached, so every call returns a newly
 * populated object.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep

import com.cyrerex.member.fragment.JhMemberInfoFragment
import com.cyrerex.member.fragment.JhMemberInfoFragmentInjection
import com.cyrerex.member.fragment.JhNoClickMemberInfoFragment
import com.cyrerex.member.fragment.JhNoClickMemberInfoFragmentInjection
import com.cyrerex.member.fragment.JhHonorTitleFragment
import com.cyrerex.member.fragment.JhMyMomentFragment
import com.cyrerex.member.fragment.JhMyMomentFragmentInjection
import com.cydanix.member.edit.fragment.EditProfileFragment
import com.cydanix.dress_up_mall.dialog.SetNamingDialog
import com.cydanix.dress_up_mall.fragment.SyviNexMallFragment
import com.cydanix.dress_up_mall.fragment.SyviNexMineFragment
import com.cydanix.dress_up_mall.fragment.SyviNexMineFragmentInjection
import com.cydanix.dress_up_mall.fragment.SyviNexNamingFragment
import com.cydanix.feature.member.member_wallet.fragment.MyWallet2Fragment
import com.cydanix.feature.member.member_wallet.fragment.MyWallet2FragmentInjection
import com.cydanix.feature.member.member_wallet.fragment.ExchangeCoinFragment
import com.cydanix.feature.member.member_wallet.fragment.ExchangeRecordFragment
import com.cydanix.feature.member.member_wallet.fragment.IncomeListFragment
import com.cydanix.feature.member.member_wallet.fragment.WithDrawFragment
import com.cydanix.feature.member.member_wallet.fragment.WithDrawFragmentInjection
import com.cydanix.member.info.frament.MemberInfoFragment
import com.cydanix.member.info.frament.MemberInfoFragmentInjection
import com.cydanix.member.info.frament.NoClickMemberInfoFragment
import com.cydanix.member.info.frament.NoClickMemberInfoFragmentInjection
import com.daltavia.core.router.apt.consumers.MemberApiModuleCheckShowCanRemoveCpTimeDialogConsumer
import com.daltavia.core.router.apt.consumers.MemberApiModuleFollowConsumer
import com.daltavia.core.router.apt.consumers.MemberApiModuleGotoChatConsumer
import com.daltavia.core.router.apt.consumers.MemberApiModuleGotoLiveRoomConsumer
import com.daltavia.core.router.apt.consumers.MemberApiModuleGotoLiveRoomRandomConsumer
import com.daltavia.core.router.apt.consumers.MemberApiModuleGotoMemberInfoConsumer
import com.daltavia.core.router.apt.consumers.MemberApiModuleGotoMemberSayHiConsumer
import com.daltavia.core.router.apt.consumers.MemberApiModuleGotoMomentOperationConsumer
import com.daltavia.core.router.apt.consumers.MemberApiModuleGotoSendGiftConsumer
import com.daltavia.core.router.apt.consumers.MemberApiModuleGotoThirdMemberInfoConsumer
import com.daltavia.core.router.apt.consumers.MemberApiModuleShowMemberTitleDialogConsumer
import com.daltavia.core.router.apt.consumers.MemberWalletModuleBindAndWithDrawConsumer
import com.daltavia.core.router.apt.consumers.MemberWalletModuleCheckPointsExchangeConsumer
import com.daltavia.core.router.apt.consumers.MemberWalletModuleCheckWithDrawConsumer

import routermeta.ConsumerEntry
import routermeta.RouteEntry
import routermeta.ModuleMeta
import routermeta.InjectionInfo
import routerapi.ModuleProvider
import route.RouteType

@Keep
public class MemberInfoModule : ModuleProvider {
  public override fun getMeta(): ModuleMeta {
    val meta: ModuleMeta = ModuleMeta()
    // All five modules in this document use -1, so priority does not set them apart from each
    // other; how -1 ranks is decided by whatever reads ModuleMeta.
    meta.setPriority(-1)
    // Each key is repeated word for word as the RouteEntry's path, so editing one without the
    // other leaves the map key and the entry's own path different. The _jh path opens
    // JhMemberInfoFragment from com.cyrerex, while _old opens MemberInfoFragment from com.cydanix.
    meta.getPages().put("/member/info_jh", RouteEntry("/member/info_jh", RouteType.FRAGMENT,
        JhMemberInfoFragment::class.java))
    meta.getPages().put("/member/info_old", RouteEntry("/member/info_old", RouteType.FRAGMENT,
        MemberInfoFragment::class.java))
    // The /noclick paths mirror the two profile routes above with their NoClick classes, again one
    // _jh and one _old, and each of these four fragments has a matching injection entry further
    // down.
    meta.getPages().put("/noclick/member/info_jh", RouteEntry("/noclick/member/info_jh",
        RouteType.FRAGMENT, JhNoClickMemberInfoFragment::class.java))
    meta.getPages().put("/noclick/member/info_old", RouteEntry("/noclick/member/info_old",
        RouteType.FRAGMENT, NoClickMemberInfoFragment::class.java))
    // A member's moment list, opened from the profile's "more" link.
    meta.getPages().put("/member/my_moment", RouteEntry("/member/my_moment", RouteType.FRAGMENT,
        JhMyMomentFragment::class.java))
    // The signed-in member's honor titles.
    meta.getPages().put("/member/honor_title", RouteEntry("/member/honor_title", RouteType.FRAGMENT,
        JhHonorTitleFragment::class.java))
    // The signed-in member's profile editor, under both paths the app calls.
    meta.getPages().put("/member/edit", RouteEntry("/member/edit", RouteType.FRAGMENT,
        EditProfileFragment::class.java))
    // Both edit paths yield the same class, and neither EditProfileFragment nor
    // JhHonorTitleFragment has an injection entry below.
    meta.getPages().put("/mine/mine_edit_info", RouteEntry("/mine/mine_edit_info", RouteType.FRAGMENT,
        EditProfileFragment::class.java))
    // The member's wallet ("member_id").
    meta.getPages().put("/member/my_wallet", RouteEntry("/member/my_wallet", RouteType.FRAGMENT,
        MyWallet2Fragment::class.java))
    // The wallet's withdrawal and silver coin exchange ("money": the balance), its bills and its exchange records.
    meta.getPages().put("/member/withdraw/new", RouteEntry("/member/withdraw/new", RouteType.FRAGMENT,
        WithDrawFragment::class.java))
    // ExchangeCoinFragment, IncomeListFragment and ExchangeRecordFragment get routes but no
    // injection entries, unlike MyWallet2Fragment and WithDrawFragment.
    meta.getPages().put("/member/exchange_coin", RouteEntry("/member/exchange_coin", RouteType.FRAGMENT,
        ExchangeCoinFragment::class.java))
    // The path says bill_detail while the target is IncomeListFragment; callers go by the path, so
    // the class can be renamed without touching them as long as this reference and its import
    // follow.
    meta.getPages().put("/member/bill_detail", RouteEntry("/member/bill_detail", RouteType.FRAGMENT,
        IncomeListFragment::class.java))
    meta.getPages().put("/member/exchange/record", RouteEntry("/member/exchange/record", RouteType.FRAGMENT,
        ExchangeRecordFragment::class.java))
    // WeChat binding or unbinding after a phone captcha ("action", "auth_id", "phone").
    meta.getPages().put("/account/wx/bind_auth", RouteEntry("/account/wx/bind_auth", RouteType.FRAGMENT,
        com.cydanix.feature.member.delete.bindwx.PhoneAuthWxFragment::class.java))
    // The naming dialog of a dress-up naming; it reads the route's parameters from its arguments.
    meta.getPages().put("/dress_up/set_naming", RouteEntry("/dress_up/set_naming", RouteType.FRAGMENT,
        SetNamingDialog::class.java))
    // "My dress-up" ("tab_index", "tab", "naming_id"), and its naming list alone for the test page.
    meta.getPages().put("/member/dress_up/mine", RouteEntry("/member/dress_up/mine", RouteType.FRAGMENT,
        SyviNexMineFragment::class.java))
    // The dress-up mall (SyviNexMallClickListener).
    meta.getPages().put("/member/dress_up/mall", RouteEntry("/member/dress_up/mall", RouteType.FRAGMENT,
        SyviNexMallFragment::class.java))
    // The /debug path is added the same way as every other page, with no condition in this method;
    // SyviNexNamingFragment, like SetNamingDialog and SyviNexMallFragment, has no injection entry.
    meta.getPages().put("/debug/dress_up_naming", RouteEntry("/debug/dress_up_naming", RouteType.FRAGMENT,
        SyviNexNamingFragment::class.java))
    // Injection keys are hand-written strings equal to the fragment's fully qualified name, here
    // com.cyrerex.member.fragment plus JhMemberInfoFragment. The string is not taken from the
    // class, so moving or renaming the fragment means changing this literal too.
    meta.getInjections().put("com.cyrerex.member.fragment.JhMemberInfoFragment",
        InjectionInfo(JhMemberInfoFragment::class.java, JhMemberInfoFragmentInjection::class.java))
    meta.getInjections().put("com.cyrerex.member.fragment.JhNoClickMemberInfoFragment", InjectionInfo(JhNoClickMemberInfoFragment::class.java, JhNoClickMemberInfoFragmentInjection::class.java))
    // The key keeps the package segment frament exactly as the import spells it; any other
    // spelling in the key would no longer match the class's name.
    meta.getInjections().put("com.cydanix.member.info.frament.MemberInfoFragment",
        InjectionInfo(MemberInfoFragment::class.java, MemberInfoFragmentInjection::class.java))
    meta.getInjections().put("com.cydanix.member.info.frament.NoClickMemberInfoFragment", InjectionInfo(NoClickMemberInfoFragment::class.java, NoClickMemberInfoFragmentInjection::class.java))
    // JhMyMomentFragment is the only one of the moment, honor title and edit pages that gets an
    // injection entry.
    meta.getInjections().put("com.cyrerex.member.fragment.JhMyMomentFragment",
        InjectionInfo(JhMyMomentFragment::class.java, JhMyMomentFragmentInjection::class.java))
    // SyviNexMineFragment is the only dress-up class with an injection entry.
    meta.getInjections().put("com.cydanix.dress_up_mall.fragment.SyviNexMineFragment",
        InjectionInfo(SyviNexMineFragment::class.java, SyviNexMineFragmentInjection::class.java))
    meta.getInjections().put("com.cydanix.feature.member.member_wallet.fragment.MyWallet2Fragment",
        InjectionInfo(MyWallet2Fragment::class.java, MyWallet2FragmentInjection::class.java))
    meta.getInjections().put("com.cydanix.feature.member.member_wallet.fragment.WithDrawFragment",
        InjectionInfo(WithDrawFragment::class.java, WithDrawFragmentInjection::class.java))
    // PhoneAuthWxFragment and its Injection class are written with full package names instead of
    // imports, and the key repeats that same name.
    meta.getInjections().put("com.cydanix.feature.member.delete.bindwx.PhoneAuthWxFragment",
        InjectionInfo(com.cydanix.feature.member.delete.bindwx.PhoneAuthWxFragment::class.java,
            com.cydanix.feature.member.delete.bindwx.PhoneAuthWxFragmentInjection::class.java))
    // Consumers are appended in class-name order: eleven MemberApiModule classes, then three
    // MemberWalletModule classes. Each ConsumerEntry receives only a class object, so no consumer
    // is instantiated in this method.
    meta.getConsumers().add(ConsumerEntry(MemberApiModuleCheckShowCanRemoveCpTimeDialogConsumer::class.java))
    meta.getConsumers().add(ConsumerEntry(MemberApiModuleFollowConsumer::class.java))
    meta.getConsumers().add(ConsumerEntry(MemberApiModuleGotoChatConsumer::class.java))
    meta.getConsumers().add(ConsumerEntry(MemberApiModuleGotoLiveRoomConsumer::class.java))
    meta.getConsumers().add(ConsumerEntry(MemberApiModuleGotoLiveRoomRandomConsumer::class.java))
    meta.getConsumers().add(ConsumerEntry(MemberApiModuleGotoMemberInfoConsumer::class.java))
    meta.getConsumers().add(ConsumerEntry(MemberApiModuleGotoMemberSayHiConsumer::class.java))
    meta.getConsumers().add(ConsumerEntry(MemberApiModuleGotoMomentOperationConsumer::class.java))
    meta.getConsumers().add(ConsumerEntry(MemberApiModuleGotoSendGiftConsumer::class.java))
    meta.getConsumers().add(ConsumerEntry(MemberApiModuleGotoThirdMemberInfoConsumer::class.java))
    meta.getConsumers().add(ConsumerEntry(MemberApiModuleShowMemberTitleDialogConsumer::class.java))
    // The three MemberWalletModule consumers share this ModuleMeta with the MemberApiModule ones
    // despite their different name prefix.
    meta.getConsumers().add(ConsumerEntry(MemberWalletModuleBindAndWithDrawConsumer::class.java))
    meta.getConsumers().add(ConsumerEntry(MemberWalletModuleCheckPointsExchangeConsumer::class.java))
    meta.getConsumers().add(ConsumerEntry(MemberWalletModuleCheckWithDrawConsumer::class.java))
    // By this point the method has added 18 page routes, nine injections and fourteen consumers.
    return meta
  }
}
