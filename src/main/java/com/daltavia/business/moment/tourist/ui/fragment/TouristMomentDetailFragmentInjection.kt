/*
 * Copies routed values into a TouristMomentDetailFragment's fields, one key at a time. inject
 * casts the target, then asks the Injector for each key. Each request passes a TypeToken-derived
 * Type, the key's Kotlin class and InjectMode.AUTO. A result is written only when both the value
 * and the cast target are non-null. The nested TypeToken subclasses exist only to supply those
 * Type objects, and getType reports this injection as a FRAGMENT route. Keys are read in a fixed
 * order, moment first and scroll_to_title_position last, and a missing key leaves the fragment's
 * current field value untouched.
 */
package com.daltavia.business.moment.tourist.ui.fragment

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import com.daltavia.business.moment.view.MomentCardView
import com.daltavia.feature.moment.common.bean.Moment
import route.RouteType
import injection.Injection
import injector.Injector
import inject.InjectMode
/**
 * Keep stops minification from removing or renaming this class.
 */
@Keep
class TouristMomentDetailFragmentInjection : Injection<TouristMomentDetailFragment>() {

    /**
     * Each empty TypeToken subclass fixes its type argument at compile time, so its .type yields
     * that reflected Type. Several share String but stay separate, one per key.
     */
    class DetailRecomIdType : TypeToken<String>()
    class DetailMomentIdType : TypeToken<String>()
    class DetailCommentIdType : TypeToken<String>()
    class DetailMomentType : TypeToken<Moment>()
    class DetailStringMomentType : TypeToken<String>()
    class DetailModelType : TypeToken<MomentCardView.Model>()
    class DetailDotPageType : TypeToken<String>()
    class DetailRidType : TypeToken<String>()
    class DetailExt5Type : TypeToken<String>()
    class DetailComeFromType : TypeToken<String>()
    class DetailDeleteCommentFromPageType : TypeToken<String>()
    class DetailScrollToTitlePositionType : TypeToken<Boolean>()

    override fun getType(): RouteType {
        return RouteType.FRAGMENT
    }

    override fun inject(target: Any, injector: Injector) {
        // A safe cast: a target of any other class yields null, so every lookup below still runs
        // but no field is written.
        val t = target as? TouristMomentDetailFragment
        // The result is cast to Moment?, so a null passes through. A non-null value of another
        // class throws ClassCastException, and the same holds for each lookup below.
        val moment = injector.getVariable(
            this,
            t,
            "moment",
            DetailMomentType().type,
            Moment::class,
            InjectMode.AUTO
        ) as Moment?
        if (moment != null && t != null) {
            t.moment = moment
        }
        val momentId = injector.getVariable(
            this,
            t,
            "moment_id",
            DetailMomentIdType().type,
            String::class,
            InjectMode.AUTO
        ) as String?
        if (momentId != null && t != null) {
            t.momentId = momentId
        }
        val stringMoment = injector.getVariable(
            this,
            t,
            "string_moment",
            DetailStringMomentType().type,
            String::class,
            InjectMode.AUTO
        ) as String?
        if (stringMoment != null && t != null) {
            t.stringMoment = stringMoment
        }
        // The nested MomentCardView.Model class serves as both the TypeToken argument and the
        // class parameter for this key.
        val model = injector.getVariable(
            this,
            t,
            "model",
            DetailModelType().type,
            MomentCardView.Model::class,
            InjectMode.AUTO
        ) as MomentCardView.Model?
        if (model != null && t != null) {
            t.model = model
        }
        val commentId = injector.getVariable(
            this,
            t,
            "comment_id",
            DetailCommentIdType().type,
            String::class,
            InjectMode.AUTO
        ) as String?
        if (commentId != null && t != null) {
            t.commentId = commentId
        }
        val dotPage = injector.getVariable(
            this,
            t,
            "dot_page",
            DetailDotPageType().type,
            String::class,
            InjectMode.AUTO
        ) as String?
        if (dotPage != null && t != null) {
            t.dotPage = dotPage
        }
        val recomId = injector.getVariable(
            this,
            t,
            "recom_id",
            DetailRecomIdType().type,
            String::class,
            InjectMode.AUTO
        ) as String?
        if (recomId != null && t != null) {
            t.recomId = recomId
        }
        val rid = injector.getVariable(
            this,
            t,
            "rid",
            DetailRidType().type,
            String::class,
            InjectMode.AUTO
        ) as String?
        if (rid != null && t != null) {
            t.rid = rid
        }
        val ext5 = injector.getVariable(
            this,
            t,
            "ext5",
            DetailExt5Type().type,
            String::class,
            InjectMode.AUTO
        ) as String?
        if (ext5 != null && t != null) {
            t.ext5 = ext5
        }
        val comeFrom = injector.getVariable(
            this,
            t,
            "come_from",
            DetailComeFromType().type,
            String::class,
            InjectMode.AUTO
        ) as String?
        if (comeFrom != null && t != null) {
            // The come_from key is stored in mComeFrom, not in a field named after the key.
            t.mComeFrom = comeFrom
        }
        val deleteCommentFromPage = injector.getVariable(
            this,
            t,
            "delete_comment_from_page",
            DetailDeleteCommentFromPageType().type,
            String::class,
            InjectMode.AUTO
        ) as String?
        if (deleteCommentFromPage != null && t != null) {
            t.deleteCommentFromPage = deleteCommentFromPage
        }
        // Boolean is boxed here, so null means absent. A stored false is still written, because
        // only null skips the assignment.
        val scrollToTitlePosition = injector.getVariable(
            this,
            t,
            "scroll_to_title_position",
            DetailScrollToTitlePositionType().type,
            Boolean::class,
            InjectMode.AUTO
        ) as Boolean?
        if (scrollToTitlePosition != null && t != null) {
            t.mScrollToTitlePosition = scrollToTitlePosition
        }
    }
}
