/*
 * Maps instant-message type codes to enum constants, each with a short Chinese description.
 */
package app.msg.types

/**
 * The codes run from 0x0101 to 0x0116 with gaps, for example there is no 0x0103 and nothing from
 * 0x010A to 0x010F.
 */
enum class ImMessageType(val value: Int, val description: String) {
    Push_Msg(0x0101, "私聊消息"),
    SYS_ABNORMAL_DETECTION(0x0102, "违规图片"),
    CHAT_INPUT_STATE(0x0104, "输入状态"),
    MomentLike(0x0105, "动态点赞"),
    MomentComment(0x0106, "动态评论"),
    MomentCommentReply(0x0107, "评论回复"),
    MomentCommentLike(0x0108, "评论点赞"),
    PullMsgControl(0x0109, "消息同步"),
    DOUBLE_CHAT_TO_MIC(0x0110, "私聊转连麦"),
    FAMILY_OUT_OF_ROOM_REALTIME_MSG(0x0111, "家族消息"),
    CHAT_MSG_TO_BOSS(0x0112, "恋爱通告"),
    POP_TOP_BOSS(0x0113, "老板铃"),
    CASH_REQUEST_SMALL_AMOUNT(0x0114, "提现提示"),
    POP_TOP_PARTY_HALL(0x0115, "派对大厅弹窗"),
    POP_CENTER_FAMILY_SQUARE(0x0116, "家族广场邀请弹窗"),
}
