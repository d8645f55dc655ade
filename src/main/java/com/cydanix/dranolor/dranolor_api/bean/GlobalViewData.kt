package com.cydanix.dranolor.dranolor_api.bean

import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.bean.BaseBean

class GlobalViewData : BaseBean() {
    /**
     * 1：上墙的用户信息
     * 2：主播信息
     * 3：90%  99%  520 各种礼物类   (送完直接关闭)
     * 4：房间内推荐房间
     * 5：公会榜一、榜二
     * 6：家族巡游开启
     * 7：家族巡游结束    (静态图片上下浮动)
     * 8：官方宴会 开启     (静态图片上下浮动)
     * 9：官方宴会 结束
     * 10、欧皇送出没抽中风车时推荐路径为风车页面
     * 11: 积极上麦文案
     * 12: jump_path
     * 13:大家一起来告白
     * 14:达到99赏金猎人称号时，送出罗盘显示的弹窗
     */
    var window_type: Int? = null
    /**
     * Every field below defaults to null and nothing here ties one to a window_type value, so each
     * reader must null-check whatever it uses.
     */
    var gift: Gift? = null
    var sender: Member? = null
    var target: Member? = null
    var jump_path: String? = null
    var content: String? = null
    var bg_url: String? = null
    var bg_url_new: String? = null
    var single_avatar_bg: String? = null
    var btn_url: String? = null
    var gift_icon: String? = null
    var gift_id: Int? = null
}
