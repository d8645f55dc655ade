/*
 * Reads and writes rows of the msg table for the MsgDao interface, using the Room database passed
 * to the constructor. Writes go through one insertion adapter or a set of shared update and delete
 * statements. The constructor sets these up once, and each write runs in its own transaction, so a
 * thrown error rolls the change back. Reads bind their arguments into a pooled query, walk the
 * cursor and copy each column into a MsgBean, or into a MsgMemberBean when the member table is
 * joined in. Message status and icon status go through two converter objects held by this
 * instance.
 */
package app.chat.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cydanix.msg.msg_common.msg.bean.MsgBean;
import com.cydanix.msg.msg_common.msg.bean.MsgMemberBean;

import java.util.ArrayList;
import java.util.List;

import app.model2.IconStatusConverter;
import app.model2.MsgStatusConverter;

/**
 * Implements the MsgDao queries on top of __db. Apart from the reusable statements and the two
 * converters, the object keeps no state between calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MsgDaoImpl implements MsgDao {
  // Database that every statement, query and transaction in this class runs against.
  public final RoomDatabase __db;

  // Writes whole MsgBean objects with INSERT OR REPLACE. Both insertMessage and insertMessages use
  // it.
  public final EntityInsertionAdapter<MsgBean> __insertionAdapterOfMsgBean;

  // Shared statement for deleting all messages of one conversation. deleteMessagesByConversationId
  // acquires and releases it around each call.
  public final SharedSQLiteStatement __preparedStmtOfDeleteMessagesByConversationId;

  // Shared statement that replaces the content of the message with a given id. Its first argument
  // is the new content and its second is the id.
  public final SharedSQLiteStatement __preparedStmtOfUpdateMsgContent;

  // Shared statement that deleteMessage uses to remove one row by id.
  public final SharedSQLiteStatement __preparedStmtOfDeleteMessage;

  // Shared statement that setMsgLock uses. It takes the lock value first and the message id
  // second.
  public final SharedSQLiteStatement __preparedStmtOfUpdateMsgLock;

  // Shared statement that setAddIntegral uses. It takes the new add_integral text first and the
  // message id second.
  public final SharedSQLiteStatement __preparedStmtOfSetAddIntegral;

  // Converts the message status object to the text stored in msg_status and back. The insertion
  // adapter and every read that fills msg_status go through this one instance.
  public final MsgStatusConverter __msgStatusConverter = new MsgStatusConverter();

  // Converts the icon_status text from the joined member table into the value set on
  // MsgMemberBean. Only the two member-joining queries use it.
  public final IconStatusConverter __iconStatusConverter = new IconStatusConverter();

  // Only supplies the SQL for the adapter and each shared statement here. Room compiles a
  // statement when it is acquired or first used.
  public MsgDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter defines the SQL and how each bean maps onto its placeholders. Room's
    // insert calls use both.
    this.__insertionAdapterOfMsgBean = new EntityInsertionAdapter<MsgBean>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a new row that clashes with an existing row on the primary key
        // or a unique column replaces that row instead of failing, so all twelve columns are
        // overwritten. The column order here fixes the placeholder numbers used in bind below.
        return "INSERT OR REPLACE INTO `msg` (`id`,`seq_id`,`conversation_id`,`member_id`,`created_at`,`meta_type`,`content`,`msg_status`,`encryption_type`,`msg_lock`,`add_integral`,`msg_source`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MsgBean value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getSeq_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSeq_id());
        }
        if (value.getConversation_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getConversation_id());
        }
        if (value.getMember_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMember_id());
        }
        if (value.getCreated_at() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreated_at());
        }
        if (value.getMeta_type() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMeta_type());
        }
        if (value.getContent() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContent());
        }
        // The status is first converted to its stored text. The null check below tests the
        // converter's result, not the status itself.
        final String _tmp = __msgStatusConverter.fromMsgStatus(value.getMsg_status());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        if (value.getEncryption_type() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEncryption_type());
        }
        // msg_lock and msg_source are the only two columns bound as integers; the other ten go in
        // as text.
        if (value.getMsg_lock() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getMsg_lock());
        }
        if (value.getAdd_integral() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAdd_integral());
        }
        if (value.getMsg_source() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getMsg_source());
        }
      }
    };
    // Deletes every message whose conversation_id equals the bound value.
    this.__preparedStmtOfDeleteMessagesByConversationId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from msg where conversation_id=?";
        return _query;
      }
    };
    // The two placeholders are, in order, the new content and the message id.
    this.__preparedStmtOfUpdateMsgContent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update msg set content = ? where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMessage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from msg where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMsgLock = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update msg set msg_lock = ? where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfSetAddIntegral = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update msg set add_integral = ? where id=?";
        return _query;
      }
    };
  }

  // Inserts all messages in one transaction, so either every bean is written or, if any insert
  // throws, none are kept. When two beans in the list clash on a key, the later one replaces the
  // earlier.
  @Override
  public void insertMessages(List<MsgBean> messages) {
    // Throws if called inside a suspending transaction, where a blocking call like this is not
    // allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserting a list runs the one compiled statement once per bean, rebinding all twelve
      // placeholders each time.
      __insertionAdapterOfMsgBean.insert(messages);
      // Marks success only after the insert has returned. If it threw, endTransaction below rolls
      // everything back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Binds the argument before opening the transaction, so the transaction wraps only the single
  // delete.
  @Override
  public void deleteMessagesByConversationId(final String conversationId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessagesByConversationId.acquire();
    int _argIndex = 1;
    // A null conversationId is bound as NULL. Since conversation_id=NULL is never true in SQL,
    // nothing is deleted in that case.
    if (conversationId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, conversationId);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, but the count is not used here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally returns the shared statement even when the delete throws, so the next
      // call can reuse it.
      __preparedStmtOfDeleteMessagesByConversationId.release(_stmt);
    }
  }

  // Returns the message with the greatest created_at in the conversation, or null when the
  // conversation has no messages.
  @Override
  public MsgBean getLatestMessage(final String conversationId) {
    // Descending order with limit 1 keeps only the newest row. If several rows tie on created_at,
    // the query does not fix which one comes back.
    final String _sql = "select * from msg where conversation_id=? order by created_at desc limit 1";
    // Takes a pooled query with one argument slot. It must be handed back through release, which
    // the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as it is rather than a copy, and null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looks up column positions by name once, before any row is read. getColumnIndexOrThrow
      // fails at once if the result lacks a column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSeqId = CursorUtil.getColumnIndexOrThrow(_cursor, "seq_id");
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "member_id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfMetaType = CursorUtil.getColumnIndexOrThrow(_cursor, "meta_type");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfMsgStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_status");
      final int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption_type");
      final int _cursorIndexOfMsgLock = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_lock");
      final int _cursorIndexOfAddIntegral = CursorUtil.getColumnIndexOrThrow(_cursor, "add_integral");
      final int _cursorIndexOfMsgSource = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_source");
      final MsgBean _result;
      // Only the first row is read. An empty cursor gives a null result rather than an empty bean.
      if(_cursor.moveToFirst()) {
        _result = new MsgBean();
        _result.setId(_cursor.getString(_cursorIndexOfId));
        _result.setSeq_id(_cursor.getString(_cursorIndexOfSeqId));
        _result.setConversation_id(_cursor.getString(_cursorIndexOfConversationId));
        _result.setMember_id(_cursor.getString(_cursorIndexOfMemberId));
        _result.setCreated_at(_cursor.getString(_cursorIndexOfCreatedAt));
        _result.setMeta_type(_cursor.getString(_cursorIndexOfMetaType));
        _result.setContent(_cursor.getString(_cursorIndexOfContent));
        final String _tmp;
        // msg_status is read as text and handed to the converter, which builds the status object
        // set on the bean.
        _tmp = _cursor.getString(_cursorIndexOfMsgStatus);
        _result.setMsg_status(__msgStatusConverter.toMsgStatus(_tmp));
        _result.setEncryption_type(_cursor.getString(_cursorIndexOfEncryptionType));
        final Integer _tmpMsg_lock;
        // A primitive getInt cannot return null, so the NULL check comes first and maps a stored
        // NULL to a null Integer.
        if (_cursor.isNull(_cursorIndexOfMsgLock)) {
          _tmpMsg_lock = null;
        } else {
          _tmpMsg_lock = _cursor.getInt(_cursorIndexOfMsgLock);
        }
        _result.setMsg_lock(_tmpMsg_lock);
        _result.setAdd_integral(_cursor.getString(_cursorIndexOfAddIntegral));
        final Integer _tmpMsg_source;
        if (_cursor.isNull(_cursorIndexOfMsgSource)) {
          _tmpMsg_source = null;
        } else {
          _tmpMsg_source = _cursor.getInt(_cursorIndexOfMsgSource);
        }
        _result.setMsg_source(_tmpMsg_source);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both are released in finally, so a failure while reading a column still closes the cursor
      // and returns the query to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Removes the single row with the given id in its own transaction. A null id is bound as NULL
  // and matches no row.
  @Override
  public void deleteMessage(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessage.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMessage.release(_stmt);
    }
  }

  // Builds the IN list at call time because the number of ids varies. The statement is compiled
  // anew for each call instead of coming from the shared set.
  @Override
  public void deleteMessagesByConversationIds(final List<String> conversationIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from msg where conversation_id in (");
    // A null list throws here, before any SQL runs.
    final int _inputSize = conversationIds.size();
    // Writes one placeholder per id, separated by commas, so three ids give "in (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Placeholders are numbered from 1 in list order. A null entry is bound as NULL, which never
    // makes an IN test true, and a repeated id matches the same rows again.
    for (String _item : conversationIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns up to limit messages of one conversation, newest first, each with the sender's member
  // fields attached.
  @Override
  public List<MsgMemberBean> getMessageMembersPage(final String conversationId,
      final Integer limit) {
    // The left join keeps messages whose member_id has no member row, leaving the member columns
    // NULL for them. Rows with meta_type 'Empty' are left out, and so are rows whose meta_type is
    // NULL, since NULL != 'Empty' is not true.
    final String _sql = "select msg.* ,nick_name,sex,age,avatar_url,icon_status from msg left join member on msg.member_id = member.id where conversation_id=? and meta_type != 'Empty' order by created_at desc limit ?";
    // Two argument slots: the conversation id and the row limit.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    _argIndex = 2;
    if (limit == null) {
      _statement.bindNull(_argIndex);
    } else {
      // limit is bound as an integer so that LIMIT reads it as a row count.
      _statement.bindLong(_argIndex, limit);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The name id here resolves to msg.id, because member.id is not in the select list.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSeqId = CursorUtil.getColumnIndexOrThrow(_cursor, "seq_id");
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "member_id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfMetaType = CursorUtil.getColumnIndexOrThrow(_cursor, "meta_type");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfMsgStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_status");
      final int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption_type");
      final int _cursorIndexOfMsgLock = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_lock");
      final int _cursorIndexOfAddIntegral = CursorUtil.getColumnIndexOrThrow(_cursor, "add_integral");
      final int _cursorIndexOfMsgSource = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_source");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
      final int _cursorIndexOfIconStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_status");
      // The list is sized from the cursor count. An empty page gives an empty list, not null.
      final List<MsgMemberBean> _result = new ArrayList<MsgMemberBean>(_cursor.getCount());
      // moveToNext walks the rows in query order, so the list keeps the newest message first.
      while(_cursor.moveToNext()) {
        final MsgMemberBean _item;
        _item = new MsgMemberBean();
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setSeq_id(_cursor.getString(_cursorIndexOfSeqId));
        _item.setConversation_id(_cursor.getString(_cursorIndexOfConversationId));
        _item.setMember_id(_cursor.getString(_cursorIndexOfMemberId));
        _item.setCreated_at(_cursor.getString(_cursorIndexOfCreatedAt));
        _item.setMeta_type(_cursor.getString(_cursorIndexOfMetaType));
        _item.setContent(_cursor.getString(_cursorIndexOfContent));
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfMsgStatus);
        _item.setMsg_status(__msgStatusConverter.toMsgStatus(_tmp));
        _item.setEncryption_type(_cursor.getString(_cursorIndexOfEncryptionType));
        final Integer _tmpMsg_lock;
        if (_cursor.isNull(_cursorIndexOfMsgLock)) {
          _tmpMsg_lock = null;
        } else {
          _tmpMsg_lock = _cursor.getInt(_cursorIndexOfMsgLock);
        }
        _item.setMsg_lock(_tmpMsg_lock);
        _item.setAdd_integral(_cursor.getString(_cursorIndexOfAddIntegral));
        final Integer _tmpMsg_source;
        if (_cursor.isNull(_cursorIndexOfMsgSource)) {
          _tmpMsg_source = null;
        } else {
          _tmpMsg_source = _cursor.getInt(_cursorIndexOfMsgSource);
        }
        _item.setMsg_source(_tmpMsg_source);
        // The member columns follow the msg fields. nick_name and avatar_url come back null when
        // the join found no member row.
        _item.setNick_name(_cursor.getString(_cursorIndexOfNickName));
        _item.setSex(_cursor.getInt(_cursorIndexOfSex));
        _item.setAge(_cursor.getInt(_cursorIndexOfAge));
        _item.setAvatar_url(_cursor.getString(_cursorIndexOfAvatarUrl));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfIconStatus);
        // The icon_status text goes through the shared icon converter before it is set.
        _item.setIcon_status(__iconStatusConverter.toIconStatus(_tmp_1));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one message by id and returns null when no row matches.
  @Override
  public MsgBean getMessageById(final String id) {
    final String _sql = "select * from msg where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSeqId = CursorUtil.getColumnIndexOrThrow(_cursor, "seq_id");
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "member_id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfMetaType = CursorUtil.getColumnIndexOrThrow(_cursor, "meta_type");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfMsgStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_status");
      final int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption_type");
      final int _cursorIndexOfMsgLock = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_lock");
      final int _cursorIndexOfAddIntegral = CursorUtil.getColumnIndexOrThrow(_cursor, "add_integral");
      final int _cursorIndexOfMsgSource = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_source");
      final MsgBean _result;
      // Only the first matching row is copied; any further rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new MsgBean();
        _result.setId(_cursor.getString(_cursorIndexOfId));
        _result.setSeq_id(_cursor.getString(_cursorIndexOfSeqId));
        _result.setConversation_id(_cursor.getString(_cursorIndexOfConversationId));
        _result.setMember_id(_cursor.getString(_cursorIndexOfMemberId));
        _result.setCreated_at(_cursor.getString(_cursorIndexOfCreatedAt));
        _result.setMeta_type(_cursor.getString(_cursorIndexOfMetaType));
        _result.setContent(_cursor.getString(_cursorIndexOfContent));
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfMsgStatus);
        _result.setMsg_status(__msgStatusConverter.toMsgStatus(_tmp));
        _result.setEncryption_type(_cursor.getString(_cursorIndexOfEncryptionType));
        final Integer _tmpMsg_lock;
        if (_cursor.isNull(_cursorIndexOfMsgLock)) {
          _tmpMsg_lock = null;
        } else {
          _tmpMsg_lock = _cursor.getInt(_cursorIndexOfMsgLock);
        }
        _result.setMsg_lock(_tmpMsg_lock);
        _result.setAdd_integral(_cursor.getString(_cursorIndexOfAddIntegral));
        final Integer _tmpMsg_source;
        if (_cursor.isNull(_cursorIndexOfMsgSource)) {
          _tmpMsg_source = null;
        } else {
          _tmpMsg_source = _cursor.getInt(_cursorIndexOfMsgSource);
        }
        _result.setMsg_source(_tmpMsg_source);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Inserts or replaces one message inside its own transaction.
  @Override
  public void insertMessage(MsgBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With a single bean, the adapter binds and runs the statement once.
      __insertionAdapterOfMsgBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Sets msg_lock for one message. lock is a primitive int, so this path never writes NULL to that
  // column, unlike the insertion adapter.
  @Override
  public void setMsgLock(final int lock, final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMsgLock.acquire();
    int _argIndex = 1;
    // lock fills the SET placeholder and id fills the WHERE placeholder, matching the order in the
    // shared statement's SQL.
    _stmt.bindLong(_argIndex, lock);
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMsgLock.release(_stmt);
    }
  }

  // Pages backwards through a conversation. It returns up to limit messages created strictly
  // before the message msg_id, newest first, with member fields joined.
  @Override
  public List<MsgMemberBean> getMessageMembersBefore(final String conversation_id,
      final String msg_id, final Integer limit) {
    // The subquery fetches the created_at of the anchor message. If msg_id matches no row, the
    // subquery yields NULL, the comparison is never true and the page is empty. The strict < also
    // drops rows that share the anchor's created_at: with rows stamped 3, 4, 5 and 5, the anchor
    // being one of the 5s, a limit of 2 returns the rows stamped 4 and 3 and skips the other 5.
    final String _sql = "SELECT msg.* ,nick_name,sex,age,avatar_url,icon_status FROM msg left join member on msg.member_id = member.id where conversation_id=? and  meta_type != 'Empty' and created_at< (SELECT created_at FROM msg WHERE id = ?) order by created_at desc limit ?";
    // Three slots in placeholder order: conversation id, anchor message id, limit.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (conversation_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversation_id);
    }
    _argIndex = 2;
    if (msg_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, msg_id);
    }
    _argIndex = 3;
    if (limit == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, limit);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSeqId = CursorUtil.getColumnIndexOrThrow(_cursor, "seq_id");
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "member_id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfMetaType = CursorUtil.getColumnIndexOrThrow(_cursor, "meta_type");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfMsgStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_status");
      final int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption_type");
      final int _cursorIndexOfMsgLock = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_lock");
      final int _cursorIndexOfAddIntegral = CursorUtil.getColumnIndexOrThrow(_cursor, "add_integral");
      final int _cursorIndexOfMsgSource = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_source");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
      final int _cursorIndexOfIconStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_status");
      final List<MsgMemberBean> _result = new ArrayList<MsgMemberBean>(_cursor.getCount());
      // Copies each row the same way as getMessageMembersPage. A column added to one reader must
      // be added to the other.
      while(_cursor.moveToNext()) {
        final MsgMemberBean _item;
        _item = new MsgMemberBean();
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setSeq_id(_cursor.getString(_cursorIndexOfSeqId));
        _item.setConversation_id(_cursor.getString(_cursorIndexOfConversationId));
        _item.setMember_id(_cursor.getString(_cursorIndexOfMemberId));
        _item.setCreated_at(_cursor.getString(_cursorIndexOfCreatedAt));
        _item.setMeta_type(_cursor.getString(_cursorIndexOfMetaType));
        _item.setContent(_cursor.getString(_cursorIndexOfContent));
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfMsgStatus);
        _item.setMsg_status(__msgStatusConverter.toMsgStatus(_tmp));
        _item.setEncryption_type(_cursor.getString(_cursorIndexOfEncryptionType));
        final Integer _tmpMsg_lock;
        if (_cursor.isNull(_cursorIndexOfMsgLock)) {
          _tmpMsg_lock = null;
        } else {
          _tmpMsg_lock = _cursor.getInt(_cursorIndexOfMsgLock);
        }
        _item.setMsg_lock(_tmpMsg_lock);
        _item.setAdd_integral(_cursor.getString(_cursorIndexOfAddIntegral));
        final Integer _tmpMsg_source;
        if (_cursor.isNull(_cursorIndexOfMsgSource)) {
          _tmpMsg_source = null;
        } else {
          _tmpMsg_source = _cursor.getInt(_cursorIndexOfMsgSource);
        }
        _item.setMsg_source(_tmpMsg_source);
        _item.setNick_name(_cursor.getString(_cursorIndexOfNickName));
        _item.setSex(_cursor.getInt(_cursorIndexOfSex));
        _item.setAge(_cursor.getInt(_cursorIndexOfAge));
        _item.setAvatar_url(_cursor.getString(_cursorIndexOfAvatarUrl));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfIconStatus);
        _item.setIcon_status(__iconStatusConverter.toIconStatus(_tmp_1));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns up to size messages whose meta_type equals metaType and whose msg_source equals
  // status. The query has no ORDER BY, so SQLite decides which rows fill the limit.
  @Override
  public List<MsgBean> getMessagesByMetaType(final String metaType, final int status,
      final int size) {
    final String _sql = "SELECT * FROM msg WHERE meta_type=? and msg_source=? limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (metaType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, metaType);
    }
    _argIndex = 2;
    // status is bound to the msg_source placeholder; msg_status takes no part in this filter.
    _statement.bindLong(_argIndex, status);
    _argIndex = 3;
    // size is the LIMIT count. In SQLite a negative value means no upper bound.
    _statement.bindLong(_argIndex, size);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSeqId = CursorUtil.getColumnIndexOrThrow(_cursor, "seq_id");
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "member_id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfMetaType = CursorUtil.getColumnIndexOrThrow(_cursor, "meta_type");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfMsgStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_status");
      final int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption_type");
      final int _cursorIndexOfMsgLock = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_lock");
      final int _cursorIndexOfAddIntegral = CursorUtil.getColumnIndexOrThrow(_cursor, "add_integral");
      final int _cursorIndexOfMsgSource = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_source");
      final List<MsgBean> _result = new ArrayList<MsgBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MsgBean _item;
        _item = new MsgBean();
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setSeq_id(_cursor.getString(_cursorIndexOfSeqId));
        _item.setConversation_id(_cursor.getString(_cursorIndexOfConversationId));
        _item.setMember_id(_cursor.getString(_cursorIndexOfMemberId));
        _item.setCreated_at(_cursor.getString(_cursorIndexOfCreatedAt));
        _item.setMeta_type(_cursor.getString(_cursorIndexOfMetaType));
        _item.setContent(_cursor.getString(_cursorIndexOfContent));
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfMsgStatus);
        _item.setMsg_status(__msgStatusConverter.toMsgStatus(_tmp));
        _item.setEncryption_type(_cursor.getString(_cursorIndexOfEncryptionType));
        final Integer _tmpMsg_lock;
        if (_cursor.isNull(_cursorIndexOfMsgLock)) {
          _tmpMsg_lock = null;
        } else {
          _tmpMsg_lock = _cursor.getInt(_cursorIndexOfMsgLock);
        }
        _item.setMsg_lock(_tmpMsg_lock);
        _item.setAdd_integral(_cursor.getString(_cursorIndexOfAddIntegral));
        final Integer _tmpMsg_source;
        if (_cursor.isNull(_cursorIndexOfMsgSource)) {
          _tmpMsg_source = null;
        } else {
          _tmpMsg_source = _cursor.getInt(_cursorIndexOfMsgSource);
        }
        _item.setMsg_source(_tmpMsg_source);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every message with the given meta_type. It fills only id, conversation_id, member_id,
  // created_at, meta_type and content; the other fields stay as a new MsgBean leaves them.
  @Override
  public List<MsgBean> queryRedPackageMsgs(final String metaType) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM msg WHERE meta_type = ?", 1);
    if (metaType == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, metaType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up inside the loop for every row. So a missing column throws
      // only once a first row is read, and an empty result never checks them.
      final List<MsgBean> _result = new ArrayList<MsgBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MsgBean _item = new MsgBean();
        _item.setId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "id")));
        _item.setConversation_id(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id")));
        _item.setMember_id(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "member_id")));
        _item.setCreated_at(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "created_at")));
        _item.setMeta_type(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "meta_type")));
        _item.setContent(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "content")));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Writes the add_integral text for one message. The parameters arrive as msg_id then integral
  // but are bound in reverse order, because the SQL puts the SET value before the WHERE id.
  @Override
  public void setAddIntegral(final String msg_id, final String integral) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetAddIntegral.acquire();
    int _argIndex = 1;
    if (integral == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, integral);
    }
    _argIndex = 2;
    if (msg_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, msg_id);
    }
    __db.beginTransaction();
    try {
      // Nothing checks whether a row changed, so an unknown msg_id completes without error and
      // updates nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetAddIntegral.release(_stmt);
    }
  }

  // Runs the same lookup as getMessageById apart from spacing and case, so both return the same
  // row or null.
  @Override
  public MsgBean getMessageByMsgId(final String id) {
    final String _sql = "SELECT * FROM msg WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSeqId = CursorUtil.getColumnIndexOrThrow(_cursor, "seq_id");
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "member_id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfMetaType = CursorUtil.getColumnIndexOrThrow(_cursor, "meta_type");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfMsgStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_status");
      final int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption_type");
      final int _cursorIndexOfMsgLock = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_lock");
      final int _cursorIndexOfAddIntegral = CursorUtil.getColumnIndexOrThrow(_cursor, "add_integral");
      final int _cursorIndexOfMsgSource = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_source");
      final MsgBean _result;
      if(_cursor.moveToFirst()) {
        _result = new MsgBean();
        _result.setId(_cursor.getString(_cursorIndexOfId));
        _result.setSeq_id(_cursor.getString(_cursorIndexOfSeqId));
        _result.setConversation_id(_cursor.getString(_cursorIndexOfConversationId));
        _result.setMember_id(_cursor.getString(_cursorIndexOfMemberId));
        _result.setCreated_at(_cursor.getString(_cursorIndexOfCreatedAt));
        _result.setMeta_type(_cursor.getString(_cursorIndexOfMetaType));
        _result.setContent(_cursor.getString(_cursorIndexOfContent));
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfMsgStatus);
        _result.setMsg_status(__msgStatusConverter.toMsgStatus(_tmp));
        _result.setEncryption_type(_cursor.getString(_cursorIndexOfEncryptionType));
        final Integer _tmpMsg_lock;
        if (_cursor.isNull(_cursorIndexOfMsgLock)) {
          _tmpMsg_lock = null;
        } else {
          _tmpMsg_lock = _cursor.getInt(_cursorIndexOfMsgLock);
        }
        _result.setMsg_lock(_tmpMsg_lock);
        _result.setAdd_integral(_cursor.getString(_cursorIndexOfAddIntegral));
        final Integer _tmpMsg_source;
        if (_cursor.isNull(_cursorIndexOfMsgSource)) {
          _tmpMsg_source = null;
        } else {
          _tmpMsg_source = _cursor.getInt(_cursorIndexOfMsgSource);
        }
        _result.setMsg_source(_tmpMsg_source);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the id of the message with the smallest created_at in the conversation, or null if the
  // conversation has no messages.
  @Override
  public String getFirstMessageId(final String conversationId) {
    // Only id is selected, so the value is read from column 0 without a name lookup.
    final String _sql = "SELECT id FROM msg WHERE conversation_id =? order by created_at LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // getString also gives null when the stored id itself is NULL, so a null result does not
        // by itself prove the conversation is empty.
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
