/*
 * Copies the route's "category_id" into a MusicUpLoadFragment, and only when the value is
 * non-null, so a missing parameter leaves the field unchanged.
 */
package com.cydanix.dranolor.dranolor_api.music

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import injection.Injection
import inject.InjectMode
import injector.Injector
import route.RouteType

@Keep
class MusicUpLoadFragmentInjection : Injection<MusicUpLoadFragment>() {

    /**
     * Captures the nullable String type as the reflected Type passed to getVariable.
     */
    class StringTypeToken : TypeToken<String?>()

    override fun getType(): RouteType = RouteType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        // A target of any other class is ignored.
        val fragment = target as? MusicUpLoadFragment ?: return
        (injector.getVariable(this, fragment, "category_id", StringTypeToken().type, String::class, InjectMode.AUTO) as String?)
            ?.let { fragment.mCategoryId = it }
    }
}
