/*
 * Data access for the LastMsg table, whose rows pair an id with a lastId string. Writes go through
 * an insertion adapter inside an explicit transaction. Reads acquire a pooled query, map at most
 * one row into a LastMsgIdBean, and in every case close the cursor and release the query.
 */
package app.chat.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cydanix.msg.msg_common.database.bean.LastMsgIdBean;

public final class LastMsgIdDaoImpl implements LastMsgDao {
   public final RoomDatabase _db;
   public final EntityInsertionAdapter<LastMsgIdBean> insertionAdapter;

   public LastMsgIdDaoImpl(RoomDatabase __db) {
      this._db = __db;
      this.insertionAdapter = new EntityInsertionAdapter<LastMsgIdBean>(__db) {
         @Override
         public String createQuery() {
            // OR REPLACE means a row that conflicts with an existing one on a unique key replaces
            // the old row instead of making the insert fail.
            return "INSERT OR REPLACE INTO `LastMsg` (`id`,`lastId`) VALUES (?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, LastMsgIdBean value) {
            // Bind indexes are 1-based and follow the column list, so 1 is id and 2 is lastId;
            // null fields are bound explicitly as SQL NULL instead of being passed to bindString.
            if (value.getId() == null) {
               stmt.bindNull(1);
            } else {
               stmt.bindString(1, value.getId());
            }

            if (value.getLastId() == null) {
               stmt.bindNull(2);
            } else {
               stmt.bindString(2, value.getLastId());
            }
         }
      };
   }

   @Override
   public void insertLastMsgId(LastMsgIdBean lastMsgIdBean) {
      this._db.assertNotSuspendingTransaction();
      // The insert is committed only if it returns normally; if it throws, endTransaction in the
      // finally block runs without a success mark and the transaction is rolled back.
      this._db.beginTransaction();

      try {
         this.insertionAdapter.insert(lastMsgIdBean);
         this._db.setTransactionSuccessful();
      } finally {
         this._db.endTransaction();
      }

   }

   @Override
   public LastMsgIdBean getLastMsgById(String id) {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from LastMsg where id=?", 1);
      if (id == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, id);
      }

      this._db.assertNotSuspendingTransaction();
      LastMsgIdBean _result = null;
      Cursor _cursor = DBUtil.query(this._db, _statement, false, null);

      try {
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _cursorIndexOfLastId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastId");
         // Only the first row is mapped; if no row matches, the method returns null.
         if (_cursor.moveToFirst()) {
            _result = new LastMsgIdBean();
            _result.setId(_cursor.getString(_cursorIndexOfId));
            _result.setLastId(_cursor.getString(_cursorIndexOfLastId));
         }
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _result;
   }
}
