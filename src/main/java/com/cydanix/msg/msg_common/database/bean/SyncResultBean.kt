/*
 * Room table sync_result holding an Int named first; id defaults to "1" and first to 0.
 */
package com.cydanix.msg.msg_common.database.bean

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.daltavia.core.common.bean.BaseBean

@Entity(tableName = "sync_result")
class SyncResultBean : BaseBean() {
    @PrimaryKey
    var id: String = "1"
    var first: Int = 0
}
