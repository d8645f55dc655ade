/*
 * Copies routed arguments into the fields of a MomentPreviewActivity. For each of twelve keys,
 * inject asks the Injector for a value, passing a Gson type token that carries the generic type,
 * the Kotlin class, and a mode. It then writes the value into the matching activity property.
 * SERIALIZABLE mode is used for the Moment, VideoInfo and MetaType objects, and AUTO mode for the
 * Int, Boolean and String values. Each key is handled on its own, so a missing value leaves that
 * property unchanged and the remaining keys are still processed.
 */
package com.daltavia.business.moment.ui.activity

import androidx.annotation.Keep
import com.daltavia.business.moment.bean.ReplyNotification
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.common.bean.VideoInfo
import injection.Injection
import inject.InjectMode
import injector.Injector
import route.RouteType

@Keep
class MomentPreviewActivityInjection : Injection<MomentPreviewActivity>() {

    // Reads each routed argument and assigns it to the activity when both are present.
    override fun inject(target: Any, injector: Injector) {
        // A safe cast yields null when the target is not a MomentPreviewActivity. In that case
        // getVariable is still called for every key, but no assignment happens.
        val activity = target as? MomentPreviewActivity
        // The key "moment" is resolved with MomentToken's generic type and Moment::class. The
        // result is cast to a nullable Moment, so an absent argument gives null rather than an
        // exception.
        val moment = injector.getVariable(
            this,
            activity,
            "moment",
            MomentToken().getType(),
            Moment::class,
            InjectMode.SERIALIZABLE
        ) as Moment?
        if (null != moment && null != activity) {
            // This assignment is reached only when both the value and the activity are non-null.
            // Otherwise the activity keeps whatever moment it already held.
            activity.moment = moment
        }

        // AUTO mode is used here for a plain Int, unlike the SERIALIZABLE mode used for object
        // arguments.
        val img_position = injector.getVariable(
            this,
            activity,
            "img_position",
            ImgPositionToken().getType(),
            Int::class,
            InjectMode.AUTO
        ) as Int?
        if (null != img_position && null != activity) {
            activity.img_position = img_position
        }

        val container_immersive = injector.getVariable(
            this,
            activity,
            "container_immersive",
            ContainerImmersiveToken().getType(),
            Boolean::class,
            InjectMode.AUTO
        ) as Boolean?
        if (null != container_immersive && null != activity) {
            activity.container_immersive = container_immersive
        }

        val container_status_color = injector.getVariable(
            this,
            activity,
            "container_status_color",
            ContainerStatusColorToken().getType(),
            Int::class,
            InjectMode.AUTO
        ) as Int?
        if (null != container_status_color && null != activity) {
            activity.container_status_color = container_status_color
        }

        // The routed key "video_info" differs from the property name videoInfo. Renaming either
        // side breaks this mapping.
        val videoInfo = injector.getVariable(
            this,
            activity,
            "video_info",
            VideoInfoToken().getType(),
            VideoInfo::class,
            InjectMode.SERIALIZABLE
        ) as VideoInfo?
        if (null != videoInfo && null != activity) {
            activity.videoInfo = videoInfo
        }

        // The key "come_from" lands in the property mComeFrom, not in a property named after the
        // key.
        val come_from = injector.getVariable(
            this,
            activity,
            "come_from",
            ComeFromToken().getType(),
            String::class,
            InjectMode.AUTO
        ) as String?
        if (null != come_from && null != activity) {
            activity.mComeFrom = come_from
        }

        val comment_id = injector.getVariable(
            this,
            activity,
            "comment_id",
            CommentIdToken().getType(),
            String::class,
            InjectMode.AUTO
        ) as String?
        if (null != comment_id && null != activity) {
            activity.commentId = comment_id
        }

        // MetaType goes through SERIALIZABLE mode, the same mode used for Moment and VideoInfo.
        val meta_type = injector.getVariable(
            this,
            activity,
            "meta_type",
            MetaTypeToken().getType(),
            ReplyNotification.MetaType::class,
            InjectMode.SERIALIZABLE
        ) as ReplyNotification.MetaType?
        if (null != meta_type && null != activity) {
            activity.metaType = meta_type
        }

        val moment_id = injector.getVariable(
            this,
            activity,
            "moment_id",
            MomentIdToken().getType(),
            String::class,
            InjectMode.AUTO
        ) as String?
        if (null != moment_id && null != activity) {
            activity.momentId = moment_id
        }

        // The width and height keys are read as independent Ints. Either one can be set without
        // the other.
        val width = injector.getVariable(
            this,
            activity,
            "width",
            WidthToken().getType(),
            Int::class,
            InjectMode.AUTO
        ) as Int?
        if (null != width && null != activity) {
            activity.width = width
        }

        val height = injector.getVariable(
            this,
            activity,
            "height",
            HeightToken().getType(),
            Int::class,
            InjectMode.AUTO
        ) as Int?
        if (null != height && null != activity) {
            activity.height = height
        }

        // The key "tab_id" maps to the property tabId.
        val tabId = injector.getVariable(
            this,
            activity,
            "tab_id",
            TabIdToken().getType(),
            Int::class,
            InjectMode.AUTO
        ) as Int?
        if (null != tabId && null != activity) {
            activity.tabId = tabId
        }
    }

    override fun getType() = RouteType.FRAGMENT
}
