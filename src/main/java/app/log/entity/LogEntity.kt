package app.log.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import java.util.Date

/**
 * Log entity
 */
@Entity(
    indices = [
        Index("id", unique = true),
        Index("time"),
        Index("level"),
        Index("type"),
        Index("message"),
        Index("process"),
        Index("thread"),
    ],
    tableName = "app_log"
)
/**
 * Date fields pass through LogConverters as epoch milliseconds; time defaults to the moment the
 * object is built, and an id of 0 lets Room assign the next key on insert.
 */
@TypeConverters(LogConverters::class)
data class LogEntity(
    /**
     * id
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id") var id: Long = 0,
    /**
     * time
     */
    @ColumnInfo(name = "time") var time: Date? = Date(),
    /**
     * level
     */
    @ColumnInfo(name = "level") var level: String? = null,
    /**
     * type
     */
    @ColumnInfo(name = "type") var type: String? = null,
    /**
     * message
     */
    @ColumnInfo(name = "message") var message: String? = null,
    /**
     * process
     */
    @ColumnInfo(name = "process") var process: String? = null,
    /**
     * thread
     */
    @ColumnInfo(name = "thread") var thread: String? = null
)
