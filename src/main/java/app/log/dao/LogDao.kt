package app.log.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.log.entity.LogEntity

/**
 * Log dao
 */
@Dao
interface LogDao {
    /**
     * 插入日志
     */
    @Insert
    fun insert(log: LogEntity): Long

    /**
     * 删除id小于等于指定值的日志
     */
    @Query("DELETE FROM app_log WHERE id <= :id")
    fun deleteUpTo(id: Long)

    /**
     * 获取id最大的一条日志
     */
    @Query("SELECT * FROM app_log ORDER BY id DESC LIMIT 1")
    fun getFirst(): LogEntity?
}
