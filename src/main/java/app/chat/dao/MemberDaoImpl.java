/*
 * Persists chat member records in the `member` table and reads them back as MessageMemberBean
 * objects. Writes go either through an INSERT OR REPLACE adapter that binds all fifteen columns,
 * or through one of six prepared UPDATE statements that change selected columns of the row whose
 * id matches. Reads select by one id or by a list of ids, and map each cursor row back into a
 * bean. Nullable Booleans are stored as 1, 0 or NULL, and icon_status passes through
 * IconStatusConverter in both directions. Every write runs in its own database transaction, and
 * every pooled statement or query is released in a finally block.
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

import app.model2.IconStatusConverter;

import com.cydanix.msg.msg_common.msg.bean.MessageMemberBean;

import java.util.ArrayList;
import java.util.List;

public final class MemberDaoImpl implements MemberDao {
    /**
     * The database that every transaction, statement and query in this class runs against; it is
     * also handed to each adapter and shared statement below.
     */
    public final RoomDatabase __db;

    /**
     * Writes a whole MessageMemberBean as one row; both insertMember and insertMembers go through
     * it, so any column change must be made in its SQL and in its bind order together.
     */
    public final EntityInsertionAdapter<MessageMemberBean> __insertionAdapterOfMessageMemberBean;

    /**
     * One converter instance is used both when binding icon_status on insert and when decoding it
     * in the two read methods, so a value keeps the same text form on the way in and out.
     */
    public final IconStatusConverter __iconStatusConverter = new IconStatusConverter();

    /**
     * Each shared statement field below holds one compiled UPDATE, reused across calls through
     * acquire and release; a statement must be released after use so later callers can take it
     * again.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateAvatarUrl;

    public final SharedSQLiteStatement __preparedStmtOfUpdateAvatarOpen;

    public final SharedSQLiteStatement __preparedStmtOfUpdateOnline;

    public final SharedSQLiteStatement __preparedStmtOfUpdateAvatarAndNick;

    public final SharedSQLiteStatement __preparedStmtOfUpdateNickName;

    public final SharedSQLiteStatement __preparedStmtOfUpdateRelation;

    public MemberDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        // The fifteen placeholders follow the listed column order, so bind index n must always
        // supply the nth column; adding a column means changing the SQL and every index after it.
        this.__insertionAdapterOfMessageMemberBean = new EntityInsertionAdapter<MessageMemberBean>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row whose key conflicts with the new one is replaced instead
                // of failing the insert, so inserting a member again overwrites all fifteen stored
                // columns.
                return "INSERT OR REPLACE INTO `member` (`id`,`member_id`,`nick_name`,`sex`,`age`,`avatar_url`,`icon_status`,`avatar_open`,`online`,`intimacy_relation`,`relation`,`is_mentor`,`is_playmate`,`siminfo_updated_at`,`hall_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final MessageMemberBean entity) {
                // Nullable text fields are bound as NULL when absent, because the statement has no
                // default for a skipped index.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                // Primitive fields such as member_id, sex and age are bound directly with no null
                // case, so they are always written as numbers.
                statement.bindLong(2, entity.getMember_id());
                if (entity.getNick_name() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getNick_name());
                }
                statement.bindLong(4, entity.getSex());
                statement.bindLong(5, entity.getAge());
                if (entity.getAvatar_url() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getAvatar_url());
                }
                // The icon status is converted to text first; if the converter yields null, column
                // 7 is stored as NULL.
                final String _tmp = __iconStatusConverter.fromIconStatus(entity.getIcon_status());
                if (_tmp == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp);
                }
                // A Boolean has three states and SQLite has no boolean type, so it is encoded as
                // NULL, 1 or 0; for example avatar_open false is written as 0 and read back as
                // false by the readers.
                final Integer _tmp_1;
                if (entity.getAvatar_open() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = entity.getAvatar_open() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, _tmp_1);
                }
                // online is a primitive int and is always written, with no NULL case.
                statement.bindLong(9, entity.getOnline());
                // intimacy_relation and relation are Integer wrappers, so NULL stays distinct from
                // 0 in the stored row.
                if (entity.getIntimacy_relation() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, entity.getIntimacy_relation());
                }
                if (entity.getRelation() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, entity.getRelation());
                }
                final Integer _tmp_2;
                // is_mentor and is_playmate are read from public fields rather than getters, but
                // use the same NULL/1/0 encoding as avatar_open.
                if (entity.is_mentor == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = entity.is_mentor ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, _tmp_2);
                }
                final Integer _tmp_3;
                if (entity.is_playmate == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = entity.is_playmate ? 1 : 0;
                }
                if (_tmp_3 == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, _tmp_3);
                }
                // The timestamp column is bound as a long, and the readers read it back with
                // getLong, so values beyond int range survive the round trip.
                statement.bindLong(14, entity.getSiminfo_updated_at());
                if (entity.getHall_type() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, entity.getHall_type());
                }
            }
        };
        // Sets only avatar_url for the row matching id; no method shown in this class acquires
        // this statement.
        this.__preparedStmtOfUpdateAvatarUrl = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "update member set avatar_url = ? where id=?";
                return _query;
            }
        };
        // Used by setAvatarOpen; the placeholders are the new value first and the id second.
        this.__preparedStmtOfUpdateAvatarOpen = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "update member set avatar_open = ? where id=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateOnline = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "update member set online = ? where id=?";
                return _query;
            }
        };
        // Both placeholders for avatar_url and nick_name come before the id placeholder, which
        // fixes the bind order used in updateAvatarAndNickname.
        this.__preparedStmtOfUpdateAvatarAndNick = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "update member set avatar_url = ?, nick_name = ? where id=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateNickName = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "update member set nick_name = ? where id=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateRelation = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Five columns are updated together, so a relation change and its
                // siminfo_updated_at timestamp are written in one statement; updateSimInfo binds
                // them in this exact order, with id last at index 6.
                final String _query = "update member set intimacy_relation = ?, relation = ?, is_mentor = ?, is_playmate = ?, siminfo_updated_at = ? where id = ?";
                return _query;
            }
        };
    }

    @Override
    public void insertMember(final MessageMemberBean bean) {
        // Fails fast if called from inside a suspending transaction, before any transaction is
        // opened here.
        __db.assertNotSuspendingTransaction();
        // setTransactionSuccessful marks the commit; if insert throws, the finally block ends the
        // transaction without it and the change is rolled back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfMessageMemberBean.insert(bean);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertMembers(final List<MessageMemberBean> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list is inserted inside one transaction, so either every bean is committed
            // or, on a failure, none are.
            __insertionAdapterOfMessageMemberBean.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateAvatarAndNickname(final String memberId, final String avatarUrl,
            final String nickname) {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired before binding and must be released in the finally
        // below even if the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAvatarAndNick.acquire();
        // Bind order is avatarUrl at 1, nickname at 2, memberId at 3, matching the placeholders in
        // the SQL.
        int _argIndex = 1;
        if (avatarUrl == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, avatarUrl);
        }
        _argIndex = 2;
        if (nickname == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, nickname);
        }
        _argIndex = 3;
        // A null id binds NULL, and the condition id = NULL is never true in SQL, so the update
        // then changes no rows.
        if (memberId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, memberId);
        }
        // Binding is done before the transaction begins, so only the execution itself is inside
        // it.
        __db.beginTransaction();
        try {
            // The affected row count is discarded, so an id with no row produces no change and no
            // error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Release comes after endTransaction so the statement goes back for reuse only once
            // the transaction is closed, whether it committed or not.
            __preparedStmtOfUpdateAvatarAndNick.release(_stmt);
        }
    }

    @Override
    public void setNickname(final String memberId, final String nickname) {
        // Same acquire, bind, execute and release pattern as updateAvatarAndNickname, with
        // nickname at index 1 and memberId at index 2.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNickName.acquire();
        int _argIndex = 1;
        if (nickname == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, nickname);
        }
        _argIndex = 2;
        if (memberId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, memberId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateNickName.release(_stmt);
        }
    }

    @Override
    public void setAvatarOpen(final String memberId, final String avatarOpen) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAvatarOpen.acquire();
        int _argIndex = 1;
        // avatarOpen is bound as text exactly as passed, and null clears the column; the readers
        // decode this column with getInt.
        if (avatarOpen == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, avatarOpen);
        }
        _argIndex = 2;
        if (memberId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, memberId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateAvatarOpen.release(_stmt);
        }
    }

    @Override
    public void setOnline(final String memberId, final int online) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOnline.acquire();
        int _argIndex = 1;
        // online is a primitive and is always bound as an integer; only the id can be NULL.
        _stmt.bindLong(_argIndex, online);
        _argIndex = 2;
        if (memberId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, memberId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateOnline.release(_stmt);
        }
    }

    @Override
    public MessageMemberBean getMemberById(final String memberId) {
        final String _sql = "SELECT * FROM member WHERE id = ?";
        // The query object comes from a pool sized for one argument and is returned by release in
        // the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (memberId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, memberId);
        }
        // The check runs after binding but before the query executes.
        __db.assertNotSuspendingTransaction();
        // Runs the query without copying the cursor and with no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up once by name; getColumnIndexOrThrow throws if the table
            // lacks any of these columns.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "member_id");
            final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
            final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
            final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
            final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
            final int _cursorIndexOfIconStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_status");
            final int _cursorIndexOfAvatarOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_open");
            final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
            final int _cursorIndexOfIntimacyRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "intimacy_relation");
            final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
            final int _cursorIndexOfIsMentor = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mentor");
            final int _cursorIndexOfIsPlaymate = CursorUtil.getColumnIndexOrThrow(_cursor, "is_playmate");
            final int _cursorIndexOfSiminfoUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "siminfo_updated_at");
            final int _cursorIndexOfHallType = CursorUtil.getColumnIndexOrThrow(_cursor, "hall_type");
            final MessageMemberBean _result;
            // Only the first row is mapped; if no row matches the id the method returns null
            // rather than an empty bean.
            if (_cursor.moveToFirst()) {
                _result = new MessageMemberBean();
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _result.setId(_tmpId);
                final int _tmpMember_id;
                // Primitive columns are read without an isNull check, unlike the nullable text and
                // Integer columns around them.
                _tmpMember_id = _cursor.getInt(_cursorIndexOfMemberId);
                _result.setMember_id(_tmpMember_id);
                final String _tmpNick_name;
                if (_cursor.isNull(_cursorIndexOfNickname)) {
                    _tmpNick_name = null;
                } else {
                    _tmpNick_name = _cursor.getString(_cursorIndexOfNickname);
                }
                _result.setNick_name(_tmpNick_name);
                final int _tmpSex;
                _tmpSex = _cursor.getInt(_cursorIndexOfSex);
                _result.setSex(_tmpSex);
                final int _tmpAge;
                _tmpAge = _cursor.getInt(_cursorIndexOfAge);
                _result.setAge(_tmpAge);
                final String _tmpAvatar_url;
                if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
                    _tmpAvatar_url = null;
                } else {
                    _tmpAvatar_url = _cursor.getString(_cursorIndexOfAvatarUrl);
                }
                _result.setAvatar_url(_tmpAvatar_url);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfIconStatus)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfIconStatus);
                }
                // The converter receives null when the stored icon_status is NULL, and its result
                // is set on the bean unchanged.
                _result.setIcon_status(__iconStatusConverter.toIconStatus(_tmp));
                final Boolean _tmpAvatar_open;
                final Integer _tmp_1;
                // Decoding mirrors the insert encoding: NULL gives null, any nonzero integer gives
                // true and 0 gives false, so a stored 1 reads back as true.
                if (_cursor.isNull(_cursorIndexOfAvatarOpen)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfAvatarOpen);
                }
                if (_tmp_1 == null) {
                    _tmpAvatar_open = null;
                } else {
                    _tmpAvatar_open = _tmp_1 != 0;
                }
                _result.setAvatar_open(_tmpAvatar_open);
                final int _tmpOnline;
                _tmpOnline = _cursor.getInt(_cursorIndexOfOnline);
                _result.setOnline(_tmpOnline);
                final Integer _tmpIntimacy_relation;
                if (_cursor.isNull(_cursorIndexOfIntimacyRelation)) {
                    _tmpIntimacy_relation = null;
                } else {
                    _tmpIntimacy_relation = _cursor.getInt(_cursorIndexOfIntimacyRelation);
                }
                _result.setIntimacy_relation(_tmpIntimacy_relation);
                final Integer _tmpRelation;
                if (_cursor.isNull(_cursorIndexOfRelation)) {
                    _tmpRelation = null;
                } else {
                    _tmpRelation = _cursor.getInt(_cursorIndexOfRelation);
                }
                _result.setRelation(_tmpRelation);
                final Boolean _tmpIs_mentor;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfIsMentor)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfIsMentor);
                }
                if (_tmp_2 == null) {
                    _tmpIs_mentor = null;
                } else {
                    _tmpIs_mentor = _tmp_2 != 0;
                }
                // is_mentor and is_playmate are assigned to public fields directly, matching how
                // the insert adapter reads them.
                _result.is_mentor = _tmpIs_mentor;
                final Boolean _tmpIs_playmate;
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfIsPlaymate)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfIsPlaymate);
                }
                if (_tmp_3 == null) {
                    _tmpIs_playmate = null;
                } else {
                    _tmpIs_playmate = _tmp_3 != 0;
                }
                _result.is_playmate = _tmpIs_playmate;
                final long _tmpSiminfo_updated_at;
                // Read as a long so that the timestamp matches the long written on insert and by
                // updateSimInfo.
                _tmpSiminfo_updated_at = _cursor.getLong(_cursorIndexOfSiminfoUpdatedAt);
                _result.setSiminfo_updated_at(_tmpSiminfo_updated_at);
                final Integer _tmpHall_type;
                if (_cursor.isNull(_cursorIndexOfHallType)) {
                    _tmpHall_type = null;
                } else {
                    _tmpHall_type = _cursor.getInt(_cursorIndexOfHallType);
                }
                _result.setHall_type(_tmpHall_type);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released even if mapping throws part way.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<MessageMemberBean> getMembersByIds(final List<String> memberIds) {
        // The IN list length depends on the input, so the SQL is built per call instead of using a
        // fixed string.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT ");
        _stringBuilder.append("*");
        _stringBuilder.append(" FROM member WHERE id IN (");
        // Calling size() here means a null list throws before any SQL runs.
        final int _inputSize = memberIds.size();
        // One placeholder per id; for example three ids build the condition id IN (?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The argument count equals the list size, and the pooled query is acquired with that many
        // slots.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Ids are bound in list order starting at index 1; a null item is bound as NULL and
        // matches no row.
        for (String _item : memberIds) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "member_id");
            final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
            final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
            final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
            final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
            final int _cursorIndexOfIconStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_status");
            final int _cursorIndexOfAvatarOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_open");
            final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
            final int _cursorIndexOfIntimacyRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "intimacy_relation");
            final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
            final int _cursorIndexOfIsMentor = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mentor");
            final int _cursorIndexOfIsPlaymate = CursorUtil.getColumnIndexOrThrow(_cursor, "is_playmate");
            final int _cursorIndexOfSiminfoUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "siminfo_updated_at");
            final int _cursorIndexOfHallType = CursorUtil.getColumnIndexOrThrow(_cursor, "hall_type");
            // The list is presized to the number of rows the cursor holds.
            final List<MessageMemberBean> _result = new ArrayList<MessageMemberBean>(_cursor.getCount());
            // Each cursor row becomes one bean; the SQL has no ORDER BY, so result order is not
            // tied to the order of memberIds, and an id repeated in the input still yields its row
            // only once.
            while (_cursor.moveToNext()) {
                final MessageMemberBean _item_1;
                _item_1 = new MessageMemberBean();
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _item_1.setId(_tmpId);
                final int _tmpMember_id;
                _tmpMember_id = _cursor.getInt(_cursorIndexOfMemberId);
                _item_1.setMember_id(_tmpMember_id);
                final String _tmpNick_name;
                if (_cursor.isNull(_cursorIndexOfNickname)) {
                    _tmpNick_name = null;
                } else {
                    _tmpNick_name = _cursor.getString(_cursorIndexOfNickname);
                }
                _item_1.setNick_name(_tmpNick_name);
                final int _tmpSex;
                _tmpSex = _cursor.getInt(_cursorIndexOfSex);
                _item_1.setSex(_tmpSex);
                final int _tmpAge;
                _tmpAge = _cursor.getInt(_cursorIndexOfAge);
                _item_1.setAge(_tmpAge);
                final String _tmpAvatar_url;
                if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
                    _tmpAvatar_url = null;
                } else {
                    _tmpAvatar_url = _cursor.getString(_cursorIndexOfAvatarUrl);
                }
                _item_1.setAvatar_url(_tmpAvatar_url);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfIconStatus)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfIconStatus);
                }
                _item_1.setIcon_status(__iconStatusConverter.toIconStatus(_tmp));
                final Boolean _tmpAvatar_open;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfAvatarOpen)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfAvatarOpen);
                }
                if (_tmp_1 == null) {
                    _tmpAvatar_open = null;
                } else {
                    _tmpAvatar_open = _tmp_1 != 0;
                }
                _item_1.setAvatar_open(_tmpAvatar_open);
                final int _tmpOnline;
                _tmpOnline = _cursor.getInt(_cursorIndexOfOnline);
                _item_1.setOnline(_tmpOnline);
                final Integer _tmpIntimacy_relation;
                if (_cursor.isNull(_cursorIndexOfIntimacyRelation)) {
                    _tmpIntimacy_relation = null;
                } else {
                    _tmpIntimacy_relation = _cursor.getInt(_cursorIndexOfIntimacyRelation);
                }
                _item_1.setIntimacy_relation(_tmpIntimacy_relation);
                final Integer _tmpRelation;
                if (_cursor.isNull(_cursorIndexOfRelation)) {
                    _tmpRelation = null;
                } else {
                    _tmpRelation = _cursor.getInt(_cursorIndexOfRelation);
                }
                _item_1.setRelation(_tmpRelation);
                final Boolean _tmpIs_mentor;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfIsMentor)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfIsMentor);
                }
                if (_tmp_2 == null) {
                    _tmpIs_mentor = null;
                } else {
                    _tmpIs_mentor = _tmp_2 != 0;
                }
                _item_1.is_mentor = _tmpIs_mentor;
                final Boolean _tmpIs_playmate;
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfIsPlaymate)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfIsPlaymate);
                }
                if (_tmp_3 == null) {
                    _tmpIs_playmate = null;
                } else {
                    _tmpIs_playmate = _tmp_3 != 0;
                }
                _item_1.is_playmate = _tmpIs_playmate;
                final long _tmpSiminfo_updated_at;
                _tmpSiminfo_updated_at = _cursor.getLong(_cursorIndexOfSiminfoUpdatedAt);
                _item_1.setSiminfo_updated_at(_tmpSiminfo_updated_at);
                final Integer _tmpHall_type;
                if (_cursor.isNull(_cursorIndexOfHallType)) {
                    _tmpHall_type = null;
                } else {
                    _tmpHall_type = _cursor.getInt(_cursorIndexOfHallType);
                }
                _item_1.setHall_type(_tmpHall_type);
                // Each fully mapped bean is appended before the cursor moves to the next row.
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void updateSimInfo(final String memberId, final Integer intimacyRelation,
            final Integer relation, final Boolean isMentor, final Boolean isPlaymate,
            final long updatedAt) {
        __db.assertNotSuspendingTransaction();
        // Binding follows the SQL: intimacyRelation, relation, isMentor, isPlaymate, updatedAt,
        // then memberId at index 6.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRelation.acquire();
        int _argIndex = 1;
        // A null Integer is written as NULL rather than skipped, so passing null clears that
        // column.
        if (intimacyRelation == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, intimacyRelation);
        }
        _argIndex = 2;
        if (relation == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, relation);
        }
        _argIndex = 3;
        // isMentor and isPlaymate use the same NULL/1/0 encoding as the insert adapter so the
        // readers decode them consistently.
        final Integer _tmp;
        if (isMentor == null) {
            _tmp = null;
        } else {
            _tmp = isMentor ? 1 : 0;
        }
        if (_tmp == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, _tmp);
        }
        _argIndex = 4;
        final Integer _tmp_1;
        if (isPlaymate == null) {
            _tmp_1 = null;
        } else {
            _tmp_1 = isPlaymate ? 1 : 0;
        }
        if (_tmp_1 == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, _tmp_1);
        }
        _argIndex = 5;
        // updatedAt is a primitive long and is always written.
        _stmt.bindLong(_argIndex, updatedAt);
        _argIndex = 6;
        if (memberId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, memberId);
        }
        // The update runs in its own transaction, and the statement is released in the finally
        // block after the transaction ends.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateRelation.release(_stmt);
        }
    }
}
