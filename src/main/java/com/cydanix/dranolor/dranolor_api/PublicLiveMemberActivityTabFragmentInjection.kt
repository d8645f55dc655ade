/*
 * Reads the fragment's route arguments from an Injector and copies them onto a
 * PublicLiveMemberActivityTabFragment. The values are read under the keys "member", "show_guard",
 * "tab_index", "from_page_type" and "from_room_id". Each one uses a Gson TypeToken subclass to
 * describe its type. The fragment's field keeps its default whenever the value comes back null.
 */
package com.cydanix.dranolor.dranolor_api

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import com.cydanix.core.common.data.member.Member
import injection.Injection
import inject.InjectMode
import injector.Injector
import route.RouteType

@Keep
class PublicLiveMemberActivityTabFragmentInjection : Injection<PublicLiveMemberActivityTabFragment>() {
    override fun getType(): RouteType {
        return RouteType.FRAGMENT
    }

    override fun inject(target: Any, injector: Injector) {
        // A safe cast yields null for any other target; the lookups still run, but every
        // assignment below is then skipped.
        val host = target as? PublicLiveMemberActivityTabFragment;
        val member: Member? = injector.getVariable(this, host,
                "member", MemberTypeToken().type,
                Member::class,
                InjectMode.AUTO) as Member?;

        // A missing value leaves the field untouched, so showGuardTab stays false and tabIndex
        // stays 0 unless supplied.
        if (host != null && member != null) {
            host.member = member;
        }
        val showGuard: Boolean? = injector.getVariable(this, host,
                "show_guard", BooleanTypeToken().type,
                Boolean::class,
                InjectMode.AUTO) as Boolean?;

        if (host != null && showGuard != null) {
            host.showGuardTab = showGuard;
        }
        val tabIndex: Int? = injector.getVariable(this, host,
                "tab_index", IntegerTypeToken().type,
                Int::class,
                InjectMode.AUTO) as Int?;

        if (host != null && tabIndex != null) {
            host.tabIndex = tabIndex;
        }
        val fromPageType: String? = injector.getVariable(this, host,
                "from_page_type", FromPageTypeToken().type,
                String::class,
                InjectMode.AUTO) as String?;

        if (host != null && fromPageType != null) {
            host.fromPageType = fromPageType;
        }
        val fromRoomId: String? = injector.getVariable(this, host,
                "from_room_id", FromRoomIdTypeToken().type,
                String::class,
                InjectMode.AUTO) as String?;

        if (host != null && fromRoomId != null) {
            host.fromRoomId = fromRoomId;
        }
    }

    /**
     * Subclassing TypeToken captures the generic type at runtime so the injector can be given a
     * concrete Type for each key.
     */
    class MemberTypeToken : TypeToken<Member>() {}
    class BooleanTypeToken : TypeToken<Boolean>() {}
    class IntegerTypeToken : TypeToken<Int>() {}
    class FromPageTypeToken : TypeToken<String>() {}
    class FromRoomIdTypeToken : TypeToken<String>() {}
}
