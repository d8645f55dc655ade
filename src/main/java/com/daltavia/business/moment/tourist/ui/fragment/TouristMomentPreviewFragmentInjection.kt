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
     * Each key has its own TypeToken subclass so that .type reports the exact type, including Int
     * and Boolean, for that key.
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
        // A target of another class leaves t null. The lookups still run, but nothing is written.
        val t = target as? TouristMomentPreviewFragment
        // moment, video_info and meta_type are read in SERIALIZABLE mode. The primitive and String
        // keys use AUTO.
        val injectVar = injector.getVariable(this, t, "moment", PreviewMomentType().type, Moment::class, InjectMode.SERIALIZABLE) as Moment?
        if (injectVar != null && t != null) {
            t.moment = injectVar
        }
        // img_position and container_status_color are cast to Int?. A missing key leaves the
        // field's default, and a value of another type throws.
        val injectVar1 = injector.getVariable(this, t, "img_position", PreviewImgPositionType().type, Int::class, InjectMode.AUTO) as Int?
        if (injectVar1 != null && t != null) {
            t.img_position = injectVar1
        }
        val injectVar2 = injector.getVariable(this, t, "container_immersive", PreviewContainerImmersiveType().type, Boolean::class, InjectMode.AUTO) as Boolean?
        if (injectVar2 != null && t != null) {
            t.container_immersive = injectVar2
        }
        val injectVar3 = injector.getVariable(this, t, "container_status_color", PreviewContainerStatusColorType().type, Int::class, InjectMode.AUTO) as Int?
        if (injectVar3 != null && t != null) {
            t.container_status_color = injectVar3
        }
        val injectVar4 = injector.getVariable(this, t, "video_info", PreviewVideoInfoType().type, VideoInfo::class, InjectMode.SERIALIZABLE) as VideoInfo?
        if (injectVar4 != null && t != null) {
            t.videoInfo = injectVar4
        }
      val injectVar5 = injector.getVariable(this, t, "comment_id", PreviewCommentIdType().type, String::class, InjectMode.AUTO) as String?
      if (injectVar5 != null && t != null) {
          t.commentId = injectVar5
      }
      val injectVar6 = injector.getVariable(this, t, "meta_type", PreviewMetaTypeType().type, ReplyNotification.MetaType::class, InjectMode.SERIALIZABLE) as ReplyNotification.MetaType?
      if (injectVar6 != null && t != null) {
          t.metaType = injectVar6
      }
      val injectVar7 = injector.getVariable(this, t, "moment_id", PreviewMomentIdType().type, String::class, InjectMode.AUTO) as String?
      if (injectVar7 != null && t != null) {
          t.momentId = injectVar7
      }
        val injectVar8 = injector.getVariable(this, t, "come_from", PreviewComeFromType().type, String::class, InjectMode.AUTO) as String?
        if (injectVar8 != null && t != null) {
            t.mComeFrom = injectVar8
        }
    }
}
