/*
 * Room data access for the LastMsg table: writes a LastMsgIdBean, replacing any row with a
 * clashing key, and looks one up by id.
 */
package app.chat.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.cydanix.msg.msg_common.database.bean.LastMsgIdBean

@Dao
interface LastMsgDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLastMsgId(lastMsg: LastMsgIdBean)

    @Query("select * from LastMsg where id=:chatId")
    fun getLastMsgById(chatId: String): LastMsgIdBean?
}
