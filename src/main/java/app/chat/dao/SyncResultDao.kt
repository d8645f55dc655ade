/*
 * Stores and reads back a SyncResultBean in sync_result. The read returns null on an empty table,
 * and one row otherwise.
 */
package app.chat.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.cydanix.msg.msg_common.database.bean.SyncResultBean

@Dao
interface SyncResultDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSyncResult(result: SyncResultBean)
    @Query("select * from sync_result")
    fun getSyncResult(): SyncResultBean?

}
