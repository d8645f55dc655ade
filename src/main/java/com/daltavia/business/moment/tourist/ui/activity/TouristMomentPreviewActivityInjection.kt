/*
 * Copies route parameters into a TouristMomentPreviewActivity's fields. For each key it asks the
 * injector for a value, passing the Gson type from the matching token, the Kotlin class and an
 * inject mode: SERIALIZABLE for Moment, VideoInfo and MetaType, and AUTO for numbers, flags and
 * strings. A field is written only when a non-null value comes back, so missing keys leave the
 * defaults in place, e.g. img_position 0, container_immersive true and mComeFrom
 * "page_recom_moment".
 */
package com.daltavia.business.moment.tourist.ui.activity

import androidx.annotation.Keep
import com.daltavia.business.moment.bean.ReplyNotification
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.common.bean.VideoInfo
import inject.InjectMode
import injection.Injection
import injector.Injector
import route.RouteType

@Keep
class TouristMomentPreviewActivityInjection : Injection<TouristMomentPreviewActivity>() {
    /**
     * Reports a fragment route, matching the fragment base class of the target.
     */
    override fun getType(): RouteType {
        return RouteType.FRAGMENT
    }

    /**
     * When target is not a TouristMomentPreviewActivity, realTarget is null. getVariable is still
     * called with that null, but every assignment is skipped.
     */
    override fun inject(target: Any, injector: Injector) {
        val realTarget = target as? TouristMomentPreviewActivity
        val moment = injector.getVariable<Any>(this, realTarget, "moment", MomentTypeToken().type
                , Moment::class
                , InjectMode.SERIALIZABLE)
        // A non-null value of another type makes this cast throw rather than be skipped, and the
        // same holds for each cast below.
        if (moment != null) realTarget?.moment = moment as Moment
        val img_position = injector.getVariable<Any>(this, realTarget, "img_position", ImgPositionTypeToken().type
                , Int::class
                , InjectMode.AUTO)
        if (img_position != null) realTarget?.img_position = img_position as Int
        val container_immersive = injector.getVariable<Any>(this,
                realTarget,
                "container_immersive",
                ContainerImmersiveTypeToken().type,
                Boolean::class,
                InjectMode.AUTO)
        if (container_immersive != null) realTarget?.container_immersive = container_immersive as Boolean
        val container_status_color = injector.getVariable<Any>(this,
                realTarget,
                "container_status_color",
                ContainerStatusColorTypeToken().type,
                Int::class,
                InjectMode.AUTO)
        if (container_status_color != null) realTarget?.container_status_color = container_status_color as Int
        // The route key video_info fills the field videoInfo.
        val videoInfo = injector.getVariable<Any>(this,
                realTarget,
                "video_info",
                VideoInfoTypeToken().type,
                VideoInfo::class,
                InjectMode.SERIALIZABLE)
        if (videoInfo != null) realTarget?.videoInfo = videoInfo as VideoInfo
        // The key come_from fills mComeFrom, which decides which route parameters and pages the
        // preview builds.
        val mComeFrom = injector.getVariable<Any>(this,
                realTarget,
                "come_from",
                ComeFromTypeToken().type,
                String::class,
                InjectMode.AUTO)
        if (mComeFrom != null) realTarget?.mComeFrom = mComeFrom as String
        val commentId = injector.getVariable<Any>(this,
                realTarget,
                "comment_id",
                CommentIdTypeToken().type,
                String::class,
                InjectMode.AUTO)
        if (commentId != null) realTarget?.commentId = commentId as String
        val metaType = injector.getVariable<Any>(this,
                realTarget,
                "meta_type",
                MetaTypeTypeToken().type,
                ReplyNotification.MetaType::class,
                InjectMode.SERIALIZABLE)
        if (metaType != null) realTarget?.metaType = metaType as ReplyNotification.MetaType
        val momentId = injector.getVariable<Any>(this,
                realTarget,
                "moment_id",
                MomentIdTypeToken().type,
                String::class,
                InjectMode.AUTO)
        if (momentId != null) realTarget?.momentId = momentId as String
    }
}
