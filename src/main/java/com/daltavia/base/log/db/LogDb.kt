/*
 * Gives lazy, process-wide access to a Room database of log entities, and only while logging is
 * allowed. isLoggingEnabled requires a ready app, a logged-in session, a debug build or a guest
 * session, and no earlier failed build. getInstance builds the database once under a lock, using
 * double-checked reads of the volatile instance. inTransaction runs a caller's block inside a Room
 * transaction whenever getInstance returns a database. Once a build throws, creationFailed makes
 * isLoggingEnabled return false, so later calls never reach the code that would clear it again.
 */
package com.daltavia.base.log.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.env.AppInfo
import core.Core
import core.logger
import app.log.dao.LogDao
import app.log.entity.LogEntity

@Database(entities = [LogEntity::class], version = 1, exportSchema = false)
abstract class LogDb : RoomDatabase() {

    abstract fun logDao(): LogDao

    companion object {

        private const val TAG = "LogDb"

        @Volatile
        private var instance: LogDb? = null

        // set when building the database failed; disables the database from then on
        @Volatile
        private var creationFailed = false

        val DB_NAME = "app_log"

        fun isLoggingEnabled(): Boolean {
            return Core.app.isReady() &&
                    Core.session.isLoggedIn() &&
                    (AppInfo.isDebug() || Core.session.isGuest()) &&
                    !creationFailed
        }

        /**
         * The gate is checked before the cached instance, so after logout this returns null even
         * though a database was already built.
         */
        fun getInstance(): LogDb? {
            if (!isLoggingEnabled()) return null

            var localInstance = instance
            if (localInstance == null) {
                synchronized(this) {
                    // This check is repeated inside the lock because another thread may have
                    // recorded a failure while this one was waiting.
                    if (!isLoggingEnabled()) return null

                    localInstance = instance
                    if (localInstance == null) {
                        // With no context, nothing is built and no failure is recorded, so this
                        // call returns null and a later call tries again.
                        Core.app.context()?.let { context ->
                            logger.i(TAG, "getInstance :: creating $DB_NAME")
                            try {
                                localInstance = Room
                                    .databaseBuilder(context, LogDb::class.java, DB_NAME)
                                    .fallbackToDestructiveMigration()
                                    .enableMultiInstanceInvalidation()
                                    .setJournalMode(RoomDatabase.JournalMode.AUTOMATIC)
                                    .build()

                                instance = localInstance
                                logger.i(TAG, "getInstance :: created database")
                                creationFailed = false

                            } catch (ex: Exception) {
                                logger.e(TAG, "getInstance :: create failed with exception")
                                ex.printStackTrace()
                                // This makes the failure permanent for the process, because
                                // isLoggingEnabled then stops every later call before it reaches
                                // the builder.
                                creationFailed = true
                            }

                        } ?: logger.w(TAG, "getInstance :: context is null")
                    }
                }
            }
            return localInstance
        }

        fun inTransaction(block: ((LogDb) -> Unit)?) {
            val db = getInstance()
            if (db != null) {
                // If block is null, an empty transaction is still opened and committed.
                db.runInTransaction {
                    if (Core.session.isInTransaction()) {
                        logger.v(TAG, "inTransaction :: running in transaction")
                    }
                    block?.invoke(db)
                }

            } else {
                logger.w(TAG, "inTransaction :: _instance is null")
            }
        }
    }
}
