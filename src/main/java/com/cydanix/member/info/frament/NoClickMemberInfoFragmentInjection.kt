package com.cydanix.member.info.frament

import androidx.annotation.Keep
import route.RouteType
import injection.Injection
import injector.Injector
import inject.InjectMode
import com.cyrerex.member.fragment.FromTypeToken
import com.cyrerex.member.fragment.HideSayHiTypeToken
import com.cyrerex.member.fragment.IdTypeToken
import com.cyrerex.member.fragment.SourceTypeToken
import com.cyrerex.member.fragment.TabPositionTypeToken
@Keep
class NoClickMemberInfoFragmentInjection : Injection<NoClickMemberInfoFragment>() {
    override fun getType(): RouteType? {
        return RouteType.FRAGMENT
    }

    /**
     * If target is not this fragment, the safe cast gives null and no field is set.
     */
    override fun inject(target: Any, injector: Injector) {
        val targetT = target as? NoClickMemberInfoFragment
        (injector.getVariable(this, targetT, "id", IdTypeToken().type, String::class, InjectMode.AUTO) as String?)?.let {
            if (targetT != null) {
                targetT.mMemberId = it
            }
        }
        (injector.getVariable(this, targetT, "tab_position", TabPositionTypeToken().type, Int::class, InjectMode.AUTO) as Int?)?.let {
            if (targetT != null) {
                targetT.initTabIndex = it
            }
        }
        (injector.getVariable(this, targetT, "from", FromTypeToken().type, String::class, InjectMode.AUTO) as String?)?.let {
            if (targetT != null) {
                targetT.fromPage = it
            }
        }
        (injector.getVariable(this, targetT, "source", SourceTypeToken().type, String::class, InjectMode.AUTO) as String?)?.let {
            if (targetT != null) {
                targetT.source = it
            }
        }
        (injector.getVariable(this, targetT, "hide_say_hi", HideSayHiTypeToken().type, Boolean::class, InjectMode.AUTO) as Boolean?)?.let {
            if (targetT != null) {
                targetT.hideSayHi = it
            }
        }
    }

}
