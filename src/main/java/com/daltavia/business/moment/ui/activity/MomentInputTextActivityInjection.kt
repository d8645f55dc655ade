/*
 * Copies the route parameters into a MomentInputTextActivity. The strings and the position are
 * read in AUTO mode and the moment in SERIALIZABLE mode. A field is set only when the injector
 * returns a non-null value, so missing keys keep the activity's defaults.
 */
package com.daltavia.business.moment.ui.activity

import androidx.annotation.Keep
import com.daltavia.feature.moment.common.bean.Moment
import com.google.gson.reflect.TypeToken
import inject.InjectMode
import injection.Injection
import injector.Injector
import route.RouteType

@Keep
class MomentInputTextActivityInjection : Injection<MomentInputTextActivity>() {

    override fun inject(target: Any, injector: Injector) {
        // Any other target is ignored.
        val activity = target as? MomentInputTextActivity ?: return
        val stringType = (object : TypeToken<String>() {}).type
        fun string(key: String) = injector.getVariable(this, activity, key, stringType, String::class, InjectMode.AUTO) as String?
        string("from_page")?.let { activity.fromPage = it }
        string("recom_stat_page")?.let { activity.recomStatPage = it }
        string("recom_stat_id")?.let { activity.recomStatId = it }
        string("rid")?.let { activity.rid = it }
        string("exp_id")?.let { activity.expId = it }
        // A missing moment_position leaves momentPosition at -1.
        val intType = (object : TypeToken<Int>() {}).type
        (injector.getVariable(this, activity, "moment_position", intType, Int::class, InjectMode.AUTO) as Int?)?.let { activity.momentPosition = it }
        val momentType = (object : TypeToken<Moment>() {}).type
        (injector.getVariable(this, activity, "moment", momentType, Moment::class, InjectMode.SERIALIZABLE) as Moment?)?.let { activity.moment = it }
    }

    override fun getType(): RouteType = RouteType.ACTIVITY
}
