/*
 * Maps the conversation table, alone or joined to the member table, to and from ConversationBean,
 * ConversationMemberBean and LazySimInfoCandidate objects on top of a RoomDatabase. Writes go
 * either through an INSERT OR REPLACE insertion adapter or through UPDATE and DELETE statements;
 * each write wraps its single statement in a database transaction that commits only if execution
 * returns normally. Reads take a pooled RoomSQLiteQuery, bind arguments by position, copy each
 * cursor row into a new bean, and then close the cursor and release the query in a finally block.
 * Methods that take a list build their SQL on every call, with one placeholder per list element.
 * Every method runs synchronously on the calling thread and asserts it is not inside a suspending
 * transaction before it runs any SQL.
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
import app.sim.LazySimInfoCandidate;

import com.cydanix.msg.msg_common.msg.bean.ConversationBean;
import com.cydanix.msg.msg_common.msg.bean.ConversationMemberBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Dao implementation for conversation table and related operations
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConversationDaoImpl implements ConversationDao {
    // All statements and queries run against this database. The insertion adapter and the shared
    // statements are created against the same instance in the constructor, so reads and writes all
    // see one transaction state.
    public final RoomDatabase database;

    // Writes whole ConversationBean rows by binding nineteen columns by position. The column list
    // in its query and the bind order in its bind method must change together, or values land in
    // the wrong columns.
    public final EntityInsertionAdapter<ConversationBean> insertionAdapter;

    // One converter instance is shared by every member-joined read. Each row's icon_status text
    // goes through its toIconStatus method before it is set on the bean, and no method in this
    // class uses it in the other direction.
    public final IconStatusConverter iconStatusConverter = new IconStatusConverter();

    // Precompiled UPDATE of unreadCount for one id, used by setUnreadCount. Calls acquire it,
    // bind, execute and release it, so repeated calls reuse one compiled statement instead of
    // compiling the SQL each time.
    public final SharedSQLiteStatement updateUnreadCountStatement;

    // Shared UPDATE of hide_flag for one id, used by setConversationHidden.
    public final SharedSQLiteStatement updateHideFlagStatement;

    // Shared DELETE of one row by id. Deleting a list cannot use it, because the number of
    // placeholders in that SQL changes with the list size.
    public final SharedSQLiteStatement deleteByIdStatement;

    // Shared UPDATE that sets rank and target_read_at in one statement, so setRankAndTargetReadAt
    // changes both columns together or neither.
    public final SharedSQLiteStatement updateRankStatement;

    // Shared UPDATE of msg_preview alone, used by setMsgPreview.
    public final SharedSQLiteStatement updateMsgPreviewStatement;

    public final SharedSQLiteStatement updateMemberReadAtStatement;

    // Shared UPDATE that writes unreadCount and member_read_at in one statement.
    // setUnreadAndMemberReadAt binds the count, then the time, then the id.
    public final SharedSQLiteStatement updateUnreadAndMemberReadAtStatement;

    // The anonymous subclasses only supply SQL text through createQuery. The Room base classes
    // compile that text when a statement is first needed, so building the DAO does not touch the
    // database.
    public ConversationDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<ConversationBean>(__db) {
            @Override
            public String createQuery() {
                // REPLACE means a new row that collides with an existing row on a unique or
                // primary-key constraint deletes the old row and writes the new one. Re-inserting
                // a bean therefore overwrites every listed column, unreadCount and rank included,
                // with the bean's values. Placeholder n receives the n-th column named in this
                // list.
                return "INSERT OR REPLACE INTO `conversation` (`id`,`user_id`,`rank`,`hide_flag`,`conversation_type`,`target_read_at`,`member_read_at`,`create_timestamp`,`last_msg_time`,`msg_preview`,`unreadCount`,`valid_rounds`,`content`,`encryption_type`,`chat_source`,`parent`,`in_message_box`,`last_mic_together_time`,`last_room_gift_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Copies one bean into the nineteen placeholders, index 1 for id through 19 for
            // last_room_gift_time. Nullable object fields become SQL NULL, booleans become 1 or 0,
            // and int values are widened to long because the binding API takes only long for
            // integers.
            @Override
            public void bind(SupportSQLiteStatement statement, ConversationBean value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getUser_id() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getUser_id());
                }
                // rank, unreadCount and valid_rounds are bound with no null check, so this adapter
                // always writes a number into those three columns.
                statement.bindLong(3, (long) value.getRank());
                // hide_flag is a nullable Boolean: null stays NULL, true becomes 1 and false
                // becomes 0. Every filter in this class that tests hide_flag = 0 skips rows
                // written with a null flag, because NULL = 0 is not true in SQL.
                final Integer _tmp;
                if (value.getHide_flag() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.getHide_flag() ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, _tmp.intValue());
                }
                if (value.getConversation_type() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getConversation_type());
                }
                if (value.getTarget_read_at() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getTarget_read_at());
                }
                if (value.getMember_read_at() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getMember_read_at());
                }
                if (value.getCreate_timestamp() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getCreate_timestamp());
                }
                if (value.getLast_msg_time() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getLast_msg_time());
                }
                if (value.getMsg_preview() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getMsg_preview());
                }
                // unreadCount is written exactly as the bean holds it, negative values included.
                // The unread sums below skip rows whose count is not above zero.
                statement.bindLong(11, (long) value.getUnreadCount());
                statement.bindLong(12, (long) value.getValid_rounds());
                if (value.getContent() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getContent());
                }
                if (value.getEncryption_type() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getEncryption_type());
                }
                if (value.getChat_source() == null) {
                    statement.bindNull(15);
                } else {
                    // chat_source is a nullable Integer. A non-null value is unboxed and widened
                    // to long, and the readers below restore it through an isNull check.
                    statement.bindLong(15, (long) value.getChat_source());
                }
                if (value.getParent() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, value.getParent());
                }
                // in_message_box has no null branch: the getter's value is turned straight into 1
                // or 0. Rows written here therefore always satisfy either in_message_box = 0 or
                // in_message_box = 1, the two values the list queries split on.
                statement.bindLong(17, value.getIn_message_box() ? 1L : 0L);
                if (value.getLast_mic_together_time() == null) {
                    statement.bindNull(18);
                } else {
                    // last_mic_together_time and last_room_gift_time are nullable longs. A null
                    // value keeps the column NULL, and the query methods read both back behind
                    // isNull checks so null comes back as null.
                    statement.bindLong(18, value.getLast_mic_together_time());
                }
                if (value.getLast_room_gift_time() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindLong(19, value.getLast_room_gift_time());
                }
            }
        };
        this.updateUnreadCountStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The first placeholder takes the new count and the second takes the row id, which
                // is the order setUnreadCount binds them.
                return "update  conversation set unreadCount = ? where id = ?";
            }
        };
        this.updateHideFlagStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // hide_flag receives the raw int passed to setConversationHidden. Readers turn any
                // non-zero value back into true.
                return "update  conversation set hide_flag = ? where id = ?";
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Only rows whose id equals the bound value are deleted. Binding NULL deletes
                // nothing, because id = NULL is never true.
                return "DELETE FROM conversation WHERE id = ?";
            }
        };
        this.updateRankStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholder 1 is rank, 2 is target_read_at and 3 is the row id.
                return "update conversation set rank = ? , target_read_at = ? where id=?";
            }
        };
        this.updateMsgPreviewStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Only msg_preview changes; last_msg_time, unreadCount and rank on the row stay as
                // they were.
                return "update conversation set msg_preview = ? where id = ?";
            }
        };
        this.updateMemberReadAtStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "update conversation set member_read_at = ? where id = ?";
            }
        };
        this.updateUnreadAndMemberReadAtStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholder 1 is the unread count, 2 is the member_read_at text and 3 is the row
                // id.
                return "update conversation set unreadCount = ?, member_read_at = ? where id = ?";
            }
        };
    }

    // Inserts or replaces every bean in the list inside one transaction. Either all rows land, or,
    // if any insert throws, endTransaction rolls them all back. An empty list runs an empty
    // transaction and changes nothing.
    @Override
    public void insertConversations(final List<ConversationBean> conversationBeans) {
        // Room throws here if the thread is inside a coroutine-based transaction where this
        // blocking call is not allowed. The check comes before the transaction opens, so a
        // rejected call leaves no transaction open.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(conversationBeans);
            // Marking success is what lets endTransaction commit. If insert throws, this line is
            // skipped and the finally block rolls back the whole batch.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    // Sets rank and target_read_at on the row whose id column equals the userId argument; the
    // argument is matched against id, not user_id. When no row matches, the update changes nothing
    // and raises no error, and a null v stores NULL in target_read_at.
    @Override
    public void setRankAndTargetReadAt(final String userId, final int newRank, final String v) {
        this.database.assertNotSuspendingTransaction();
        // Takes the shared compiled statement, or a new one if another caller holds it at the
        // moment. It has to be given back through release, which the finally block does even when
        // the update throws.
        final SupportSQLiteStatement _stmt = this.updateRankStatement.acquire();
        _stmt.bindLong(1, (long) newRank);
        if (v == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, v);
        }
        if (userId == null) {
            _stmt.bindNull(3);
        } else {
            _stmt.bindString(3, userId);
        }
        // Binding happens before the transaction opens, so only the execution sits inside it.
        // endTransaction runs before release, so the statement is returned only after the commit
        // or rollback has finished.
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateRankStatement.release(_stmt);
        }
    }

    // Counts conversations that are visible, top-level and in the message box, whose
    // conversation_type equals the bindMemberId argument. Rows with a NULL hide_flag or a
    // non-empty parent are not counted.
    @Override
    public int getMessageBoxCount(final String bindMemberId) {
        // parent = '' keeps only rows whose parent is the empty string. A NULL parent fails this
        // test too, because NULL = '' is not true.
        final String _sql = "select count(*) from conversation where hide_flag = 0 and parent = '' and in_message_box = 1 and conversation_type = ?";
        // Pooled query object sized for one argument. Releasing it in the finally block, after the
        // cursor is closed, returns it to the pool for other callers.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (bindMemberId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, bindMemberId);
        }
        this.database.assertNotSuspendingTransaction();
        // The query runs without copying the cursor and without a cancellation signal. The cursor
        // holds database resources until it is closed, which the finally block does on both the
        // return and the exception path.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _result;
            // COUNT(*) always yields exactly one row, so the zero fallback applies only if the
            // cursor cannot move to a first row at all.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Writes the int into hide_flag for the row with this id. A value of 0 makes the row pass the
    // hide_flag = 0 filters; any other value, for example 1 or 2, hides it from them and reads
    // back as true.
    @Override
    public void setConversationHidden(final String id, final int hide) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.updateHideFlagStatement.acquire();
        _stmt.bindLong(1, (long) hide);
        if (id == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, id);
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateHideFlagStatement.release(_stmt);
        }
    }

    // Deletes the single row with this id inside a transaction. An id with no row deletes nothing
    // and raises no error.
    @Override
    public void deleteConversation(final String id) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteByIdStatement.acquire();
        if (id == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, id);
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteByIdStatement.release(_stmt);
        }
    }

    // Replaces only the preview text of one conversation. A null msg stores NULL, which the
    // readers return as a null string.
    @Override
    public void setMsgPreview(final String id, final String msg) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.updateMsgPreviewStatement.acquire();
        if (msg == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, msg);
        }
        if (id == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, id);
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateMsgPreviewStatement.release(_stmt);
        }
    }

    // Totals unread counts over visible conversations outside the message box. Only positive
    // counts are added, so a negative value in one row cannot cancel out others: rows holding 3,
    // -2 and 5 give 3 + 5 = 8.
    @Override
    public int sumUnreadCount() {
        // hide_flag = 0 drops rows whose flag is NULL as well as hidden ones. Unlike the count and
        // the list queries, none of the three unread sums filters on parent, so rows with a
        // non-empty parent are included.
        final String _sql = "select sum(unreadCount) from conversation where unreadCount > 0 and hide_flag = 0 and in_message_box = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _result;
            // SUM over no matching rows still yields one row, holding NULL, so moveToFirst
            // succeeds here too. The zero branch is reached only when the cursor has no row at
            // all.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Same total as sumUnreadCount, but it leaves out conversations whose type equals the
    // argument. A NULL conversation_type fails the != test, so those rows are left out as well. A
    // null argument makes every comparison NULL, and the sum then covers no rows.
    @Override
    public int sumUnreadCountExcludingType(final String bindMemberId) {
        final String _sql = "select sum(unreadCount) from conversation where unreadCount > 0 and hide_flag = 0 and in_message_box = 0 and conversation_type != ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (bindMemberId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, bindMemberId);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // List form of the type exclusion. The SQL gets one placeholder per element, built on each
    // call because the count varies: for types [a, b] the clause ends not in (?,?), with a bound
    // at index 1 and b at index 2.
    @Override
    public int sumUnreadCountExcludingTypes(final List<String> conversationTypes) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("select sum(unreadCount) from conversation where unreadCount > 0 and hide_flag = 0 and in_message_box = 0 and conversation_type not in (");
        final int _inputSize = conversationTypes.size();
        // An empty list leaves the parentheses empty. SQLite accepts an empty list, and NOT IN ()
        // is true for every row, so nothing is excluded.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // No fixed argument comes before the list, so the argument count equals the list size and
        // binding starts at index 1.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Elements are bound in iteration order. If the list holds a null element, NOT IN yields
        // NULL or false for every row, so the sum covers no rows.
        for (String _item : conversationTypes) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Sets unreadCount to the same value on every conversation whose type is not in the list, with
    // no hide_flag, parent or message-box filter. With count 0 and types [x], every row of another
    // type is zeroed. An empty list updates every row, while for a non-empty list, rows whose
    // conversation_type is NULL are left unchanged.
    @Override
    public void setUnreadCountExcludingTypes(final int count, final List<String> conversationTypes) {
        this.database.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The statement is compiled on each call instead of being held as a shared statement,
        // because the number of its placeholders follows the list size.
        _stringBuilder.append("update  conversation set unreadCount = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" where conversation_type not in (");
        final int _inputSize = conversationTypes.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        // Index 1 carries the count, so list elements start at index 2: types [x, y] land at 2 and
        // 3.
        _stmt.bindLong(_argIndex, (long) count);
        _argIndex = 2;
        for (String _item : conversationTypes) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    // Returns one page of top-level conversations outside the message box whose hide_flag equals
    // the argument, each joined to its member row. Rows are ordered by rank, highest first, then
    // by last_msg_time descending. Pages line up across calls only while those values and the row
    // set stay unchanged between calls.
    @Override
    public List<ConversationMemberBean> getConversationMembersPage(final int hideFlag, final int limit,
                                                                   final int offset) {
        // The LEFT JOIN keeps conversations whose user_id has no member row; their member columns
        // come back NULL. Only named member columns are selected, not member.id, so the single id
        // column in the result belongs to the conversation.
        final String _sql = "SELECT conversation.*,nick_name,member_id,sex,age,avatar_url,icon_status,hall_type,intimacy_relation,relation,is_mentor,is_playmate FROM conversation  LEFT join member on conversation.user_id=member.id where hide_flag=? and parent = '' and in_message_box = 0 order by rank desc ,last_msg_time desc limit ? offset ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // Placeholders are bound in the order hideFlag, limit, offset. With limit 20 and offset 40
        // the call returns the 41st through 60th rows of the ordered result, and in SQLite a
        // negative limit removes the upper bound.
        _statement.bindLong(_argIndex, (long) hideFlag);
        _argIndex = 2;
        _statement.bindLong(_argIndex, (long) limit);
        _argIndex = 3;
        _statement.bindLong(_argIndex, (long) offset);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column indexes are looked up by name once, before the loop. A column missing from
            // the result throws here instead of silently reading the wrong index. parent is
            // selected through conversation.* but is not copied into the bean.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
            final int _cursorIndexOfHideFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "hide_flag");
            final int _cursorIndexOfConversationType = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_type");
            final int _cursorIndexOfTargetReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "target_read_at");
            final int _cursorIndexOfMemberReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "member_read_at");
            final int _cursorIndexOfCreateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "create_timestamp");
            final int _cursorIndexOfLastMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_msg_time");
            final int _cursorIndexOfMsgPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_preview");
            final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
            final int _cursorIndexOfValidRounds = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_rounds");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption_type");
            final int _cursorIndexOfChatSource = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_source");
            final int _cursorIndexOfInMessageBox = CursorUtil.getColumnIndexOrThrow(_cursor, "in_message_box");
            final int _cursorIndexOfLastMicTogetherTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_mic_together_time");
            final int _cursorIndexOfLastRoomGiftTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_room_gift_time");
            final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
            final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "member_id");
            final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
            final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
            final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
            final int _cursorIndexOfIconStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_status");
            final int _cursorIndexOfHallType = CursorUtil.getColumnIndexOrThrow(_cursor, "hall_type");
            final int _cursorIndexOfIntimacyRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "intimacy_relation");
            final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
            final int _cursorIndexOfIsMentor = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mentor");
            final int _cursorIndexOfIsPlaymate = CursorUtil.getColumnIndexOrThrow(_cursor, "is_playmate");
            // The list is presized to the row count. An empty result returns an empty list, never
            // null.
            final List<ConversationMemberBean> _result = new ArrayList<ConversationMemberBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ConversationMemberBean _item;
                _item = new ConversationMemberBean();
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpUser_id;
                _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
                _item.setUser_id(_tmpUser_id);
                final int _tmpRank;
                _tmpRank = _cursor.getInt(_cursorIndexOfRank);
                _item.setRank(_tmpRank);
                final Integer _tmp;
                // hide_flag passes through a nullable Integer and then a nullable Boolean, so NULL
                // stays null and any non-zero value, 2 included, becomes true.
                if (_cursor.isNull(_cursorIndexOfHideFlag)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfHideFlag);
                }
                final Boolean _tmpHide_flag;
                if (_tmp == null) {
                    _tmpHide_flag = null;
                } else {
                    _tmpHide_flag = _tmp != 0;
                }
                _item.setHide_flag(_tmpHide_flag);
                final String _tmpConversation_type;
                _tmpConversation_type = _cursor.getString(_cursorIndexOfConversationType);
                _item.setConversation_type(_tmpConversation_type);
                final String _tmpTarget_read_at;
                _tmpTarget_read_at = _cursor.getString(_cursorIndexOfTargetReadAt);
                _item.setTarget_read_at(_tmpTarget_read_at);
                final String _tmpMember_read_at;
                _tmpMember_read_at = _cursor.getString(_cursorIndexOfMemberReadAt);
                _item.setMember_read_at(_tmpMember_read_at);
                final String _tmpCreate_timestamp;
                _tmpCreate_timestamp = _cursor.getString(_cursorIndexOfCreateTimestamp);
                _item.setCreate_timestamp(_tmpCreate_timestamp);
                final String _tmpLast_msg_time;
                _tmpLast_msg_time = _cursor.getString(_cursorIndexOfLastMsgTime);
                _item.setLast_msg_time(_tmpLast_msg_time);
                final String _tmpMsg_preview;
                _tmpMsg_preview = _cursor.getString(_cursorIndexOfMsgPreview);
                _item.setMsg_preview(_tmpMsg_preview);
                final int _tmpUnreadCount;
                _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
                _item.setUnreadCount(_tmpUnreadCount);
                final int _tmpValid_rounds;
                _tmpValid_rounds = _cursor.getInt(_cursorIndexOfValidRounds);
                _item.setValid_rounds(_tmpValid_rounds);
                final String _tmpContent;
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
                _item.setContent(_tmpContent);
                final String _tmpEncryption_type;
                _tmpEncryption_type = _cursor.getString(_cursorIndexOfEncryptionType);
                _item.setEncryption_type(_tmpEncryption_type);
                final Integer _tmpChat_source;
                if (_cursor.isNull(_cursorIndexOfChatSource)) {
                    _tmpChat_source = null;
                } else {
                    _tmpChat_source = _cursor.getInt(_cursorIndexOfChatSource);
                }
                _item.setChat_source(_tmpChat_source);
                final boolean _tmpIn_message_box;
                final int _tmp_1;
                // in_message_box is read as a primitive with no isNull check, so the bean always
                // receives true or false.
                _tmp_1 = _cursor.getInt(_cursorIndexOfInMessageBox);
                _tmpIn_message_box = _tmp_1 != 0;
                _item.setIn_message_box(_tmpIn_message_box);
                final Long _tmpLast_mic_together_time;
                if (_cursor.isNull(_cursorIndexOfLastMicTogetherTime)) {
                    _tmpLast_mic_together_time = null;
                } else {
                    _tmpLast_mic_together_time = _cursor.getLong(_cursorIndexOfLastMicTogetherTime);
                }
                _item.setLast_mic_together_time(_tmpLast_mic_together_time);
                final Long _tmpLast_room_gift_time;
                if (_cursor.isNull(_cursorIndexOfLastRoomGiftTime)) {
                    _tmpLast_room_gift_time = null;
                } else {
                    _tmpLast_room_gift_time = _cursor.getLong(_cursorIndexOfLastRoomGiftTime);
                }
                _item.setLast_room_gift_time(_tmpLast_room_gift_time);
                final String _tmpNick_name;
                _tmpNick_name = _cursor.getString(_cursorIndexOfNickName);
                _item.setNick_name(_tmpNick_name);
                // member_id, sex and age are read with getInt and no isNull check, unlike
                // hall_type and the relation columns. A conversation with no joined member row
                // still gets primitive values here, not nulls.
                final int _tmpMember_id;
                _tmpMember_id = _cursor.getInt(_cursorIndexOfMemberId);
                _item.setMember_id(_tmpMember_id);
                final int _tmpSex;
                _tmpSex = _cursor.getInt(_cursorIndexOfSex);
                _item.setSex(_tmpSex);
                final int _tmpAge;
                _tmpAge = _cursor.getInt(_cursorIndexOfAge);
                _item.setAge(_tmpAge);
                final String _tmpAvatar_url;
                _tmpAvatar_url = _cursor.getString(_cursorIndexOfAvatarUrl);
                _item.setAvatar_url(_tmpAvatar_url);
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfIconStatus);
                // The icon_status text, which is NULL when no member row joins, goes to the shared
                // converter, and the converter's result is stored on the bean.
                _item.setIcon_status(iconStatusConverter.toIconStatus(_tmp_2));
                final Integer _tmpHall_type;
                if (_cursor.isNull(_cursorIndexOfHallType)) {
                    _tmpHall_type = null;
                } else {
                    _tmpHall_type = _cursor.getInt(_cursorIndexOfHallType);
                }
                _item.setHall_type(_tmpHall_type);
                final Integer _tmpIntimacy_relation;
                if (_cursor.isNull(_cursorIndexOfIntimacyRelation)) {
                    _tmpIntimacy_relation = null;
                } else {
                    _tmpIntimacy_relation = _cursor.getInt(_cursorIndexOfIntimacyRelation);
                }
                _item.setIntimacy_relation(_tmpIntimacy_relation);
                final Integer _tmpRelation;
                if (_cursor.isNull(_cursorIndexOfRelation)) {
                    _tmpRelation = null;
                } else {
                    _tmpRelation = _cursor.getInt(_cursorIndexOfRelation);
                }
                _item.setRelation(_tmpRelation);
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfIsMentor)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfIsMentor);
                }
                final Boolean _tmpIs_mentor;
                if (_tmp_3 == null) {
                    _tmpIs_mentor = null;
                } else {
                    _tmpIs_mentor = _tmp_3 != 0;
                }
                // is_mentor and is_playmate are assigned as fields, not through setters. Both
                // follow the same null-preserving Integer-to-Boolean steps as hide_flag.
                _item.is_mentor = _tmpIs_mentor;
                final Integer _tmp_4;
                if (_cursor.isNull(_cursorIndexOfIsPlaymate)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getInt(_cursorIndexOfIsPlaymate);
                }
                final Boolean _tmpIs_playmate;
                if (_tmp_4 == null) {
                    _tmpIs_playmate = null;
                } else {
                    _tmpIs_playmate = _tmp_4 != 0;
                }
                _item.is_playmate = _tmpIs_playmate;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Message-box counterpart of getConversationMembersPage. hide_flag is fixed to 0 and
    // in_message_box to 1 in the SQL, so only limit and offset are bound. The row mapping below is
    // the same, column for column.
    @Override
    public List<ConversationMemberBean> getMessageBoxMembersPage(final int limit, final int offset) {
        // Same ordering as the main list: offset 0 with limit 10 returns the ten highest-ranked
        // visible message-box conversations, with ties broken by the later last_msg_time.
        final String _sql = "SELECT conversation.*,nick_name,member_id,sex,age,avatar_url,icon_status,hall_type,intimacy_relation,relation,is_mentor,is_playmate FROM conversation  LEFT join member on conversation.user_id=member.id where hide_flag=0 and parent = '' and in_message_box = 1 order by rank desc ,last_msg_time desc limit ? offset ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, (long) limit);
        _argIndex = 2;
        _statement.bindLong(_argIndex, (long) offset);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
            final int _cursorIndexOfHideFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "hide_flag");
            final int _cursorIndexOfConversationType = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_type");
            final int _cursorIndexOfTargetReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "target_read_at");
            final int _cursorIndexOfMemberReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "member_read_at");
            final int _cursorIndexOfCreateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "create_timestamp");
            final int _cursorIndexOfLastMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_msg_time");
            final int _cursorIndexOfMsgPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_preview");
            final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
            final int _cursorIndexOfValidRounds = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_rounds");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption_type");
            final int _cursorIndexOfChatSource = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_source");
            final int _cursorIndexOfInMessageBox = CursorUtil.getColumnIndexOrThrow(_cursor, "in_message_box");
            final int _cursorIndexOfLastMicTogetherTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_mic_together_time");
            final int _cursorIndexOfLastRoomGiftTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_room_gift_time");
            final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
            final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "member_id");
            final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
            final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
            final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
            final int _cursorIndexOfIconStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_status");
            final int _cursorIndexOfHallType = CursorUtil.getColumnIndexOrThrow(_cursor, "hall_type");
            final int _cursorIndexOfIntimacyRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "intimacy_relation");
            final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
            final int _cursorIndexOfIsMentor = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mentor");
            final int _cursorIndexOfIsPlaymate = CursorUtil.getColumnIndexOrThrow(_cursor, "is_playmate");
            final List<ConversationMemberBean> _result = new ArrayList<ConversationMemberBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ConversationMemberBean _item;
                _item = new ConversationMemberBean();
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpUser_id;
                _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
                _item.setUser_id(_tmpUser_id);
                final int _tmpRank;
                _tmpRank = _cursor.getInt(_cursorIndexOfRank);
                _item.setRank(_tmpRank);
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfHideFlag)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfHideFlag);
                }
                final Boolean _tmpHide_flag;
                if (_tmp == null) {
                    _tmpHide_flag = null;
                } else {
                    _tmpHide_flag = _tmp != 0;
                }
                _item.setHide_flag(_tmpHide_flag);
                final String _tmpConversation_type;
                _tmpConversation_type = _cursor.getString(_cursorIndexOfConversationType);
                _item.setConversation_type(_tmpConversation_type);
                final String _tmpTarget_read_at;
                _tmpTarget_read_at = _cursor.getString(_cursorIndexOfTargetReadAt);
                _item.setTarget_read_at(_tmpTarget_read_at);
                final String _tmpMember_read_at;
                _tmpMember_read_at = _cursor.getString(_cursorIndexOfMemberReadAt);
                _item.setMember_read_at(_tmpMember_read_at);
                final String _tmpCreate_timestamp;
                _tmpCreate_timestamp = _cursor.getString(_cursorIndexOfCreateTimestamp);
                _item.setCreate_timestamp(_tmpCreate_timestamp);
                final String _tmpLast_msg_time;
                _tmpLast_msg_time = _cursor.getString(_cursorIndexOfLastMsgTime);
                _item.setLast_msg_time(_tmpLast_msg_time);
                final String _tmpMsg_preview;
                _tmpMsg_preview = _cursor.getString(_cursorIndexOfMsgPreview);
                _item.setMsg_preview(_tmpMsg_preview);
                final int _tmpUnreadCount;
                _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
                _item.setUnreadCount(_tmpUnreadCount);
                final int _tmpValid_rounds;
                _tmpValid_rounds = _cursor.getInt(_cursorIndexOfValidRounds);
                _item.setValid_rounds(_tmpValid_rounds);
                final String _tmpContent;
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
                _item.setContent(_tmpContent);
                final String _tmpEncryption_type;
                _tmpEncryption_type = _cursor.getString(_cursorIndexOfEncryptionType);
                _item.setEncryption_type(_tmpEncryption_type);
                final Integer _tmpChat_source;
                if (_cursor.isNull(_cursorIndexOfChatSource)) {
                    _tmpChat_source = null;
                } else {
                    _tmpChat_source = _cursor.getInt(_cursorIndexOfChatSource);
                }
                _item.setChat_source(_tmpChat_source);
                final boolean _tmpIn_message_box;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfInMessageBox);
                _tmpIn_message_box = _tmp_1 != 0;
                _item.setIn_message_box(_tmpIn_message_box);
                final Long _tmpLast_mic_together_time;
                if (_cursor.isNull(_cursorIndexOfLastMicTogetherTime)) {
                    _tmpLast_mic_together_time = null;
                } else {
                    _tmpLast_mic_together_time = _cursor.getLong(_cursorIndexOfLastMicTogetherTime);
                }
                _item.setLast_mic_together_time(_tmpLast_mic_together_time);
                final Long _tmpLast_room_gift_time;
                if (_cursor.isNull(_cursorIndexOfLastRoomGiftTime)) {
                    _tmpLast_room_gift_time = null;
                } else {
                    _tmpLast_room_gift_time = _cursor.getLong(_cursorIndexOfLastRoomGiftTime);
                }
                _item.setLast_room_gift_time(_tmpLast_room_gift_time);
                final String _tmpNick_name;
                _tmpNick_name = _cursor.getString(_cursorIndexOfNickName);
                _item.setNick_name(_tmpNick_name);
                final int _tmpMember_id;
                _tmpMember_id = _cursor.getInt(_cursorIndexOfMemberId);
                _item.setMember_id(_tmpMember_id);
                final int _tmpSex;
                _tmpSex = _cursor.getInt(_cursorIndexOfSex);
                _item.setSex(_tmpSex);
                final int _tmpAge;
                _tmpAge = _cursor.getInt(_cursorIndexOfAge);
                _item.setAge(_tmpAge);
                final String _tmpAvatar_url;
                _tmpAvatar_url = _cursor.getString(_cursorIndexOfAvatarUrl);
                _item.setAvatar_url(_tmpAvatar_url);
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfIconStatus);
                _item.setIcon_status(iconStatusConverter.toIconStatus(_tmp_2));
                final Integer _tmpHall_type;
                if (_cursor.isNull(_cursorIndexOfHallType)) {
                    _tmpHall_type = null;
                } else {
                    _tmpHall_type = _cursor.getInt(_cursorIndexOfHallType);
                }
                _item.setHall_type(_tmpHall_type);
                final Integer _tmpIntimacy_relation;
                if (_cursor.isNull(_cursorIndexOfIntimacyRelation)) {
                    _tmpIntimacy_relation = null;
                } else {
                    _tmpIntimacy_relation = _cursor.getInt(_cursorIndexOfIntimacyRelation);
                }
                _item.setIntimacy_relation(_tmpIntimacy_relation);
                final Integer _tmpRelation;
                if (_cursor.isNull(_cursorIndexOfRelation)) {
                    _tmpRelation = null;
                } else {
                    _tmpRelation = _cursor.getInt(_cursorIndexOfRelation);
                }
                _item.setRelation(_tmpRelation);
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfIsMentor)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfIsMentor);
                }
                final Boolean _tmpIs_mentor;
                if (_tmp_3 == null) {
                    _tmpIs_mentor = null;
                } else {
                    _tmpIs_mentor = _tmp_3 != 0;
                }
                _item.is_mentor = _tmpIs_mentor;
                final Integer _tmp_4;
                if (_cursor.isNull(_cursorIndexOfIsPlaymate)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getInt(_cursorIndexOfIsPlaymate);
                }
                final Boolean _tmpIs_playmate;
                if (_tmp_4 == null) {
                    _tmpIs_playmate = null;
                } else {
                    _tmpIs_playmate = _tmp_4 != 0;
                }
                _item.is_playmate = _tmpIs_playmate;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Searches top-level conversations whose joined member nickname contains key. Hidden
    // conversations are kept only when their member id is in memberIds. Unlike the paging queries,
    // it ignores in_message_box, returns every match with no limit, and leaves hall_type, the
    // relation fields and the mentor and playmate flags at the bean's defaults because it does not
    // select them.
    @Override
    public List<ConversationMemberBean> searchVisibleConversationMembers(final String key,
                                                                         final List<String> memberIds) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT ");
        _stringBuilder.append("conversation.*");
        // The pattern is built in SQL as '%' || key || '%', so key may match anywhere in
        // nick_name. SQLite's LIKE ignores case only for ASCII letters, and % or _ inside key act
        // as wildcards. A null key makes the pattern NULL, so no row matches, and a conversation
        // with no member row never matches because its nick_name is NULL.
        _stringBuilder.append(",nick_name,member_id,sex,age,avatar_url,icon_status FROM conversation  LEFT join member on conversation.user_id=member.id where nick_name like '%' || ");
        _stringBuilder.append("?");
        // The exception for hidden rows compares member.id against the list. With an empty list,
        // IN () is false, so only rows with hide_flag = 0 qualify.
        _stringBuilder.append(" || '%'and parent = '' and (hide_flag = 0 or member.id in (");
        final int _inputSize = memberIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append("))  order by rank desc ,last_msg_time desc");
        final String _sql = _stringBuilder.toString();
        // One fixed argument, key, comes before the list. For memberIds [m1, m2] the count is 3,
        // with key at 1 and the ids at 2 and 3.
        final int _argCount = 1 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        _argIndex = 2;
        for (String _item : memberIds) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
            final int _cursorIndexOfHideFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "hide_flag");
            final int _cursorIndexOfConversationType = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_type");
            final int _cursorIndexOfTargetReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "target_read_at");
            final int _cursorIndexOfMemberReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "member_read_at");
            final int _cursorIndexOfCreateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "create_timestamp");
            final int _cursorIndexOfLastMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_msg_time");
            final int _cursorIndexOfMsgPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_preview");
            final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
            final int _cursorIndexOfValidRounds = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_rounds");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption_type");
            final int _cursorIndexOfChatSource = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_source");
            final int _cursorIndexOfInMessageBox = CursorUtil.getColumnIndexOrThrow(_cursor, "in_message_box");
            final int _cursorIndexOfLastMicTogetherTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_mic_together_time");
            final int _cursorIndexOfLastRoomGiftTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_room_gift_time");
            final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
            final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "member_id");
            final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
            final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
            final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
            final int _cursorIndexOfIconStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_status");
            // Only the columns this query selects are looked up. Asking here for hall_type or any
            // other member column left out of the SELECT would throw.
            final List<ConversationMemberBean> _result = new ArrayList<ConversationMemberBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ConversationMemberBean _item_1;
                _item_1 = new ConversationMemberBean();
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _item_1.setId(_tmpId);
                final String _tmpUser_id;
                _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
                _item_1.setUser_id(_tmpUser_id);
                final int _tmpRank;
                _tmpRank = _cursor.getInt(_cursorIndexOfRank);
                _item_1.setRank(_tmpRank);
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfHideFlag)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfHideFlag);
                }
                final Boolean _tmpHide_flag;
                if (_tmp == null) {
                    _tmpHide_flag = null;
                } else {
                    _tmpHide_flag = _tmp != 0;
                }
                _item_1.setHide_flag(_tmpHide_flag);
                final String _tmpConversation_type;
                _tmpConversation_type = _cursor.getString(_cursorIndexOfConversationType);
                _item_1.setConversation_type(_tmpConversation_type);
                final String _tmpTarget_read_at;
                _tmpTarget_read_at = _cursor.getString(_cursorIndexOfTargetReadAt);
                _item_1.setTarget_read_at(_tmpTarget_read_at);
                final String _tmpMember_read_at;
                _tmpMember_read_at = _cursor.getString(_cursorIndexOfMemberReadAt);
                _item_1.setMember_read_at(_tmpMember_read_at);
                final String _tmpCreate_timestamp;
                _tmpCreate_timestamp = _cursor.getString(_cursorIndexOfCreateTimestamp);
                _item_1.setCreate_timestamp(_tmpCreate_timestamp);
                final String _tmpLast_msg_time;
                _tmpLast_msg_time = _cursor.getString(_cursorIndexOfLastMsgTime);
                _item_1.setLast_msg_time(_tmpLast_msg_time);
                final String _tmpMsg_preview;
                _tmpMsg_preview = _cursor.getString(_cursorIndexOfMsgPreview);
                _item_1.setMsg_preview(_tmpMsg_preview);
                final int _tmpUnreadCount;
                _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
                _item_1.setUnreadCount(_tmpUnreadCount);
                final int _tmpValid_rounds;
                _tmpValid_rounds = _cursor.getInt(_cursorIndexOfValidRounds);
                _item_1.setValid_rounds(_tmpValid_rounds);
                final String _tmpContent;
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
                _item_1.setContent(_tmpContent);
                final String _tmpEncryption_type;
                _tmpEncryption_type = _cursor.getString(_cursorIndexOfEncryptionType);
                _item_1.setEncryption_type(_tmpEncryption_type);
                final Integer _tmpChat_source;
                if (_cursor.isNull(_cursorIndexOfChatSource)) {
                    _tmpChat_source = null;
                } else {
                    _tmpChat_source = _cursor.getInt(_cursorIndexOfChatSource);
                }
                _item_1.setChat_source(_tmpChat_source);
                final boolean _tmpIn_message_box;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfInMessageBox);
                _tmpIn_message_box = _tmp_1 != 0;
                _item_1.setIn_message_box(_tmpIn_message_box);
                final Long _tmpLast_mic_together_time;
                if (_cursor.isNull(_cursorIndexOfLastMicTogetherTime)) {
                    _tmpLast_mic_together_time = null;
                } else {
                    _tmpLast_mic_together_time = _cursor.getLong(_cursorIndexOfLastMicTogetherTime);
                }
                _item_1.setLast_mic_together_time(_tmpLast_mic_together_time);
                final Long _tmpLast_room_gift_time;
                if (_cursor.isNull(_cursorIndexOfLastRoomGiftTime)) {
                    _tmpLast_room_gift_time = null;
                } else {
                    _tmpLast_room_gift_time = _cursor.getLong(_cursorIndexOfLastRoomGiftTime);
                }
                _item_1.setLast_room_gift_time(_tmpLast_room_gift_time);
                final String _tmpNick_name;
                _tmpNick_name = _cursor.getString(_cursorIndexOfNickName);
                _item_1.setNick_name(_tmpNick_name);
                final int _tmpMember_id;
                _tmpMember_id = _cursor.getInt(_cursorIndexOfMemberId);
                _item_1.setMember_id(_tmpMember_id);
                final int _tmpSex;
                _tmpSex = _cursor.getInt(_cursorIndexOfSex);
                _item_1.setSex(_tmpSex);
                final int _tmpAge;
                _tmpAge = _cursor.getInt(_cursorIndexOfAge);
                _item_1.setAge(_tmpAge);
                final String _tmpAvatar_url;
                _tmpAvatar_url = _cursor.getString(_cursorIndexOfAvatarUrl);
                _item_1.setAvatar_url(_tmpAvatar_url);
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfIconStatus);
                _item_1.setIcon_status(iconStatusConverter.toIconStatus(_tmp_2));
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Wider search: a conversation matches when its member's nickname contains key or its member
    // id is in memberIds. It must also be top-level and either visible or have its member id in
    // visibleMemberIds. The first list widens the match, and the second admits hidden rows.
    @Override
    public List<ConversationMemberBean> searchConversationMembers(final String key,
                                                                  final List<String> memberIds,
                                                                  final List<String> visibleMemberIds) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT ");
        _stringBuilder.append("conversation.*");
        // The parentheses around the LIKE and IN pair are required. Without them AND would bind
        // tighter than OR, and the parent and visibility filters would apply only to the memberIds
        // branch.
        _stringBuilder.append(",nick_name,member_id,sex,age,avatar_url,icon_status FROM conversation  LEFT join member on conversation.user_id=member.id where (nick_name like '%' || ");
        _stringBuilder.append("?");
        _stringBuilder.append(" || '%' or member.id in (");
        final int _inputSize = memberIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // An empty memberIds or visibleMemberIds list leaves its IN () empty and false. The search
        // then falls back to the nickname match, or to visible rows only.
        _stringBuilder.append(")) and parent = '' and (hide_flag = 0 or member.id in (");
        final int _inputSize_1 = visibleMemberIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
        _stringBuilder.append(")) order by rank desc ,last_msg_time desc");
        final String _sql = _stringBuilder.toString();
        // Arguments are key, then the memberIds block, then the visibleMemberIds block. For 2 and
        // 3 elements that makes 1 + 2 + 3 = 6 placeholders.
        final int _argCount = 1 + _inputSize + _inputSize_1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // A null key binds NULL, which makes the LIKE test NULL. Rows can still match through the
        // memberIds branch, because NULL OR true is true.
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        _argIndex = 2;
        for (String _item : memberIds) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The second block starts right after the first: with two memberIds at indexes 2 and 3,
        // visibleMemberIds start at 2 + 2 = 4. Setting the start explicitly keeps the bound values
        // lined up with the placeholder groups written into the SQL.
        _argIndex = 2 + _inputSize;
        for (String _item_1 : visibleMemberIds) {
            if (_item_1 == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item_1);
            }
            _argIndex++;
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
            final int _cursorIndexOfHideFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "hide_flag");
            final int _cursorIndexOfConversationType = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_type");
            final int _cursorIndexOfTargetReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "target_read_at");
            final int _cursorIndexOfMemberReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "member_read_at");
            final int _cursorIndexOfCreateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "create_timestamp");
            final int _cursorIndexOfLastMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_msg_time");
            final int _cursorIndexOfMsgPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_preview");
            final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
            final int _cursorIndexOfValidRounds = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_rounds");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption_type");
            final int _cursorIndexOfChatSource = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_source");
            final int _cursorIndexOfInMessageBox = CursorUtil.getColumnIndexOrThrow(_cursor, "in_message_box");
            final int _cursorIndexOfLastMicTogetherTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_mic_together_time");
            final int _cursorIndexOfLastRoomGiftTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_room_gift_time");
            final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
            final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "member_id");
            final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
            final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
            final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
            final int _cursorIndexOfIconStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_status");
            final List<ConversationMemberBean> _result = new ArrayList<ConversationMemberBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ConversationMemberBean _item_2;
                _item_2 = new ConversationMemberBean();
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _item_2.setId(_tmpId);
                final String _tmpUser_id;
                _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
                _item_2.setUser_id(_tmpUser_id);
                final int _tmpRank;
                _tmpRank = _cursor.getInt(_cursorIndexOfRank);
                _item_2.setRank(_tmpRank);
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfHideFlag)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfHideFlag);
                }
                final Boolean _tmpHide_flag;
                if (_tmp == null) {
                    _tmpHide_flag = null;
                } else {
                    _tmpHide_flag = _tmp != 0;
                }
                _item_2.setHide_flag(_tmpHide_flag);
                final String _tmpConversation_type;
                _tmpConversation_type = _cursor.getString(_cursorIndexOfConversationType);
                _item_2.setConversation_type(_tmpConversation_type);
                final String _tmpTarget_read_at;
                _tmpTarget_read_at = _cursor.getString(_cursorIndexOfTargetReadAt);
                _item_2.setTarget_read_at(_tmpTarget_read_at);
                final String _tmpMember_read_at;
                _tmpMember_read_at = _cursor.getString(_cursorIndexOfMemberReadAt);
                _item_2.setMember_read_at(_tmpMember_read_at);
                final String _tmpCreate_timestamp;
                _tmpCreate_timestamp = _cursor.getString(_cursorIndexOfCreateTimestamp);
                _item_2.setCreate_timestamp(_tmpCreate_timestamp);
                final String _tmpLast_msg_time;
                _tmpLast_msg_time = _cursor.getString(_cursorIndexOfLastMsgTime);
                _item_2.setLast_msg_time(_tmpLast_msg_time);
                final String _tmpMsg_preview;
                _tmpMsg_preview = _cursor.getString(_cursorIndexOfMsgPreview);
                _item_2.setMsg_preview(_tmpMsg_preview);
                final int _tmpUnreadCount;
                _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
                _item_2.setUnreadCount(_tmpUnreadCount);
                final int _tmpValid_rounds;
                _tmpValid_rounds = _cursor.getInt(_cursorIndexOfValidRounds);
                _item_2.setValid_rounds(_tmpValid_rounds);
                final String _tmpContent;
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
                _item_2.setContent(_tmpContent);
                final String _tmpEncryption_type;
                _tmpEncryption_type = _cursor.getString(_cursorIndexOfEncryptionType);
                _item_2.setEncryption_type(_tmpEncryption_type);
                final Integer _tmpChat_source;
                if (_cursor.isNull(_cursorIndexOfChatSource)) {
                    _tmpChat_source = null;
                } else {
                    _tmpChat_source = _cursor.getInt(_cursorIndexOfChatSource);
                }
                _item_2.setChat_source(_tmpChat_source);
                final boolean _tmpIn_message_box;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfInMessageBox);
                _tmpIn_message_box = _tmp_1 != 0;
                _item_2.setIn_message_box(_tmpIn_message_box);
                final Long _tmpLast_mic_together_time;
                if (_cursor.isNull(_cursorIndexOfLastMicTogetherTime)) {
                    _tmpLast_mic_together_time = null;
                } else {
                    _tmpLast_mic_together_time = _cursor.getLong(_cursorIndexOfLastMicTogetherTime);
                }
                _item_2.setLast_mic_together_time(_tmpLast_mic_together_time);
                final Long _tmpLast_room_gift_time;
                if (_cursor.isNull(_cursorIndexOfLastRoomGiftTime)) {
                    _tmpLast_room_gift_time = null;
                } else {
                    _tmpLast_room_gift_time = _cursor.getLong(_cursorIndexOfLastRoomGiftTime);
                }
                _item_2.setLast_room_gift_time(_tmpLast_room_gift_time);
                final String _tmpNick_name;
                _tmpNick_name = _cursor.getString(_cursorIndexOfNickName);
                _item_2.setNick_name(_tmpNick_name);
                final int _tmpMember_id;
                _tmpMember_id = _cursor.getInt(_cursorIndexOfMemberId);
                _item_2.setMember_id(_tmpMember_id);
                final int _tmpSex;
                _tmpSex = _cursor.getInt(_cursorIndexOfSex);
                _item_2.setSex(_tmpSex);
                final int _tmpAge;
                _tmpAge = _cursor.getInt(_cursorIndexOfAge);
                _item_2.setAge(_tmpAge);
                final String _tmpAvatar_url;
                _tmpAvatar_url = _cursor.getString(_cursorIndexOfAvatarUrl);
                _item_2.setAvatar_url(_tmpAvatar_url);
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfIconStatus);
                _item_2.setIcon_status(iconStatusConverter.toIconStatus(_tmp_2));
                _result.add(_item_2);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Fetches conversations by id together with their joined member columns, with no visibility,
    // parent or message-box filter. The SQL has no ORDER BY, so the result need not follow the
    // order of ids. A duplicate id still yields its row once, and an id with no row is simply
    // absent.
    @Override
    public List<ConversationMemberBean> getConversationMembersByIds(final List<String> ids) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT ");
        _stringBuilder.append("conversation.*");
        // The WHERE clause names conversation.id explicitly because the joined member table also
        // has an id column, and a bare id would be ambiguous once the tables are joined.
        _stringBuilder.append(",nick_name,member_id,sex,age,avatar_url,icon_status,hall_type,intimacy_relation,relation,is_mentor,is_playmate FROM conversation LEFT join member on conversation.user_id=member.id where conversation.id in (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Empty ids leave in () empty, which matches nothing, so the method returns an empty list
        // without error.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : ids) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
            final int _cursorIndexOfHideFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "hide_flag");
            final int _cursorIndexOfConversationType = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_type");
            final int _cursorIndexOfTargetReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "target_read_at");
            final int _cursorIndexOfMemberReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "member_read_at");
            final int _cursorIndexOfCreateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "create_timestamp");
            final int _cursorIndexOfLastMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_msg_time");
            final int _cursorIndexOfMsgPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_preview");
            final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
            final int _cursorIndexOfValidRounds = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_rounds");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption_type");
            final int _cursorIndexOfChatSource = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_source");
            final int _cursorIndexOfInMessageBox = CursorUtil.getColumnIndexOrThrow(_cursor, "in_message_box");
            final int _cursorIndexOfLastMicTogetherTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_mic_together_time");
            final int _cursorIndexOfLastRoomGiftTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_room_gift_time");
            final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
            final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "member_id");
            final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
            final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
            final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
            final int _cursorIndexOfIconStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_status");
            final int _cursorIndexOfHallType = CursorUtil.getColumnIndexOrThrow(_cursor, "hall_type");
            final int _cursorIndexOfIntimacyRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "intimacy_relation");
            final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
            final int _cursorIndexOfIsMentor = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mentor");
            final int _cursorIndexOfIsPlaymate = CursorUtil.getColumnIndexOrThrow(_cursor, "is_playmate");
            final List<ConversationMemberBean> _result = new ArrayList<ConversationMemberBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ConversationMemberBean _item_1;
                _item_1 = new ConversationMemberBean();
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _item_1.setId(_tmpId);
                final String _tmpUser_id;
                _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
                _item_1.setUser_id(_tmpUser_id);
                final int _tmpRank;
                _tmpRank = _cursor.getInt(_cursorIndexOfRank);
                _item_1.setRank(_tmpRank);
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfHideFlag)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfHideFlag);
                }
                final Boolean _tmpHide_flag;
                if (_tmp == null) {
                    _tmpHide_flag = null;
                } else {
                    _tmpHide_flag = _tmp != 0;
                }
                _item_1.setHide_flag(_tmpHide_flag);
                final String _tmpConversation_type;
                _tmpConversation_type = _cursor.getString(_cursorIndexOfConversationType);
                _item_1.setConversation_type(_tmpConversation_type);
                final String _tmpTarget_read_at;
                _tmpTarget_read_at = _cursor.getString(_cursorIndexOfTargetReadAt);
                _item_1.setTarget_read_at(_tmpTarget_read_at);
                final String _tmpMember_read_at;
                _tmpMember_read_at = _cursor.getString(_cursorIndexOfMemberReadAt);
                _item_1.setMember_read_at(_tmpMember_read_at);
                final String _tmpCreate_timestamp;
                _tmpCreate_timestamp = _cursor.getString(_cursorIndexOfCreateTimestamp);
                _item_1.setCreate_timestamp(_tmpCreate_timestamp);
                final String _tmpLast_msg_time;
                _tmpLast_msg_time = _cursor.getString(_cursorIndexOfLastMsgTime);
                _item_1.setLast_msg_time(_tmpLast_msg_time);
                final String _tmpMsg_preview;
                _tmpMsg_preview = _cursor.getString(_cursorIndexOfMsgPreview);
                _item_1.setMsg_preview(_tmpMsg_preview);
                final int _tmpUnreadCount;
                _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
                _item_1.setUnreadCount(_tmpUnreadCount);
                final int _tmpValid_rounds;
                _tmpValid_rounds = _cursor.getInt(_cursorIndexOfValidRounds);
                _item_1.setValid_rounds(_tmpValid_rounds);
                final String _tmpContent;
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
                _item_1.setContent(_tmpContent);
                final String _tmpEncryption_type;
                _tmpEncryption_type = _cursor.getString(_cursorIndexOfEncryptionType);
                _item_1.setEncryption_type(_tmpEncryption_type);
                final Integer _tmpChat_source;
                if (_cursor.isNull(_cursorIndexOfChatSource)) {
                    _tmpChat_source = null;
                } else {
                    _tmpChat_source = _cursor.getInt(_cursorIndexOfChatSource);
                }
                _item_1.setChat_source(_tmpChat_source);
                final boolean _tmpIn_message_box;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfInMessageBox);
                _tmpIn_message_box = _tmp_1 != 0;
                _item_1.setIn_message_box(_tmpIn_message_box);
                final Long _tmpLast_mic_together_time;
                if (_cursor.isNull(_cursorIndexOfLastMicTogetherTime)) {
                    _tmpLast_mic_together_time = null;
                } else {
                    _tmpLast_mic_together_time = _cursor.getLong(_cursorIndexOfLastMicTogetherTime);
                }
                _item_1.setLast_mic_together_time(_tmpLast_mic_together_time);
                final Long _tmpLast_room_gift_time;
                if (_cursor.isNull(_cursorIndexOfLastRoomGiftTime)) {
                    _tmpLast_room_gift_time = null;
                } else {
                    _tmpLast_room_gift_time = _cursor.getLong(_cursorIndexOfLastRoomGiftTime);
                }
                _item_1.setLast_room_gift_time(_tmpLast_room_gift_time);
                final String _tmpNick_name;
                _tmpNick_name = _cursor.getString(_cursorIndexOfNickName);
                _item_1.setNick_name(_tmpNick_name);
                final int _tmpMember_id;
                _tmpMember_id = _cursor.getInt(_cursorIndexOfMemberId);
                _item_1.setMember_id(_tmpMember_id);
                final int _tmpSex;
                _tmpSex = _cursor.getInt(_cursorIndexOfSex);
                _item_1.setSex(_tmpSex);
                final int _tmpAge;
                _tmpAge = _cursor.getInt(_cursorIndexOfAge);
                _item_1.setAge(_tmpAge);
                final String _tmpAvatar_url;
                _tmpAvatar_url = _cursor.getString(_cursorIndexOfAvatarUrl);
                _item_1.setAvatar_url(_tmpAvatar_url);
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfIconStatus);
                _item_1.setIcon_status(iconStatusConverter.toIconStatus(_tmp_2));
                final Integer _tmpHall_type;
                if (_cursor.isNull(_cursorIndexOfHallType)) {
                    _tmpHall_type = null;
                } else {
                    _tmpHall_type = _cursor.getInt(_cursorIndexOfHallType);
                }
                _item_1.setHall_type(_tmpHall_type);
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
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfIsMentor)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfIsMentor);
                }
                final Boolean _tmpIs_mentor;
                if (_tmp_3 == null) {
                    _tmpIs_mentor = null;
                } else {
                    _tmpIs_mentor = _tmp_3 != 0;
                }
                _item_1.is_mentor = _tmpIs_mentor;
                final Integer _tmp_4;
                if (_cursor.isNull(_cursorIndexOfIsPlaymate)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getInt(_cursorIndexOfIsPlaymate);
                }
                final Boolean _tmpIs_playmate;
                if (_tmp_4 == null) {
                    _tmpIs_playmate = null;
                } else {
                    _tmpIs_playmate = _tmp_4 != 0;
                }
                _item_1.is_playmate = _tmpIs_playmate;
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Loads the full row for one id, including parent, which the member-joined reads do not copy.
    // It returns null when no row has that id, and a null id also gives null, because id = NULL
    // matches nothing.
    @Override
    public ConversationBean getConversationById(final String id) {
        final String _sql = "select * from conversation where id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
            final int _cursorIndexOfHideFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "hide_flag");
            final int _cursorIndexOfConversationType = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_type");
            final int _cursorIndexOfTargetReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "target_read_at");
            final int _cursorIndexOfMemberReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "member_read_at");
            final int _cursorIndexOfCreateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "create_timestamp");
            final int _cursorIndexOfLastMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_msg_time");
            final int _cursorIndexOfMsgPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_preview");
            final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
            final int _cursorIndexOfValidRounds = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_rounds");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption_type");
            final int _cursorIndexOfChatSource = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_source");
            final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
            final int _cursorIndexOfInMessageBox = CursorUtil.getColumnIndexOrThrow(_cursor, "in_message_box");
            final int _cursorIndexOfLastMicTogetherTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_mic_together_time");
            final int _cursorIndexOfLastRoomGiftTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_room_gift_time");
            final ConversationBean _result;
            // Only the first row is mapped; any further rows the cursor holds are ignored.
            if (_cursor.moveToFirst()) {
                _result = new ConversationBean();
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpUser_id;
                _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
                _result.setUser_id(_tmpUser_id);
                final int _tmpRank;
                _tmpRank = _cursor.getInt(_cursorIndexOfRank);
                _result.setRank(_tmpRank);
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfHideFlag)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfHideFlag);
                }
                final Boolean _tmpHide_flag;
                if (_tmp == null) {
                    _tmpHide_flag = null;
                } else {
                    _tmpHide_flag = _tmp != 0;
                }
                _result.setHide_flag(_tmpHide_flag);
                final String _tmpConversation_type;
                _tmpConversation_type = _cursor.getString(_cursorIndexOfConversationType);
                _result.setConversation_type(_tmpConversation_type);
                final String _tmpTarget_read_at;
                _tmpTarget_read_at = _cursor.getString(_cursorIndexOfTargetReadAt);
                _result.setTarget_read_at(_tmpTarget_read_at);
                final String _tmpMember_read_at;
                _tmpMember_read_at = _cursor.getString(_cursorIndexOfMemberReadAt);
                _result.setMember_read_at(_tmpMember_read_at);
                final String _tmpCreate_timestamp;
                _tmpCreate_timestamp = _cursor.getString(_cursorIndexOfCreateTimestamp);
                _result.setCreate_timestamp(_tmpCreate_timestamp);
                final String _tmpLast_msg_time;
                _tmpLast_msg_time = _cursor.getString(_cursorIndexOfLastMsgTime);
                _result.setLast_msg_time(_tmpLast_msg_time);
                final String _tmpMsg_preview;
                _tmpMsg_preview = _cursor.getString(_cursorIndexOfMsgPreview);
                _result.setMsg_preview(_tmpMsg_preview);
                final int _tmpUnreadCount;
                _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
                _result.setUnreadCount(_tmpUnreadCount);
                final int _tmpValid_rounds;
                _tmpValid_rounds = _cursor.getInt(_cursorIndexOfValidRounds);
                _result.setValid_rounds(_tmpValid_rounds);
                final String _tmpContent;
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
                _result.setContent(_tmpContent);
                final String _tmpEncryption_type;
                _tmpEncryption_type = _cursor.getString(_cursorIndexOfEncryptionType);
                _result.setEncryption_type(_tmpEncryption_type);
                final Integer _tmpChat_source;
                if (_cursor.isNull(_cursorIndexOfChatSource)) {
                    _tmpChat_source = null;
                } else {
                    _tmpChat_source = _cursor.getInt(_cursorIndexOfChatSource);
                }
                _result.setChat_source(_tmpChat_source);
                final String _tmpParent;
                _tmpParent = _cursor.getString(_cursorIndexOfParent);
                _result.setParent(_tmpParent);
                final boolean _tmpIn_message_box;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfInMessageBox);
                _tmpIn_message_box = _tmp_1 != 0;
                _result.setIn_message_box(_tmpIn_message_box);
                final Long _tmpLast_mic_together_time;
                if (_cursor.isNull(_cursorIndexOfLastMicTogetherTime)) {
                    _tmpLast_mic_together_time = null;
                } else {
                    _tmpLast_mic_together_time = _cursor.getLong(_cursorIndexOfLastMicTogetherTime);
                }
                _result.setLast_mic_together_time(_tmpLast_mic_together_time);
                final Long _tmpLast_room_gift_time;
                if (_cursor.isNull(_cursorIndexOfLastRoomGiftTime)) {
                    _tmpLast_room_gift_time = null;
                } else {
                    _tmpLast_room_gift_time = _cursor.getLong(_cursorIndexOfLastRoomGiftTime);
                }
                _result.setLast_room_gift_time(_tmpLast_room_gift_time);
            } else {
                // With no matching row the result stays null; the cursor is still closed and the
                // query released in the finally block.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Finds a conversation by its user_id column, unlike the id-keyed writes above whose argument
    // is also named userId. The query has limit 1 and no ORDER BY, so when several rows share a
    // user_id, which of them comes back is not defined.
    @Override
    public ConversationBean getConversationByUserId(final String userId) {
        final String _sql = "select * from conversation where user_id = ? limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
            final int _cursorIndexOfHideFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "hide_flag");
            final int _cursorIndexOfConversationType = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_type");
            final int _cursorIndexOfTargetReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "target_read_at");
            final int _cursorIndexOfMemberReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "member_read_at");
            final int _cursorIndexOfCreateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "create_timestamp");
            final int _cursorIndexOfLastMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_msg_time");
            final int _cursorIndexOfMsgPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_preview");
            final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
            final int _cursorIndexOfValidRounds = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_rounds");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption_type");
            final int _cursorIndexOfChatSource = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_source");
            final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
            final int _cursorIndexOfInMessageBox = CursorUtil.getColumnIndexOrThrow(_cursor, "in_message_box");
            final int _cursorIndexOfLastMicTogetherTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_mic_together_time");
            final int _cursorIndexOfLastRoomGiftTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_room_gift_time");
            final ConversationBean _result;
            if (_cursor.moveToFirst()) {
                _result = new ConversationBean();
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpUser_id;
                _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
                _result.setUser_id(_tmpUser_id);
                final int _tmpRank;
                _tmpRank = _cursor.getInt(_cursorIndexOfRank);
                _result.setRank(_tmpRank);
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfHideFlag)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfHideFlag);
                }
                final Boolean _tmpHide_flag;
                if (_tmp == null) {
                    _tmpHide_flag = null;
                } else {
                    _tmpHide_flag = _tmp != 0;
                }
                _result.setHide_flag(_tmpHide_flag);
                final String _tmpConversation_type;
                _tmpConversation_type = _cursor.getString(_cursorIndexOfConversationType);
                _result.setConversation_type(_tmpConversation_type);
                final String _tmpTarget_read_at;
                _tmpTarget_read_at = _cursor.getString(_cursorIndexOfTargetReadAt);
                _result.setTarget_read_at(_tmpTarget_read_at);
                final String _tmpMember_read_at;
                _tmpMember_read_at = _cursor.getString(_cursorIndexOfMemberReadAt);
                _result.setMember_read_at(_tmpMember_read_at);
                final String _tmpCreate_timestamp;
                _tmpCreate_timestamp = _cursor.getString(_cursorIndexOfCreateTimestamp);
                _result.setCreate_timestamp(_tmpCreate_timestamp);
                final String _tmpLast_msg_time;
                _tmpLast_msg_time = _cursor.getString(_cursorIndexOfLastMsgTime);
                _result.setLast_msg_time(_tmpLast_msg_time);
                final String _tmpMsg_preview;
                _tmpMsg_preview = _cursor.getString(_cursorIndexOfMsgPreview);
                _result.setMsg_preview(_tmpMsg_preview);
                final int _tmpUnreadCount;
                _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
                _result.setUnreadCount(_tmpUnreadCount);
                final int _tmpValid_rounds;
                _tmpValid_rounds = _cursor.getInt(_cursorIndexOfValidRounds);
                _result.setValid_rounds(_tmpValid_rounds);
                final String _tmpContent;
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
                _result.setContent(_tmpContent);
                final String _tmpEncryption_type;
                _tmpEncryption_type = _cursor.getString(_cursorIndexOfEncryptionType);
                _result.setEncryption_type(_tmpEncryption_type);
                final Integer _tmpChat_source;
                if (_cursor.isNull(_cursorIndexOfChatSource)) {
                    _tmpChat_source = null;
                } else {
                    _tmpChat_source = _cursor.getInt(_cursorIndexOfChatSource);
                }
                _result.setChat_source(_tmpChat_source);
                final String _tmpParent;
                _tmpParent = _cursor.getString(_cursorIndexOfParent);
                _result.setParent(_tmpParent);
                final boolean _tmpIn_message_box;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfInMessageBox);
                _tmpIn_message_box = _tmp_1 != 0;
                _result.setIn_message_box(_tmpIn_message_box);
                final Long _tmpLast_mic_together_time;
                if (_cursor.isNull(_cursorIndexOfLastMicTogetherTime)) {
                    _tmpLast_mic_together_time = null;
                } else {
                    _tmpLast_mic_together_time = _cursor.getLong(_cursorIndexOfLastMicTogetherTime);
                }
                _result.setLast_mic_together_time(_tmpLast_mic_together_time);
                final Long _tmpLast_room_gift_time;
                if (_cursor.isNull(_cursorIndexOfLastRoomGiftTime)) {
                    _tmpLast_room_gift_time = null;
                } else {
                    _tmpLast_room_gift_time = _cursor.getLong(_cursorIndexOfLastRoomGiftTime);
                }
                _result.setLast_room_gift_time(_tmpLast_room_gift_time);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns the first conversation of the given type whose user_id points at a member row
    // holding memberId in member.member_id, or null if there is none. The INNER JOIN drops
    // conversations with no member row, and the query has no visibility or parent filter.
    @Override
    public ConversationBean getFamilyEntranceByRoomMemberId(final int memberId,
                                                      final String bindMemberId) {
        // The newlines and indentation inside this SQL string are plain whitespace to SQLite and
        // do not change the query.
        final String _sql = "\n        SELECT conversation.* FROM conversation\n        INNER JOIN member ON conversation.user_id = member.id\n        WHERE conversation.conversation_type = ?\n          AND member.member_id = ?\n        LIMIT 1\n        ";
        final int _argCount = 2;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Binding follows the SQL, not the parameter order: bindMemberId fills the
        // conversation_type placeholder at index 1, and memberId fills the member_id placeholder
        // at index 2.
        if (bindMemberId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, bindMemberId);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, (long) memberId);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
            final int _cursorIndexOfHideFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "hide_flag");
            final int _cursorIndexOfConversationType = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_type");
            final int _cursorIndexOfTargetReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "target_read_at");
            final int _cursorIndexOfMemberReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "member_read_at");
            final int _cursorIndexOfCreateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "create_timestamp");
            final int _cursorIndexOfLastMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_msg_time");
            final int _cursorIndexOfMsgPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_preview");
            final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
            final int _cursorIndexOfValidRounds = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_rounds");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption_type");
            final int _cursorIndexOfChatSource = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_source");
            final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
            final int _cursorIndexOfInMessageBox = CursorUtil.getColumnIndexOrThrow(_cursor, "in_message_box");
            final int _cursorIndexOfLastMicTogetherTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_mic_together_time");
            final int _cursorIndexOfLastRoomGiftTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_room_gift_time");
            final ConversationBean _result;
            if (_cursor.moveToFirst()) {
                _result = new ConversationBean();
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpUser_id;
                _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
                _result.setUser_id(_tmpUser_id);
                final int _tmpRank;
                _tmpRank = _cursor.getInt(_cursorIndexOfRank);
                _result.setRank(_tmpRank);
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfHideFlag)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfHideFlag);
                }
                final Boolean _tmpHide_flag;
                if (_tmp == null) {
                    _tmpHide_flag = null;
                } else {
                    _tmpHide_flag = _tmp != 0;
                }
                _result.setHide_flag(_tmpHide_flag);
                final String _tmpConversation_type;
                _tmpConversation_type = _cursor.getString(_cursorIndexOfConversationType);
                _result.setConversation_type(_tmpConversation_type);
                final String _tmpTarget_read_at;
                _tmpTarget_read_at = _cursor.getString(_cursorIndexOfTargetReadAt);
                _result.setTarget_read_at(_tmpTarget_read_at);
                final String _tmpMember_read_at;
                _tmpMember_read_at = _cursor.getString(_cursorIndexOfMemberReadAt);
                _result.setMember_read_at(_tmpMember_read_at);
                final String _tmpCreate_timestamp;
                _tmpCreate_timestamp = _cursor.getString(_cursorIndexOfCreateTimestamp);
                _result.setCreate_timestamp(_tmpCreate_timestamp);
                final String _tmpLast_msg_time;
                _tmpLast_msg_time = _cursor.getString(_cursorIndexOfLastMsgTime);
                _result.setLast_msg_time(_tmpLast_msg_time);
                final String _tmpMsg_preview;
                _tmpMsg_preview = _cursor.getString(_cursorIndexOfMsgPreview);
                _result.setMsg_preview(_tmpMsg_preview);
                final int _tmpUnreadCount;
                _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
                _result.setUnreadCount(_tmpUnreadCount);
                final int _tmpValid_rounds;
                _tmpValid_rounds = _cursor.getInt(_cursorIndexOfValidRounds);
                _result.setValid_rounds(_tmpValid_rounds);
                final String _tmpContent;
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
                _result.setContent(_tmpContent);
                final String _tmpEncryption_type;
                _tmpEncryption_type = _cursor.getString(_cursorIndexOfEncryptionType);
                _result.setEncryption_type(_tmpEncryption_type);
                final Integer _tmpChat_source;
                if (_cursor.isNull(_cursorIndexOfChatSource)) {
                    _tmpChat_source = null;
                } else {
                    _tmpChat_source = _cursor.getInt(_cursorIndexOfChatSource);
                }
                _result.setChat_source(_tmpChat_source);
                final String _tmpParent;
                _tmpParent = _cursor.getString(_cursorIndexOfParent);
                _result.setParent(_tmpParent);
                final boolean _tmpIn_message_box;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfInMessageBox);
                _tmpIn_message_box = _tmp_1 != 0;
                _result.setIn_message_box(_tmpIn_message_box);
                final Long _tmpLast_mic_together_time;
                if (_cursor.isNull(_cursorIndexOfLastMicTogetherTime)) {
                    _tmpLast_mic_together_time = null;
                } else {
                    _tmpLast_mic_together_time = _cursor.getLong(_cursorIndexOfLastMicTogetherTime);
                }
                _result.setLast_mic_together_time(_tmpLast_mic_together_time);
                final Long _tmpLast_room_gift_time;
                if (_cursor.isNull(_cursorIndexOfLastRoomGiftTime)) {
                    _tmpLast_room_gift_time = null;
                } else {
                    _tmpLast_room_gift_time = _cursor.getLong(_cursorIndexOfLastRoomGiftTime);
                }
                _result.setLast_room_gift_time(_tmpLast_room_gift_time);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns up to limit user ids of visible top-level conversations of the given type, highest
    // rank first, then the latest last_msg_time. Rows with an empty user_id are excluded, and so
    // are NULL ones, because NULL != '' is not true.
    @Override
    public List<String> getTopNormalConversationUserIds(final int limit, final String bindMemberId) {
        // Ranking and filtering are the same as in getLazySimInfoCandidates, so with offset 0 and
        // the same limit that method returns these user ids in the same order, if the rows do not
        // change between the calls.
        final String _sql = "select user_id from conversation where conversation_type = ? and hide_flag = 0 and parent = '' and user_id != '' order by rank desc, last_msg_time desc limit ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (bindMemberId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, bindMemberId);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, (long) limit);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                // The single selected column sits at index 0, so it is read by position instead of
                // by a name lookup.
                _item = _cursor.getString(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Pages the same rows as getTopNormalConversationUserIds and returns each user_id with its
    // last_msg_time as a LazySimInfoCandidate. The parameters arrive as offset then limit but are
    // bound as limit then offset, to match LIMIT ? OFFSET ?: offset 50 with limit 25 returns the
    // 51st through 75th rows.
    @Override
    public List<LazySimInfoCandidate> getLazySimInfoCandidates(final int offset, final int limit,
                                                               final String bindMemberId) {
        // Both columns are aliased back to their plain names so the name lookups below find
        // user_id and last_msg_time.
        final String _sql = "SELECT conversation.user_id AS user_id, conversation.last_msg_time AS last_msg_time FROM conversation WHERE conversation.conversation_type = ? AND conversation.hide_flag = 0 AND conversation.parent = '' AND conversation.user_id != '' ORDER BY conversation.rank DESC, conversation.last_msg_time DESC LIMIT ? OFFSET ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (bindMemberId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, bindMemberId);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, (long) limit);
        _argIndex = 3;
        _statement.bindLong(_argIndex, (long) offset);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfLastMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_msg_time");
            final List<LazySimInfoCandidate> _result = new ArrayList<LazySimInfoCandidate>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LazySimInfoCandidate _item;
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                final String _tmpLastMsgTime;
                // last_msg_time gets an explicit isNull check before getString, while user_id is
                // read directly; the WHERE clause already rules out NULL and empty user_id values.
                if (_cursor.isNull(_cursorIndexOfLastMsgTime)) {
                    _tmpLastMsgTime = null;
                } else {
                    _tmpLastMsgTime = _cursor.getString(_cursorIndexOfLastMsgTime);
                }
                // Each candidate is built through its two-argument constructor, user id first,
                // instead of through setters.
                _item = new LazySimInfoCandidate(_tmpUserId, _tmpLastMsgTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Sets unreadCount on the row whose id column equals the userId argument. Hidden and
    // message-box rows are updated the same way, but only visible rows outside the box count
    // toward the unread sums.
    @Override
    public void setUnreadCount(final String userId, final int count) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.updateUnreadCountStatement.acquire();
        _stmt.bindLong(1, (long) count);
        if (userId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, userId);
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateUnreadCountStatement.release(_stmt);
        }
    }

    // Updates the unread count and member_read_at of one row in a single statement, so readers
    // never see one changed without the other. A null time stores NULL.
    @Override
    public void setUnreadAndMemberReadAt(final String userId, final int count, final String time) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.updateUnreadAndMemberReadAtStatement.acquire();
        _stmt.bindLong(1, (long) count);
        if (time == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, time);
        }
        if (userId == null) {
            _stmt.bindNull(3);
        } else {
            _stmt.bindString(3, userId);
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateUnreadAndMemberReadAtStatement.release(_stmt);
        }
    }

    // Deletes every row whose id is in the list, with one statement inside a transaction. An empty
    // list yields in (), which matches nothing, so no row is deleted; a repeated id deletes its
    // row only once.
    @Override
    public void deleteConversations(final List<String> ids) {
        this.database.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM conversation WHERE id in (");
        // The placeholder count follows the list size, so this statement is compiled per call
        // instead of coming from the shared single-id delete.
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    // Single-bean form of insertConversations, with the same replace-on-conflict behaviour and its
    // own transaction; a throwing insert is rolled back.
    @Override
    public void insertConversation(final ConversationBean conversation) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(conversation);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    // Returns every visible top-level conversation of the given type as plain beans with no member
    // columns. The SQL has no ORDER BY and no limit, so the order is not defined and the list
    // grows with the table.
    @Override
    public List<ConversationBean> getAllNormalConversations(final String bindMemberId) {
        // The filters match getTopNormalConversationUserIds apart from the user_id != '' test, so
        // rows with an empty or NULL user_id are included here.
        final String _sql = "select * from conversation where conversation_type = ? and hide_flag = 0 and parent = ''";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (bindMemberId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, bindMemberId);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
            final int _cursorIndexOfHideFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "hide_flag");
            final int _cursorIndexOfConversationType = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_type");
            final int _cursorIndexOfTargetReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "target_read_at");
            final int _cursorIndexOfMemberReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "member_read_at");
            final int _cursorIndexOfCreateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "create_timestamp");
            final int _cursorIndexOfLastMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_msg_time");
            final int _cursorIndexOfMsgPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_preview");
            final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
            final int _cursorIndexOfValidRounds = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_rounds");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption_type");
            final int _cursorIndexOfChatSource = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_source");
            final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
            final int _cursorIndexOfInMessageBox = CursorUtil.getColumnIndexOrThrow(_cursor, "in_message_box");
            final int _cursorIndexOfLastMicTogetherTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_mic_together_time");
            final int _cursorIndexOfLastRoomGiftTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_room_gift_time");
            final List<ConversationBean> _result = new ArrayList<ConversationBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ConversationBean _item;
                _item = new ConversationBean();
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpUser_id;
                _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
                _item.setUser_id(_tmpUser_id);
                final int _tmpRank;
                _tmpRank = _cursor.getInt(_cursorIndexOfRank);
                _item.setRank(_tmpRank);
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfHideFlag)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfHideFlag);
                }
                final Boolean _tmpHide_flag;
                if (_tmp == null) {
                    _tmpHide_flag = null;
                } else {
                    _tmpHide_flag = _tmp != 0;
                }
                _item.setHide_flag(_tmpHide_flag);
                final String _tmpConversation_type;
                _tmpConversation_type = _cursor.getString(_cursorIndexOfConversationType);
                _item.setConversation_type(_tmpConversation_type);
                final String _tmpTarget_read_at;
                _tmpTarget_read_at = _cursor.getString(_cursorIndexOfTargetReadAt);
                _item.setTarget_read_at(_tmpTarget_read_at);
                final String _tmpMember_read_at;
                _tmpMember_read_at = _cursor.getString(_cursorIndexOfMemberReadAt);
                _item.setMember_read_at(_tmpMember_read_at);
                final String _tmpCreate_timestamp;
                _tmpCreate_timestamp = _cursor.getString(_cursorIndexOfCreateTimestamp);
                _item.setCreate_timestamp(_tmpCreate_timestamp);
                final String _tmpLast_msg_time;
                _tmpLast_msg_time = _cursor.getString(_cursorIndexOfLastMsgTime);
                _item.setLast_msg_time(_tmpLast_msg_time);
                final String _tmpMsg_preview;
                _tmpMsg_preview = _cursor.getString(_cursorIndexOfMsgPreview);
                _item.setMsg_preview(_tmpMsg_preview);
                final int _tmpUnreadCount;
                _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
                _item.setUnreadCount(_tmpUnreadCount);
                final int _tmpValid_rounds;
                _tmpValid_rounds = _cursor.getInt(_cursorIndexOfValidRounds);
                _item.setValid_rounds(_tmpValid_rounds);
                final String _tmpContent;
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
                _item.setContent(_tmpContent);
                final String _tmpEncryption_type;
                _tmpEncryption_type = _cursor.getString(_cursorIndexOfEncryptionType);
                _item.setEncryption_type(_tmpEncryption_type);
                final Integer _tmpChat_source;
                if (_cursor.isNull(_cursorIndexOfChatSource)) {
                    _tmpChat_source = null;
                } else {
                    _tmpChat_source = _cursor.getInt(_cursorIndexOfChatSource);
                }
                _item.setChat_source(_tmpChat_source);
                // parent is copied even though the WHERE clause makes it the empty string for
                // every row returned.
                final String _tmpParent;
                _tmpParent = _cursor.getString(_cursorIndexOfParent);
                _item.setParent(_tmpParent);
                final boolean _tmpIn_message_box;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfInMessageBox);
                _tmpIn_message_box = _tmp_1 != 0;
                _item.setIn_message_box(_tmpIn_message_box);
                final Long _tmpLast_mic_together_time;
                if (_cursor.isNull(_cursorIndexOfLastMicTogetherTime)) {
                    _tmpLast_mic_together_time = null;
                } else {
                    _tmpLast_mic_together_time = _cursor.getLong(_cursorIndexOfLastMicTogetherTime);
                }
                _item.setLast_mic_together_time(_tmpLast_mic_together_time);
                final Long _tmpLast_room_gift_time;
                if (_cursor.isNull(_cursorIndexOfLastRoomGiftTime)) {
                    _tmpLast_room_gift_time = null;
                } else {
                    _tmpLast_room_gift_time = _cursor.getLong(_cursorIndexOfLastRoomGiftTime);
                }
                _item.setLast_room_gift_time(_tmpLast_room_gift_time);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
