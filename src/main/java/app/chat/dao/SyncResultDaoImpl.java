/*
 * Stores and reads a single sync result record in the `sync_result` table, holding an id and an
 * integer `first`. insertSyncResult writes through an INSERT OR REPLACE adapter inside a
 * transaction, and getSyncResult reads back the first row of the table, or returns null when it is
 * empty.
 */
package app.chat.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cydanix.msg.msg_common.database.bean.SyncResultBean;

public final class SyncResultDaoImpl implements SyncResultDao {
    public final RoomDatabase __db;

    /**
     * Binds id at index 1 and first at index 2, matching the column list in its SQL.
     */
    public final EntityInsertionAdapter<SyncResultBean> __insertionAdapterOfSyncResultBean;

    public SyncResultDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSyncResultBean = new EntityInsertionAdapter<SyncResultBean>(__db) {
            @Override
            public String createQuery() {
                // A row whose key conflicts with the new one is replaced, so writing again
                // overwrites the stored values instead of failing.
                return "INSERT OR REPLACE INTO `sync_result` (`id`,`first`) VALUES (?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final SyncResultBean entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                // first is a primitive and is always written; only the id can be NULL.
                statement.bindLong(2, entity.getFirst());
            }
        };
    }

    @Override
    public void insertSyncResult(final SyncResultBean bean) {
        __db.assertNotSuspendingTransaction();
        // A failed insert ends the transaction without setTransactionSuccessful, so nothing is
        // committed.
        __db.beginTransaction();
        try {
            __insertionAdapterOfSyncResultBean.insert(bean);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public SyncResultBean getSyncResult() {
        // The query has no WHERE or ORDER BY, so when several rows exist which one comes first is
        // not fixed by the SQL.
        final String _sql = "select * from sync_result";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "first");
            final SyncResultBean _result;
            // Only the first row is mapped; an empty table yields null.
            if (_cursor.moveToFirst()) {
                _result = new SyncResultBean();
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _result.setId(_tmpId);
                final int _tmpFirst;
                _tmpFirst = _cursor.getInt(_cursorIndexOfFirst);
                _result.setFirst(_tmpFirst);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released even if mapping throws.
            _cursor.close();
            _statement.release();
        }
    }
}
