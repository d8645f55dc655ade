/*
 * Room table LastMsg storing a last message id; id defaults to "1" and lastId to "0".
 */
package com.cydanix.msg.msg_common.database.bean

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.daltavia.core.common.bean.BaseBean

@Entity(tableName = "LastMsg")
class LastMsgIdBean : BaseBean() {
    @PrimaryKey
    var id: String = "1"
    var lastId: String? = "0"
}
