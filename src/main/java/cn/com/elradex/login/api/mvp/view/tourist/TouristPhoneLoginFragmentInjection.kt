/*
 * Routing injection for TouristPhoneLoginFragment: declared as a FRAGMENT route, it asks the
 * Injector for "title_content" and passes it to setTitleContent.
 */
package cn.com.elradex.login.api.mvp.view.tourist

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import route.RouteType
import injector.Injector
import injection.Injection
import inject.InjectMode
@Keep
class TouristPhoneLoginFragmentInjection : Injection<TouristPhoneLoginFragment>() {
    override fun getType(): RouteType {
        return RouteType.FRAGMENT
    }

    override fun inject(target: Any, injector: Injector) {
        // The safe cast yields null for a target of any other type, so nothing is set.
        val content = (target as? TouristPhoneLoginFragment)
        // A null lookup result skips the let block and leaves the title unchanged.
        injector.getVariable<String>(this, content, "title_content", object : TypeToken<String>() {}.type, String::class, InjectMode.AUTO)?.let { variable ->
            content?.setTitleContent(variable)
        }
    }
}
