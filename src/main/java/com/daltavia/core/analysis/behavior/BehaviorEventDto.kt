/*
 * Holds one user-behavior analytics event as a flat record that Gson maps to and from JSON, each
 * property bound by its @SerializedName to a snake_case key. Every property is a nullable var
 * defaulting to null, so an instance can be built empty and filled field by field, and unset
 * fields stay null. Counts, sex codes, status, index and mic state are typed Int?, and the rest
 * are String?.
 */
package com.daltavia.core.analysis.behavior

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BehaviorEventDto(
    /**
     * 事件编码
     */
    @SerializedName("event")
    var event: String? = null,

    /**
     * 事件触发时间
     */
    @SerializedName("start_time")
    var startTime: String? = null,

    /**
     * 系统日期
     */
    @SerializedName("ds")
    var ds: String? = null,

    /**
     * 用户ID
     */
    @SerializedName("member_id")
    var memberId: String? = null,

    /**
     * 操作系统类型
     */
    @SerializedName("os_type")
    var osType: String? = null,

    /**
     * app版本
     */
    @SerializedName("api_app_version")
    var apiAppVersion: String? = null,

    /**
     * 本字段记录当前系统推荐引擎的身份标志位
     */
    @SerializedName("recom_id")
    var recomId: String? = null,

    /**
     * 事件名
     */
    @SerializedName("name")
    var name: String? = null,

    /**
     * 事件描述
     */
    @SerializedName("title")
    var title: String? = null,

    /**
     * 目标用户ID
     */
    @SerializedName("target_id")
    var targetId: String? = null,

    /**
     * 点击目标用户的性别
     */
    @SerializedName("target_sex")
    var targetSex: Int? = null,

    /**
     * 自己的性别
     */
    @SerializedName("member_sex")
    var memberSex: Int? = null,

    /**
     * 房间类型
     */
    @SerializedName("room_type")
    var roomType: String? = null,

    /**
     * 房间id
     */
    @SerializedName("room_id")
    var roomId: String? = null,

    /**
     * “房间id_性别”
     */
    @SerializedName("room_id_sex")
    var roomIdSex: String? = null,

    /**
     * 状态
     */
    @SerializedName("status")
    var status: Int? = null,

    /**
     * 点击目标的index
     */
    @SerializedName("index")
    var index: Int? = null,

    /**
     * 与目标用户的互动消息数量
     */
    @SerializedName("unread_count")
    var unreadCount: Int? = null,

    /**
     * 本次互动行为的，「点击用户」与「被点击用户」之间的关系
     */
    @SerializedName("relation")
    var relation: String? = null,

    /**
     * 被点击的用户与房间之间的关系
     */
    @SerializedName("target_relation")
    var targetRelation: String? = null,

    /**
     * 被点击的用户与房间之间的关系
     */
    @SerializedName("room_relation")
    var roomRelation: String? = null,

    /**
     * 点击之前麦的状态
     */
    @SerializedName("is_mic_on")
    var isMicOn: Int? = null
)
