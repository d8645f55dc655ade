/*
 * Adds a nullable hall_type column to the member table for the version 4 to 5 upgrade.
 */
package com.cydanix.msg.msg_common.database.migration

import android.database.sqlite.SQLiteException
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.cydanix.msg.msg_common.database.AppDatabase
import logging.Logger2

class Migration4To5 : Migration(4, 5) {

    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            // SQLite matches the declared type Int against INT without regard to case, so the
            // column gets integer affinity, and rows already present get NULL.
            val sql1: String = "ALTER TABLE member ADD COLUMN hall_type Int DEFAULT NULL"
            database.execSQL(sql1)
            Logger2.log(AppDatabase.TAG, "migration4_5 :: success")
        } catch (e: SQLiteException) {
            e.printStackTrace()
            Logger2.log(AppDatabase.TAG, "migration4_5 :: exception = " + e.message)
        }
    }
}
