/*
 * Adds intimacy_relation, relation and is_mentor as nullable integer columns on member for the
 * version 6 to 7 upgrade.
 */
package com.cydanix.msg.msg_common.database.migration

import android.database.sqlite.SQLiteException
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.cydanix.msg.msg_common.database.AppDatabase
import logging.Logger2

class Migration6To7: Migration(6, 7) {

    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            val sql1: String = "ALTER TABLE member ADD COLUMN intimacy_relation INTEGER DEFAULT NULL"
            // Each ALTER depends on the previous one succeeding: an exception from sql1, for
            // example, leaves relation and is_mentor unadded, and the catch only logs it.
            database.execSQL(sql1)
            val sql2: String = "ALTER TABLE member ADD COLUMN relation INTEGER DEFAULT NULL"
            database.execSQL(sql2)
            val sql3: String = "ALTER TABLE member ADD COLUMN is_mentor INTEGER DEFAULT NULL"
            database.execSQL(sql3)
            Logger2.log(AppDatabase.TAG, "migration6_7 :: success")
        } catch (e: SQLiteException) {
            e.printStackTrace()
            Logger2.log(AppDatabase.TAG, "migration6_7 :: exception = " + e.message)
        }
    }
}
