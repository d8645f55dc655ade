/*
 * Fills a TouristMomentPreviewFragment's fields from routed values in the same way. It casts the
 * target, looks up each key through the Injector with a TypeToken Type and Kotlin class, and
 * assigns only non-null results to a non-null target. Unlike the detail injection, moment,
 * video_info and meta_type are requested with InjectMode.SERIALIZABLE, while the rest use
 * InjectMode.AUTO. getType reports a FRAGMENT route.
 */
package com.daltavia.business.moment.tourist.ui.fragment

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import com.daltavia.business.moment.bean.ReplyNotification
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.common.bean.VideoInfo
import route.RouteType
import injection.Injection
import injector.Injector
import inject.InjectMode
@Keep
class TouristMomentPreviewFragmentInjection : Injection<TouristMomentPreviewFragment>() {

    /**
     * img_position and container_status_color use TypeToken<Int>, so their lookups come back as
     * boxed Int?. A stored 0 is therefore still assigned.
     */
    class PreviewImgPositionType : TypeToken<Int>()
    class PreviewMomentType : TypeToken<Moment>()
    class PreviewVideoInfoType : TypeToken<VideoInfo>()
    class PreviewContainerImmersiveType : TypeToken<Boolean>()
    class PreviewContainerStatusColorType : TypeToken<Int>()
    class PreviewCommentIdType : TypeToken<String>()
    class PreviewMomentIdType : TypeToken<String>()
    class PreviewMetaTypeType : TypeToken<ReplyNotification.MetaType>()
    class PreviewComeFromType : TypeToken<String>()


    override fun getType(): RouteType {
        return RouteType.FRAGMENT
    }

    override fun inject(target: Any, injector: Injector) {
        // Any other target class gives null here. The lookups still run with t as null, but
        // nothing is assigned.
        val t = target as? TouristMomentPreviewFragment
        val moment = injector.getVariable(this, t, "moment", PreviewMomentType().type, Moment::class, InjectMode.SERIALIZABLE) as Moment?
        if (moment != null && t != null) {
            t.moment = moment
        }
        val imgPosition = injector.getVariable(this, t, "img_position", PreviewImgPositionType().type, Int::class, InjectMode.AUTO) as Int?
        if (imgPosition != null && t != null) {
            t.img_position = imgPosition
        }
        // A stored false still reaches container_immersive, because the check is only against
        // null.
        val containerImmersive = injector.getVariable(this, t, "container_immersive", PreviewContainerImmersiveType().type, Boolean::class, InjectMode.AUTO) as Boolean?
        if (containerImmersive != null && t != null) {
            t.container_immersive = containerImmersive
        }
        val containerStatusColor = injector.getVariable(this, t, "container_status_color", PreviewContainerStatusColorType().type, Int::class, InjectMode.AUTO) as Int?
        if (containerStatusColor != null && t != null) {
            t.container_status_color = containerStatusColor
        }
        val videoInfo = injector.getVariable(this, t, "video_info", PreviewVideoInfoType().type, VideoInfo::class, InjectMode.SERIALIZABLE) as VideoInfo?
        if (videoInfo != null && t != null) {
            t.videoInfo = videoInfo
        }
      val commentId = injector.getVariable(this, t, "comment_id", PreviewCommentIdType().type, String::class, InjectMode.AUTO) as String?
      if (commentId != null && t != null) {
          t.commentId = commentId
      }
      // The nullable cast throws ClassCastException if the Injector returns a non-null value that
      // is not a ReplyNotification.MetaType.
      val metaType = injector.getVariable(this, t, "meta_type", PreviewMetaTypeType().type, ReplyNotification.MetaType::class, InjectMode.SERIALIZABLE) as ReplyNotification.MetaType?
      if (metaType != null && t != null) {
          t.metaType = metaType
      }
      val momentId = injector.getVariable(this, t, "moment_id", PreviewMomentIdType().type, String::class, InjectMode.AUTO) as String?
      if (momentId != null && t != null) {
          t.momentId = momentId
      }
        // come_from is stored in mComeFrom, the same field name the detail injection uses.
        val comeFrom = injector.getVariable(this, t, "come_from", PreviewComeFromType().type, String::class, InjectMode.AUTO) as String?
        if (comeFrom != null && t != null) {
            t.mComeFrom = comeFrom
        }
    }
}
