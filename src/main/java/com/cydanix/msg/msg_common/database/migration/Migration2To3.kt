/*
 * Adds a nullable content column to the conversation table for the version 2 to 3 upgrade, and
 * existing rows hold NULL in it.
 */
package com.cydanix.msg.msg_common.database.migration

import android.database.sqlite.SQLiteException
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.cydanix.msg.msg_common.database.AppDatabase
import logging.Logger2

class Migration2To3 : Migration(2, 3) {

    override fun migrate(database: SupportSQLiteDatabase) {
        //1 增加 content 字段
        try {
            val sql_1 = "ALTER TABLE conversation ADD COLUMN content TEXT DEFAULT NULL"
            database.execSQL(sql_1)
            Logger2.log(AppDatabase.TAG, "migration1_2 :: success")
        }catch (e: SQLiteException){
            e.printStackTrace()
            Logger2.log(AppDatabase.TAG, "migration1_2 :: exception = " + e.message)
        }
    }
}
