/*
 * Adds three columns to the conversation table for the version 5 to 6 upgrade: a required
 * in_message_box integer and two nullable integer columns. The three ALTERs run in sequence in one
 * try, so a failure stops the later ones and is only logged.
 */
package com.cydanix.msg.msg_common.database.migration

import android.database.sqlite.SQLiteException
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.cydanix.msg.msg_common.database.AppDatabase
import logging.Logger2

class Migration5To6 : Migration(5, 6) {

    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            //1 增加 in_message_box 字段
            val sql_1: String =
                "ALTER TABLE conversation ADD COLUMN in_message_box INTEGER NOT NULL DEFAULT 0"
            // SQLite accepts ADD COLUMN with NOT NULL only when a non-null default is given, and
            // that 0 also fills every existing row.
            database.execSQL(sql_1)
            //2 增加 last_mic_together_time 字段
            val sql_2: String =
                "ALTER TABLE conversation ADD COLUMN last_mic_together_time INTEGER DEFAULT NULL"
            database.execSQL(sql_2)
            //3 增加 last_room_gift_time 字段
            val sql_3: String =
                "ALTER TABLE conversation ADD COLUMN last_room_gift_time INTEGER DEFAULT NULL"
            database.execSQL(sql_3)
            Logger2.log(AppDatabase.TAG, "migration5_6 :: success")
        } catch (e: SQLiteException) {
            e.printStackTrace()
            Logger2.log(AppDatabase.TAG, "migration5_6 :: exception = " + e.message)
        }
    }
}
