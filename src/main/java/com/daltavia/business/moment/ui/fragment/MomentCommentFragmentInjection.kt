/*
 * Fills a MomentCommentFragment from route values: "moment" and "model" are read in SERIALIZABLE
 * mode, and "comment_id", "dot_page", "recom_id" and "is_from" as Strings in AUTO mode. The
 * show_moment_card, show_comment_total and auto_focus flags are not read here, so they arrive only
 * through the fragment's arguments.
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

/** Copies the route's parameters into a [MomentCommentFragment]; an absent key keeps the field. */
@Keep
class MomentCommentFragmentInjection : Injection<MomentCommentFragment>() {

    override fun inject(target: Any, injector: Injector) {
        val fragment = target as? MomentCommentFragment ?: return
        (injector.getVariable(this, fragment, "moment", (object : TypeToken<Moment>() {}).type, Moment::class, InjectMode.SERIALIZABLE) as Moment?)
            ?.let { fragment.moment = it }
        (injector.getVariable(this, fragment, "model", (object : TypeToken<MomentCardView.Model>() {}).type, MomentCardView.Model::class, InjectMode.SERIALIZABLE) as MomentCardView.Model?)
            ?.let { fragment.model = it }
        val stringType = (object : TypeToken<String>() {}).type
        // Shares one String TypeToken among the four string keys; a null result skips the
        // assignment.
        fun string(key: String) = injector.getVariable(this, fragment, key, stringType, String::class, InjectMode.AUTO) as String?
        string("comment_id")?.let { fragment.commentId = it }
        string("dot_page")?.let { fragment.dotPage = it }
        string("recom_id")?.let { fragment.recomId = it }
        string("is_from")?.let { fragment.isFrom = it }
    }

    override fun getType(): RouteType = RouteType.FRAGMENT
}
