/*
 * Models an instant message payload: two CustomMsgMember records, chat and message ids, content,
 * and two nested shapes. EchoMsg holds a plain message id, tag type and text, while EchoBean pairs
 * an echo_type string with a Data record of sender, reply and timing fields. Most fields start
 * null, so readers must handle unset values.
 */
package com.cydanix.feature.echo.echo_api.bean

import com.daltavia.core.common.bean.BaseBean

class IMBean : BaseBean() {
    var member: CustomMsgMember? = null
    var target: CustomMsgMember? = null
    var msgType: String? = null
    var chat_id: String? = null
    var active_at: Long? = null
    var echo_msg: EchoMsg? = null
    var young_user_match: EchoBean? = null
    var msg_id: String? = null
    var uniq_msg_id: String? = null
    var content: String? = null
    var constellation_introduce: String? = null
    var msg_tag_type: Int? = null

    class EchoMsg : BaseBean() {
        var msg_id: String? = null
        var msg_tag_type: Int? = null
        var content: String? = null
    }

    class EchoBean : BaseBean() {
        var echo_type: String? = null
        var data: Data? = null

        /**
         * Data is an inner class, so each instance needs an enclosing EchoBean instance to be
         * created.
         */
        inner class Data : BaseBean() {
            var id: String? = null
            var nickname: String? = null
            var user_id: String? = null
            var sign_name: String? = null
            var sign_picture: String? = null
            var content: String? = null
            var tag_list: List<String>? = null
            var msg_tag: String? = null
            var msg_tag_type: Int = 0
            var remaining_time: Int = 0
            var chat_id: String? = null
            var msg_id: String? = null
            var reply_msg_id: String? = null
            var reply_user_id: String? = null
            var reply_sign_name: String? = null
            var reply_sign_picture: String? = null
            var reply_content: String? = null
            var reply_nickname: String? = null
            var reply_tag_list: List<String>? = null
            var is_avatar_open: Boolean? = null
            /**
             * Unlike the String fields, created_at and msg_dead_time default to 0L rather than
             * null.
             */
            var created_at: Long = 0L
            var msg_dead_time: Long = 0L
        }
    }
}
