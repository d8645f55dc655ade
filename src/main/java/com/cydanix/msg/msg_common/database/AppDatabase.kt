/*
 * Provides one Room database per signed-in uid, opened lazily and swapped when the uid changes.
 * getDatabase compares the current MemberSession uid with DB_NAME and returns the cached instance
 * on a match; otherwise it builds a new one under a lock. destroyDatabase clears both values, so
 * the next call rebuilds. runOnTransactionExecutor and execute send work to the database's
 * transaction executor and pass any thrown error to trackError. trackDatabase reports to Analytics
 * when no uid is present or when the open file changes.
 */
package com.cydanix.msg.msg_common.database

import analytics.Analytics
import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.cydanix.msg.msg_common.database.bean.LastMsgIdBean
import com.cydanix.msg.msg_common.database.bean.SyncResultBean
import com.cydanix.msg.msg_common.database.migration.Migration1To2
import com.cydanix.msg.msg_common.database.migration.Migration2To3
import com.cydanix.msg.msg_common.database.migration.Migration3To4
import com.cydanix.msg.msg_common.database.migration.Migration4To5
import com.cydanix.msg.msg_common.database.migration.Migration5To6
import com.cydanix.msg.msg_common.database.migration.Migration6To7
import com.cydanix.msg.msg_common.database.migration.Migration7To8
import com.cydanix.msg.msg_common.database.migration.Migration8To9
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MessageMemberBean
import com.cydanix.msg.msg_common.msg.bean.MsgBean
import app.model2.IconStatusConverter
import app.model2.MsgStatusConverter
import app.chat.dao.ConversationDao
import app.chat.dao.LastMsgDao
import app.chat.dao.MemberDao
import app.chat.dao.MsgDao
import app.chat.dao.SyncResultDao
import app.env.AppInfo
import app.msg.module.MsgCommonModuleHolder
import app.session2.MemberSession
import app.util.isNullString
import java.util.LinkedHashMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Version 9 matches the last migration step (8 to 9); with exportSchema off, Room writes no schema
 * JSON.
 */
@Database(
    entities = [MsgBean::class, ConversationBean::class, MessageMemberBean::class, LastMsgIdBean::class, SyncResultBean::class],
    version = 9,
    exportSchema = false
)
@TypeConverters(
    MsgStatusConverter::class,
    IconStatusConverter::class
)
abstract class AppDatabase : RoomDatabase() {

    /**
     * 会话表
     */
    abstract fun conversationDao(): ConversationDao

    /**
     * 最后一条消息表
     */
    abstract fun lastMsgDao(): LastMsgDao

    /**
     * 成员表
     */
    abstract fun memberDao(): MemberDao

    /**
     * 消息表
     */
    abstract fun msgDao(): MsgDao

    /**
     * 消息同步结果表
     */
    abstract fun syncResultDao(): SyncResultDao

