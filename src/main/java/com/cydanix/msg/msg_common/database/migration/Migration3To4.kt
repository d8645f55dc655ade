/*
 * Adds the add_integral text column and the msg_source column to msg for the version 3 to 4
 * upgrade, and both are NULL for existing rows.
 */
package com.cydanix.msg.msg_common.database.migration

import android.database.sqlite.SQLiteException
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.cydanix.msg.msg_common.database.AppDatabase
import logging.Logger2

class Migration3To4: Migration(3, 4) {

    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            val sql1 = "ALTER TABLE msg ADD COLUMN add_integral TEXT DEFAULT NULL"
            // SQLite gives a declared type containing INT integer affinity.
            val sql2 = "ALTER TABLE msg ADD COLUMN msg_source INT DEFAULT NULL"
            // The two ALTERs run in order inside one try: if the first throws, the second is
            // skipped and the failure only shows in the log.
            database.execSQL(sql1)
            database.execSQL(sql2)
            Logger2.log(AppDatabase.TAG, "migration3_4 :: success")
        } catch (e: SQLiteException) {
            e.printStackTrace()
            Logger2.log(AppDatabase.TAG, "migration3_4 :: exception = " + e.message)
        }
    }
}
