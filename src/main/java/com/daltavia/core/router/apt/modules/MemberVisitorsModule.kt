/*
 * Registers one fragment route, /member/visitors to RecentVisitorsFragment, and that fragment's
 * pairing with RecentVisitorsFragmentInjection, in a new ModuleMeta at priority -1.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep

import com.cydanix.member.visitors.fragment.RecentVisitorsFragment
import com.cydanix.member.visitors.fragment.RecentVisitorsFragmentInjection

import routermeta.RouteEntry
import routermeta.ModuleMeta
import routermeta.InjectionInfo
import routerapi.ModuleProvider
import route.RouteType

@Keep
public class MemberVisitorsModule : ModuleProvider {
  public override fun getMeta(): ModuleMeta {
    val meta: ModuleMeta = ModuleMeta()
    meta.setPriority(-1)
    meta.getPages().put("/member/visitors", RouteEntry("/member/visitors", RouteType.FRAGMENT,
        RecentVisitorsFragment::class.java))
    // The key must equal RecentVisitorsFragment's fully qualified name, because it is a literal
    // rather than taken from the class.
    meta.getInjections().put("com.cydanix.member.visitors.fragment.RecentVisitorsFragment",
        InjectionInfo(RecentVisitorsFragment::class.java,
        RecentVisitorsFragmentInjection::class.java))
    return meta
  }
}