    companion object {

        // For Singleton instantiation
        @Volatile
        private var instance: AppDatabase? = null
        /**
         * Name, without the .db suffix, of the file the cached instance opened; it is null before
         * the first open and after destroyDatabase.
         */
        private var DB_NAME: String? = null

        // Set up migration cases
        private val MIGRATIONS = listOf(
            Migration1To2(),
            Migration2To3(),
            Migration3To4(),
            Migration4To5(),
            Migration5To6(),
            Migration6To7(),
            Migration7To8(),
            Migration8To9()
        )

        internal val TAG: String = AppDatabase::class.java.simpleName

        /**
         * Synchronized get database instance.
         *
         * @param context
         * @return AppDatabase
         */
        fun getDatabase(context: Context): AppDatabase {
            // Each uid gets its own database file; with no uid the shared "cydanix_msg" file is
            // used.
            val uid = MemberSession.uid
            val dbName = if (!uid.isNullString()) {
                uid
            } else {
                "cydanix_msg"
            }
            var instance: AppDatabase? = AppDatabase.instance
            // Tracking fires on every call without a uid, and whenever a file is already open
            // under a different name: with DB_NAME "100" and uid "200" it reports ("200", "100").
            // It runs before the cache check, so it also fires when the cached instance is
            // returned.
            if (uid.isNullString() || (!DB_NAME.isNullString() && DB_NAME != dbName)) {
                trackDatabase(dbName ?: "", DB_NAME)
            }
            // Lock-free fast path: because instance is @Volatile, a fully built database is
            // visible here without entering synchronized.
            if (instance != null && DB_NAME == dbName) {
                return instance
            }
            synchronized(this) {
                instance = AppDatabase.instance
                // The values are read again under the lock so that two threads that both pass the
                // fast path build only one database per name.
                if (instance == null || DB_NAME != dbName) {
                    MsgCommonModuleHolder.logger.i(TAG, "create database :: name = $dbName.db")
                    // Migrations run one step at a time from the stored version up to 9; if no
                    // path exists, or the file is newer than 9, Room drops and recreates the
                    // tables. The executor keeps 4 core threads, and because its
                    // LinkedBlockingQueue is unbounded, tasks wait in the queue instead of adding
                    // threads up to the maximum of 8.
                    instance = Room
                        .databaseBuilder(
                            context.applicationContext,
                            AppDatabase::class.java, "$dbName.db"
                        )
                        .addMigrations(*MIGRATIONS.toTypedArray())
                        .fallbackToDestructiveMigration()
                        .fallbackToDestructiveMigrationOnDowngrade()
                        .setJournalMode(JournalMode.AUTOMATIC)
                        .enableMultiInstanceInvalidation()
                        .setTransactionExecutor(
                            ThreadPoolExecutor(
                                4,
                                8,
                                60L,
                                TimeUnit.MILLISECONDS,
                                LinkedBlockingQueue()
                            )
                        )
                        .build()
                    AppDatabase.instance = instance
                    // DB_NAME is recorded after the instance so that later calls can tell whether
                    // the cached database belongs to the current uid.
                    DB_NAME = dbName
                }
                return instance!!
            }
        }

        /**
         * run on Database Transaction Executor
         */
        fun runOnTransactionExecutor(init: AppDatabase.() -> Any?) {
            // The database is resolved when the call is made, so the block runs against the
            // database of the uid current at that moment.
            val database = getDatabase(AppInfo.requireContext())
            return database.transactionExecutor.execute {
                try {
                    // Any Throwable is caught and passed to trackError, so a failing block does
                    // not propagate out of the executor's task.
                    init(database)
                } catch (error: Throwable) {
                    trackError(error)
                }
            }
        }

        /** The companion itself: callers reach the runner and getDatabase through it. */
        val manager: Companion get() = this

        /** Runs block with the database on the transaction executor (see runOnTransactionExecutor). */
        fun execute(block: (AppDatabase) -> Unit) = runOnTransactionExecutor { block(this) }

        /**
         * Handles an error thrown while running on the transaction executor.
         *
         * @param error
         */
        fun trackError(error: Throwable) {
            val params = LinkedHashMap<String, String>()
            if (error is Exception) {
                params["type"] = "exception"
            } else {
                params["type"] = "error"
                RuntimeException("AppDatabase execute failed")
            }
        }

        /**
         * Track database for trace user db.
         *
         * @param DB_NAME
         * @param cur
         */
        fun trackDatabase(DB_NAME: String, cur: String?) {
            // The /core/msg/database event carries the requested name and the previously open one,
            // or an empty string when none was open.
            Analytics.tracker().track("/core/msg/database") {
                put("db_name", DB_NAME)
                put("cur_db_name", cur ?: "")
            }
        }

        /**
         * Destroy database instance.
         */
        fun destroyDatabase() {
            MsgCommonModuleHolder.logger.i(TAG, "destroy database")
            // Clearing both values forces the next getDatabase call to build a fresh instance,
            // whatever the uid.
            instance = null
            DB_NAME = null
        }
    }
}
