/*
 * Describes one game type by its enum name, partition count, rooms per partition and seat count.
 */
package com.daltavia.business.moment.gamemall.bean

import com.daltavia.core.common.bean.BaseBean

class GameHallServerItemBean : BaseBean() {
    var game_type: Int = 0
    var game_type_enum: String? = null

    /**
     *  房间数量
     */
    var room_per_partition: Long = 0

    /**
     *  分区数量
     */
    var partitions: Long = 0

    /**
     *  座位数量
     */
    var seats = 0

}
