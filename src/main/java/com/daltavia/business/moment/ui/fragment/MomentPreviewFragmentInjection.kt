/*
 * Reads twelve named route values from an Injector and writes each one onto a
 * MomentPreviewFragment. For every key, inject builds a Gson TypeToken for the expected type and
 * asks the injector for the value, passing that type, a Kotlin class and an InjectMode. It then
 * casts the result and assigns it only when both the value and the fragment are non-null. Moment,
 * VideoInfo and ReplyNotification.MetaType are requested with InjectMode.SERIALIZABLE; strings,
 * ints and booleans with InjectMode.AUTO.
 */
package com.daltavia.business.moment.ui.fragment

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import com.daltavia.business.moment.bean.ReplyNotification
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.common.bean.VideoInfo
import route.RouteType
import injection.Injection
import injector.Injector
import inject.InjectMode
/**
 * Copies the route parameters handed over by the injector into a [MomentPreviewFragment].
 */
@Keep
class MomentPreviewFragmentInjection : Injection<MomentPreviewFragment>() {
  /**
   * Tells the caller that this injection applies to fragment routes.
   */
  override fun getType(): RouteType {
    return RouteType.FRAGMENT
  }

  override fun inject(target: Any, injector: Injector) {
    // The as? cast yields null when target is not a MomentPreviewFragment; every lookup below
    // still runs, but no property is assigned.
    val instance = (target as? MomentPreviewFragment)
    // The TypeToken subclass carries Moment as its generic argument, so .type returns that
    // reflected type at runtime.
    val momentType = MomentTypeToken().type
    // The key string must match the route parameter name. The cast to Moment? throws
    // ClassCastException if the injector returns a non-null value of another type.
    val momentContainer = injector.getVariable(this, instance, "moment",
        momentType, Moment::class,
        InjectMode.SERIALIZABLE)
        as Moment?
    if (momentContainer != null && instance != null) {
      // Assigning only on non-null keeps the fragment's own default value when the route omits
      // "moment".
      instance.moment = momentContainer
    }
    val img_positionType = ImgPositionTypeToken().type
    val img_positionContainer = injector.getVariable(this, instance, "img_position",
        img_positionType, Int::class, InjectMode.AUTO)
        as Int?
    if (img_positionContainer != null && instance != null) {
      instance.img_position = img_positionContainer
    }
    val container_immersiveType = ContainerImmersiveTypeToken().type
    val container_immersiveContainer = injector.getVariable(this, instance,
        "container_immersive", container_immersiveType,
        Boolean::class, InjectMode.AUTO)
        as Boolean?
    if (container_immersiveContainer != null && instance != null) {
      instance.container_immersive = container_immersiveContainer
    }
    val container_status_colorType = ContainerStatusColorTypeToken().type
    val container_status_colorContainer = injector.getVariable(this, instance,
        "container_status_color", container_status_colorType,
        Int::class, InjectMode.AUTO)
        as Int?
    if (container_status_colorContainer != null && instance != null) {
      instance.container_status_color = container_status_colorContainer
    }
    val video_infoType = VideoInfoTypeToken().type
    val video_infoContainer = injector.getVariable(this, instance,
        "video_info", video_infoType, VideoInfo::class,
        InjectMode.SERIALIZABLE)
        as VideoInfo?
    if (video_infoContainer != null && instance != null) {
      // Key and property names differ here: "video_info" fills videoInfo, so renaming the key
      // changes which route value is read.
      instance.videoInfo = video_infoContainer
    }
    val comment_idType = CommentIdTypeToken().type
    val comment_idContainer = injector.getVariable(this, instance,
        "comment_id", comment_idType, String::class,
        InjectMode.AUTO)
        as String?
    if (comment_idContainer != null && instance != null) {
      instance.commentId = comment_idContainer
    }
    val meta_typeType = MetaTypeTypeToken().type
    val meta_typeContainer = injector.getVariable(this, instance,
        "meta_type", meta_typeType,
        ReplyNotification.MetaType::class,
        InjectMode.SERIALIZABLE)
        as ReplyNotification.MetaType?
    if (meta_typeContainer != null && instance != null) {
      instance.metaType = meta_typeContainer
    }
    val moment_idType = MomentIdTypeToken().type
    val moment_idContainer = injector.getVariable(this, instance,
        "moment_id", moment_idType, String::class,
        InjectMode.AUTO)
        as String?
    if (moment_idContainer != null && instance != null) {
      instance.momentId = moment_idContainer
    }
    val come_fromType = ComeFromTypeToken().type
    val come_fromContainer = injector.getVariable(this, instance,
        "come_from", come_fromType, String::class,
        InjectMode.AUTO)
        as String?
    if (come_fromContainer != null && instance != null) {
      // "come_from" lands in mComeFrom. The route supplies the key string, not the property name.
      instance.mComeFrom = come_fromContainer
    }
    val widthType = WidthTypeToken().type
    val widthContainer = injector.getVariable(this, instance, "width",
        widthType, Int::class, InjectMode.AUTO)
        as Int?
    if (widthContainer != null && instance != null) {
      instance.width = widthContainer
    }
    val heightType = HeightTypeToken().type
    val heightContainer = injector.getVariable(this, instance, "height",
        heightType, Int::class, InjectMode.AUTO)
        as Int?
    if (heightContainer != null && instance != null) {
      instance.height = heightContainer
    }
    val tab_idType = TabIdTypeToken().type
    val tab_idContainer = injector.getVariable(this, instance, "tab_id",
        tab_idType, Int::class, InjectMode.AUTO)
        as Int?
    if (tab_idContainer != null && instance != null) {
      // No block reads another block's result, so each key is looked up and assigned on its own.
      instance.tabId = tab_idContainer
    }
  }

  /**
   * Each token class fixes one generic argument so that its .type gives the matching
   * java.lang.reflect.Type. The Int and Boolean tokens give the boxed Java types.
   */
  class MomentTypeToken : TypeToken<Moment>()

  class ImgPositionTypeToken : TypeToken<Int>()

  class ContainerImmersiveTypeToken : TypeToken<Boolean>()

  class ContainerStatusColorTypeToken : TypeToken<Int>()

  class VideoInfoTypeToken : TypeToken<VideoInfo>()

  class CommentIdTypeToken : TypeToken<String>()

  class MetaTypeTypeToken : TypeToken<ReplyNotification.MetaType>()

  class MomentIdTypeToken : TypeToken<String>()

  class ComeFromTypeToken : TypeToken<String>()

  class WidthTypeToken : TypeToken<Int>()

  class HeightTypeToken : TypeToken<Int>()

  class TabIdTypeToken : TypeToken<Int>()
}
