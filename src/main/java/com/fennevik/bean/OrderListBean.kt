/*
 * Holds the room's queue of ordered songs from the KTV order-list response.
 */
package com.fennevik.bean

import com.daltavia.core.common.bean.BaseBean
import im.zego.ktv.chorus.model.OrderedSongInfo

/** 房间已点歌曲队列（/ktv 点歌列表接口的 data）。 */
class OrderListBean : BaseBean() {
    var list: List<OrderedSongInfo.OrderedSongItemInfo>? = null
}
