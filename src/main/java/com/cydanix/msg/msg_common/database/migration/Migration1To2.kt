/*
 * Adds the msg_lock column to the msg table when Room upgrades the database from version 1 to 2,
 * so existing rows read 0 there.
 */
package com.cydanix.msg.msg_common.database.migration

import android.database.sqlite.SQLiteException
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.cydanix.msg.msg_common.database.AppDatabase
import logging.Logger2

class Migration1To2() : Migration(1, 2) {

    override fun migrate(database: SupportSQLiteDatabase) {
        //1 增加 lock 字段
        try {
            // A SQLite error here, such as the column already existing, is caught below and
            // logged, and migrate still returns normally.
            val sql_1: String = "ALTER TABLE msg ADD COLUMN msg_lock INTEGER DEFAULT 0"
            database.execSQL(sql_1)
            Logger2.log(AppDatabase.TAG, "migration1_2 :: success")
        }catch (e: SQLiteException){
            e.printStackTrace()
            Logger2.log(AppDatabase.TAG, "migration1_2 :: exception = " + e.message)
        }
    }
}
