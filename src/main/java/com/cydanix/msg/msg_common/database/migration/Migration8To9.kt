/*
 * Adds siminfo_updated_at to member for the version 8 to 9 upgrade as a required integer column.
 */
package com.cydanix.msg.msg_common.database.migration

import android.database.sqlite.SQLiteException
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.cydanix.msg.msg_common.database.AppDatabase
import logging.Logger2

class Migration8To9: Migration(8, 9) {

    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            val sql1: String =
                "ALTER TABLE member ADD COLUMN siminfo_updated_at INTEGER NOT NULL DEFAULT 0"
            // NOT NULL needs the non-null DEFAULT 0 for ADD COLUMN to be accepted, and every row
            // already stored reads 0.
            database.execSQL(sql1)
            Logger2.log(AppDatabase.TAG, "migration8_9 :: success")
        } catch (e: SQLiteException) {
            e.printStackTrace()
            Logger2.log(AppDatabase.TAG, "migration8_9 :: exception = " + e.message)
        }
    }
}
