/*
 * Adds a nullable is_playmate integer column to member for the version 7 to 8 upgrade, and
 * existing rows get NULL.
 */
package com.cydanix.msg.msg_common.database.migration

import android.database.sqlite.SQLiteException
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.cydanix.msg.msg_common.database.AppDatabase
import logging.Logger2

class Migration7To8 : Migration(7, 8) {

    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            val sql1: String = "ALTER TABLE member ADD COLUMN is_playmate INTEGER DEFAULT NULL"
            database.execSQL(sql1)
            Logger2.log(AppDatabase.TAG, "migration7_8 :: success")
        } catch (e: SQLiteException) {
            e.printStackTrace()
            Logger2.log(AppDatabase.TAG, "migration7_8 :: exception = " + e.message)
        }
    }
}
