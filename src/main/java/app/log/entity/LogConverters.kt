/*
 * Converts between java.util.Date and epoch milliseconds so Room can store dates as Long columns.
 */
package app.log.entity

import androidx.room.TypeConverter
import java.util.Date

/**
 * Log converters
 */
class LogConverters {
    @TypeConverter
    fun toDate(millis: Long): Date {
        return Date(millis)
    }

    @TypeConverter
    fun toTimestamp(date: Date): Long {
        return date.time
    }
}
