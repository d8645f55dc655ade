package com.cydanix.dranolor.dranolor_api.assistant

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import inject.InjectMode
import injection.Injection
import injector.Injector
import route.RouteType

@Keep
class LeagueAssistantReviewFragmentInjection : Injection<LeagueAssistantReviewFragment>() {
    override fun getType(): RouteType = RouteType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        val thiz = target as? LeagueAssistantReviewFragment
        // The notice's id comes as "row_id" (a number, or its text from a link).
        (injector.getVariable(this, thiz, "row_id", object : TypeToken<Int>() {}.type, Int::class, InjectMode.AUTO) as Int?)?.let {
            thiz?.rowId = it
        }
    }
}
