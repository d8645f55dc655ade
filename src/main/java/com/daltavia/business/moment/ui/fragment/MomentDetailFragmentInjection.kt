/*
 * Fills a MomentDetailFragment from route values: "moment" and "model" in SERIALIZABLE mode, and
 * "moment_id", "dot_page", "recom_id", "rid", "ext5", "tab_id" and "delete_comment_from_page" as
 * Strings in AUTO mode. commentId has no key here, so it is set only directly on the fragment.
 */
package com.daltavia.business.moment.ui.fragment

import androidx.annotation.Keep
import com.daltavia.business.moment.view.MomentCardView
import com.daltavia.feature.moment.common.bean.Moment
import com.google.gson.reflect.TypeToken
import inject.InjectMode
import injection.Injection
import injector.Injector
import route.RouteType

/** Copies the route's parameters into a [MomentDetailFragment]; an absent key keeps the field. */
@Keep
class MomentDetailFragmentInjection : Injection<MomentDetailFragment>() {

    override fun inject(target: Any, injector: Injector) {
        val fragment = target as? MomentDetailFragment ?: return
        (injector.getVariable(this, fragment, "moment", (object : TypeToken<Moment>() {}).type, Moment::class, InjectMode.SERIALIZABLE) as Moment?)
            ?.let { fragment.moment = it }
        (injector.getVariable(this, fragment, "model", (object : TypeToken<MomentCardView.Model>() {}).type, MomentCardView.Model::class, InjectMode.SERIALIZABLE) as MomentCardView.Model?)
            ?.let { fragment.model = it }
        val stringType = (object : TypeToken<String>() {}).type
        // One String TypeToken serves all seven string keys.
        fun string(key: String) = injector.getVariable(this, fragment, key, stringType, String::class, InjectMode.AUTO) as String?
        string("moment_id")?.let { fragment.momentId = it }
        string("dot_page")?.let { fragment.dotPage = it }
        string("recom_id")?.let { fragment.recomId = it }
        string("rid")?.let { fragment.rid = it }
        string("ext5")?.let { fragment.ext5 = it }
        // tab_id stays text here; loadMoment parses it and uses 0 when it is not a number.
        string("tab_id")?.let { fragment.tabId = it }
        string("delete_comment_from_page")?.let { fragment.deleteCommentFromPage = it }
    }

    override fun getType(): RouteType = RouteType.FRAGMENT
}
