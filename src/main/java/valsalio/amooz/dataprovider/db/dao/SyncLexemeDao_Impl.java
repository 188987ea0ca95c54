/*
 * Stores and reads rows of the sync_lexeme_tb table through Room. Each write and each one-shot
 * read runs as a suspending call through CoroutinesRoom.execute, and two reads are exposed as
 * Flows that run again whenever the table changes. Writes go through one insert-or-replace
 * adapter, two shared statements built once in the constructor and acquired and released on each
 * call, and one bulk update whose SQL is built per call. Reads turn each cursor row into a
 * SyncLexemeTB by finding column indexes by name and mapping SQL NULLs to null boxed values. The
 * isSynced column, stored as 0 or 1, is the state the sync calls move: getUnSyncedObjects selects
 * the 0 rows, and markAsSynced and markEveryThingAsSynced set them to 1.
 */
package valsalio.amooz.dataprovider.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import valsalio.amooz.dataprovider.db.tb.SyncLexemeTB;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SyncLexemeDao_Impl implements SyncLexemeDao {
  // Database handle used by every statement below; its beginTransaction and endTransaction pairs
  // wrap each write.
  private final RoomDatabase __db;

  // Writes a SyncLexemeTB by binding its eleven fields to the INSERT built in createQuery; one
  // adapter serves both the single and the list insert.
  private final EntityInsertionAdapter<SyncLexemeTB> __insertionAdapterOfSyncLexemeTB;

  // Holder for the delete-all statement; acquire and release must be paired on every path so the
  // holder can hand the statement out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Holder for the unconditional isSynced update, used under the same acquire and release rule as
  // the delete-all holder.
  private final SharedSQLiteStatement __preparedStmtOfMarkEveryThingAsSynced;

  // Only builds the statement holders; no SQL runs until a DAO method is called.
  public SyncLexemeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSyncLexemeTB = new EntityInsertionAdapter<SyncLexemeTB>(__db) {
      @Override
      protected String createQuery() {
        // Column order here fixes the bind indexes 1 to 11 used in bind. nullif turns a bound
        // lexeme_id of 0 into NULL, so an object whose id is 0 is written with NULL in that
        // column. OR REPLACE makes a row that conflicts on a unique key replace the stored row
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `sync_lexeme_tb` (`lexeme_id`,`easiness`,`delay`,`last_study_date`,`last_study_xp`,`added_date`,`state`,`comment`,`update_at`,`did`,`isSynced`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SyncLexemeTB value) {
        // lexeme_id and did are bound with no null check. Every other nullable field binds SQL
        // NULL when its getter returns null, so null stays distinct from 0 or an empty string.
        stmt.bindLong(1, value.getLexeme_id());
        if (value.getEasiness() == null) {
          stmt.bindNull(2);
        } else {
          // Easiness is bound as a double here, and the reads below bring it back through getFloat
          // into a Float.
          stmt.bindDouble(2, value.getEasiness());
        }
        if (value.getDelay() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getDelay());
        }
        if (value.getLast_study_date() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLast_study_date());
        }
        if (value.getLast_study_xp() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getLast_study_xp());
        }
        if (value.getAdded_date() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getAdded_date());
        }
        if (value.getState() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getState());
        }
        if (value.getComment() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getComment());
        }
        if (value.getUpdate_at() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getUpdate_at());
        }
        stmt.bindLong(10, value.getDid());
        // The boolean is stored as 1 or 0. The reads treat any nonzero value as true, and the
        // WHERE isSynced = 0 filters depend on false being stored as exactly 0.
        final int _tmp = value.isSynced() ? 1 : 0;
        stmt.bindLong(11, _tmp);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of the table is removed.
        final String _query = "delete from sync_lexeme_tb";
        return _query;
      }
    };
    this.__preparedStmtOfMarkEveryThingAsSynced = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows still at 0 are touched, so the returned count is the number newly marked. A
        // second run with no inserts in between returns 0.
        final String _query = "UPDATE sync_lexeme_tb SET  isSynced = 1 WHERE isSynced = 0";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final SyncLexemeTB obj, final Continuation<? super Unit> $completion) {
    // The true flag runs the callable in a transaction context. The explicit begin and end calls
    // make the insert commit only if it completes: if it throws, endTransaction runs without
    // setTransactionSuccessful and the write is rolled back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSyncLexemeTB.insert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<SyncLexemeTB> listObj,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All rows go in under one transaction, so a failure on any row rolls back the whole
          // list. An empty list commits nothing.
          __insertionAdapterOfSyncLexemeTB.insert(listObj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The statement is acquired before the transaction starts and released in the outer
        // finally, so it goes back to its holder even if beginTransaction or the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of rows affected; a table holding 5 rows
            // yields 5, and an empty table yields 0.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object markEveryThingAsSynced(final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Same acquire, transaction and release nesting as deleteAll, so the shared statement is
        // handed back on every path.
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkEveryThingAsSynced.acquire();
        try {
          __db.beginTransaction();
          try {
            // The result is the count of rows changed from 0 to 1 by this call.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfMarkEveryThingAsSynced.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getListById(final List<Integer> indexArray,
      final Continuation<? super SyncLexemeTB[]> $completion) {
    // The SQL is built at call time because the IN list has one placeholder per id. For example,
    // ids [3, 8, 9] give "... IN (?,?,?)" with an argument count of 3, and the values are bound to
    // indexes 1, 2 and 3 in list order. An empty list gives "IN ()", which matches no rows.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from sync_lexeme_tb where lexeme_id IN (");
    final int _inputSize = indexArray.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each Integer is unboxed to int, so a null element in the list throws NullPointerException
    // before any query runs.
    for (int _item : indexArray) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The signal lets CoroutinesRoom cancel the running query when the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SyncLexemeTB[]>() {
      @Override
      public SyncLexemeTB[] call() throws Exception {
        // The cursor is read in place (no copy) and closed in the finally below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per query, and a missing column throws. The
          // row loop then reads by index, so the select * column order does not matter.
          final int _cursorIndexOfLexemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "lexeme_id");
          final int _cursorIndexOfEasiness = CursorUtil.getColumnIndexOrThrow(_cursor, "easiness");
          final int _cursorIndexOfDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "delay");
          final int _cursorIndexOfLastStudyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_study_date");
          final int _cursorIndexOfLastStudyXp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_study_xp");
          final int _cursorIndexOfAddedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "added_date");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "update_at");
          final int _cursorIndexOfDid = CursorUtil.getColumnIndexOrThrow(_cursor, "did");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          // The array is sized from the row count and filled in cursor order. That order is
          // whatever SQLite returns, not the order of indexArray. A duplicated id in the input
          // does not duplicate a row, because IN only tests membership.
          final SyncLexemeTB[] _result = new SyncLexemeTB[_cursor.getCount()];
          int _index = 0;
          while (_cursor.moveToNext()) {
            final int _tmpLexeme_id;
            _tmpLexeme_id = _cursor.getInt(_cursorIndexOfLexemeId);
            final Float _tmpEasiness;
            // Each nullable column is tested with isNull first, because the primitive getters
            // cannot return null and SQL NULL must come back as a null boxed value.
            if (_cursor.isNull(_cursorIndexOfEasiness)) {
              _tmpEasiness = null;
            } else {
              _tmpEasiness = _cursor.getFloat(_cursorIndexOfEasiness);
            }
            final Integer _tmpDelay;
            if (_cursor.isNull(_cursorIndexOfDelay)) {
              _tmpDelay = null;
            } else {
              _tmpDelay = _cursor.getInt(_cursorIndexOfDelay);
            }
            final String _tmpLast_study_date;
            if (_cursor.isNull(_cursorIndexOfLastStudyDate)) {
              _tmpLast_study_date = null;
            } else {
              _tmpLast_study_date = _cursor.getString(_cursorIndexOfLastStudyDate);
            }
            final Float _tmpLast_study_xp;
            if (_cursor.isNull(_cursorIndexOfLastStudyXp)) {
              _tmpLast_study_xp = null;
            } else {
              _tmpLast_study_xp = _cursor.getFloat(_cursorIndexOfLastStudyXp);
            }
            final Long _tmpAdded_date;
            if (_cursor.isNull(_cursorIndexOfAddedDate)) {
              _tmpAdded_date = null;
            } else {
              _tmpAdded_date = _cursor.getLong(_cursorIndexOfAddedDate);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final Long _tmpUpdate_at;
            if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
              _tmpUpdate_at = null;
            } else {
              _tmpUpdate_at = _cursor.getLong(_cursorIndexOfUpdateAt);
            }
            final int _tmpDid;
            _tmpDid = _cursor.getInt(_cursorIndexOfDid);
            final boolean _tmpIsSynced;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
            // Any nonzero stored value reads as true, matching the 1 or 0 written by the insert
            // adapter.
            _tmpIsSynced = _tmp != 0;
            // The constructor arguments follow the same field order the insert adapter binds, so a
            // row written and read back keeps each value in its field.
            _result[_index] = new SyncLexemeTB(_tmpLexeme_id,_tmpEasiness,_tmpDelay,_tmpLast_study_date,_tmpLast_study_xp,_tmpAdded_date,_tmpState,_tmpComment,_tmpUpdate_at,_tmpDid,_tmpIsSynced);
            _index++;
          }
          return _result;
        } finally {
          // A one-shot query runs its statement once, so both the cursor and the statement are
          // released here, even when mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<SyncLexemeTB>> getListByIdFlow(final List<Integer> indexArray) {
    // Built the same way as getListById, but only once when the Flow is created. The bound ids
    // stay fixed for the whole life of the returned Flow.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from sync_lexeme_tb where lexeme_id IN (");
    final int _inputSize = indexArray.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _item : indexArray) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // createFlow runs the callable once at collection and again each time sync_lexeme_tb is
    // invalidated, emitting a new list. Inserts, deletes and sync updates through this DAO
    // therefore re-emit to collectors.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"sync_lexeme_tb"}, new Callable<List<SyncLexemeTB>>() {
      @Override
      public List<SyncLexemeTB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLexemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "lexeme_id");
          final int _cursorIndexOfEasiness = CursorUtil.getColumnIndexOrThrow(_cursor, "easiness");
          final int _cursorIndexOfDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "delay");
          final int _cursorIndexOfLastStudyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_study_date");
          final int _cursorIndexOfLastStudyXp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_study_xp");
          final int _cursorIndexOfAddedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "added_date");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "update_at");
          final int _cursorIndexOfDid = CursorUtil.getColumnIndexOrThrow(_cursor, "did");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          // The list is presized from the row count; rows are appended in cursor order.
          final List<SyncLexemeTB> _result = new ArrayList<SyncLexemeTB>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SyncLexemeTB _item;
            final int _tmpLexeme_id;
            _tmpLexeme_id = _cursor.getInt(_cursorIndexOfLexemeId);
            final Float _tmpEasiness;
            if (_cursor.isNull(_cursorIndexOfEasiness)) {
              _tmpEasiness = null;
            } else {
              _tmpEasiness = _cursor.getFloat(_cursorIndexOfEasiness);
            }
            final Integer _tmpDelay;
            if (_cursor.isNull(_cursorIndexOfDelay)) {
              _tmpDelay = null;
            } else {
              _tmpDelay = _cursor.getInt(_cursorIndexOfDelay);
            }
            final String _tmpLast_study_date;
            if (_cursor.isNull(_cursorIndexOfLastStudyDate)) {
              _tmpLast_study_date = null;
            } else {
              _tmpLast_study_date = _cursor.getString(_cursorIndexOfLastStudyDate);
            }
            final Float _tmpLast_study_xp;
            if (_cursor.isNull(_cursorIndexOfLastStudyXp)) {
              _tmpLast_study_xp = null;
            } else {
              _tmpLast_study_xp = _cursor.getFloat(_cursorIndexOfLastStudyXp);
            }
            final Long _tmpAdded_date;
            if (_cursor.isNull(_cursorIndexOfAddedDate)) {
              _tmpAdded_date = null;
            } else {
              _tmpAdded_date = _cursor.getLong(_cursorIndexOfAddedDate);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final Long _tmpUpdate_at;
            if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
              _tmpUpdate_at = null;
            } else {
              _tmpUpdate_at = _cursor.getLong(_cursorIndexOfUpdateAt);
            }
            final int _tmpDid;
            _tmpDid = _cursor.getInt(_cursorIndexOfDid);
            final boolean _tmpIsSynced;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp != 0;
            _item = new SyncLexemeTB(_tmpLexeme_id,_tmpEasiness,_tmpDelay,_tmpLast_study_date,_tmpLast_study_xp,_tmpAdded_date,_tmpState,_tmpComment,_tmpUpdate_at,_tmpDid,_tmpIsSynced);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run. The statement must stay alive because each table
          // change re-runs this same query.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared statement is released only when the callable is finalized, after no further
        // re-runs can happen.
        _statement.release();
      }
    });
  }

  @Override
  public Object getAllObjects(final Continuation<? super SyncLexemeTB[]> $completion) {
    // Reads the whole table; no arguments are bound, so the argument count is 0.
    final String _sql = "select * from sync_lexeme_tb ";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Lets a coroutine cancellation abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SyncLexemeTB[]>() {
      @Override
      public SyncLexemeTB[] call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLexemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "lexeme_id");
          final int _cursorIndexOfEasiness = CursorUtil.getColumnIndexOrThrow(_cursor, "easiness");
          final int _cursorIndexOfDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "delay");
          final int _cursorIndexOfLastStudyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_study_date");
          final int _cursorIndexOfLastStudyXp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_study_xp");
          final int _cursorIndexOfAddedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "added_date");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "update_at");
          final int _cursorIndexOfDid = CursorUtil.getColumnIndexOrThrow(_cursor, "did");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          // One array slot per row. An empty table returns a zero-length array, not null.
          final SyncLexemeTB[] _result = new SyncLexemeTB[_cursor.getCount()];
          int _index = 0;
          while (_cursor.moveToNext()) {
            final int _tmpLexeme_id;
            _tmpLexeme_id = _cursor.getInt(_cursorIndexOfLexemeId);
            final Float _tmpEasiness;
            if (_cursor.isNull(_cursorIndexOfEasiness)) {
              _tmpEasiness = null;
            } else {
              _tmpEasiness = _cursor.getFloat(_cursorIndexOfEasiness);
            }
            final Integer _tmpDelay;
            if (_cursor.isNull(_cursorIndexOfDelay)) {
              _tmpDelay = null;
            } else {
              _tmpDelay = _cursor.getInt(_cursorIndexOfDelay);
            }
            final String _tmpLast_study_date;
            if (_cursor.isNull(_cursorIndexOfLastStudyDate)) {
              _tmpLast_study_date = null;
            } else {
              _tmpLast_study_date = _cursor.getString(_cursorIndexOfLastStudyDate);
            }
            final Float _tmpLast_study_xp;
            if (_cursor.isNull(_cursorIndexOfLastStudyXp)) {
              _tmpLast_study_xp = null;
            } else {
              _tmpLast_study_xp = _cursor.getFloat(_cursorIndexOfLastStudyXp);
            }
            final Long _tmpAdded_date;
            if (_cursor.isNull(_cursorIndexOfAddedDate)) {
              _tmpAdded_date = null;
            } else {
              _tmpAdded_date = _cursor.getLong(_cursorIndexOfAddedDate);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final Long _tmpUpdate_at;
            if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
              _tmpUpdate_at = null;
            } else {
              _tmpUpdate_at = _cursor.getLong(_cursorIndexOfUpdateAt);
            }
            final int _tmpDid;
            _tmpDid = _cursor.getInt(_cursorIndexOfDid);
            final boolean _tmpIsSynced;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp != 0;
            _result[_index] = new SyncLexemeTB(_tmpLexeme_id,_tmpEasiness,_tmpDelay,_tmpLast_study_date,_tmpLast_study_xp,_tmpAdded_date,_tmpState,_tmpComment,_tmpUpdate_at,_tmpDid,_tmpIsSynced);
            _index++;
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement belongs to this single call and is released after its one run.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getUnSyncedObjects(final Continuation<? super SyncLexemeTB[]> $completion) {
    // Returns the rows still at isSynced = 0, which are the rows markAsSynced and
    // markEveryThingAsSynced move to 1. Calling this after markEveryThingAsSynced, with no inserts
    // between, returns an empty array.
    final String _sql = "select * from sync_lexeme_tb WHERE isSynced = 0 ";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SyncLexemeTB[]>() {
      @Override
      public SyncLexemeTB[] call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLexemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "lexeme_id");
          final int _cursorIndexOfEasiness = CursorUtil.getColumnIndexOrThrow(_cursor, "easiness");
          final int _cursorIndexOfDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "delay");
          final int _cursorIndexOfLastStudyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_study_date");
          final int _cursorIndexOfLastStudyXp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_study_xp");
          final int _cursorIndexOfAddedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "added_date");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "update_at");
          final int _cursorIndexOfDid = CursorUtil.getColumnIndexOrThrow(_cursor, "did");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final SyncLexemeTB[] _result = new SyncLexemeTB[_cursor.getCount()];
          int _index = 0;
          while (_cursor.moveToNext()) {
            final int _tmpLexeme_id;
            _tmpLexeme_id = _cursor.getInt(_cursorIndexOfLexemeId);
            final Float _tmpEasiness;
            if (_cursor.isNull(_cursorIndexOfEasiness)) {
              _tmpEasiness = null;
            } else {
              _tmpEasiness = _cursor.getFloat(_cursorIndexOfEasiness);
            }
            final Integer _tmpDelay;
            if (_cursor.isNull(_cursorIndexOfDelay)) {
              _tmpDelay = null;
            } else {
              _tmpDelay = _cursor.getInt(_cursorIndexOfDelay);
            }
            final String _tmpLast_study_date;
            if (_cursor.isNull(_cursorIndexOfLastStudyDate)) {
              _tmpLast_study_date = null;
            } else {
              _tmpLast_study_date = _cursor.getString(_cursorIndexOfLastStudyDate);
            }
            final Float _tmpLast_study_xp;
            if (_cursor.isNull(_cursorIndexOfLastStudyXp)) {
              _tmpLast_study_xp = null;
            } else {
              _tmpLast_study_xp = _cursor.getFloat(_cursorIndexOfLastStudyXp);
            }
            final Long _tmpAdded_date;
            if (_cursor.isNull(_cursorIndexOfAddedDate)) {
              _tmpAdded_date = null;
            } else {
              _tmpAdded_date = _cursor.getLong(_cursorIndexOfAddedDate);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final Long _tmpUpdate_at;
            if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
              _tmpUpdate_at = null;
            } else {
              _tmpUpdate_at = _cursor.getLong(_cursorIndexOfUpdateAt);
            }
            final int _tmpDid;
            _tmpDid = _cursor.getInt(_cursorIndexOfDid);
            final boolean _tmpIsSynced;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp != 0;
            _result[_index] = new SyncLexemeTB(_tmpLexeme_id,_tmpEasiness,_tmpDelay,_tmpLast_study_date,_tmpLast_study_xp,_tmpAdded_date,_tmpState,_tmpComment,_tmpUpdate_at,_tmpDid,_tmpIsSynced);
            _index++;
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released with the cursor because this one-shot query never runs it
          // again.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<SyncLexemeTB>> getAllObjectsFlow() {
    // The statement is created once per Flow and reused for every re-run triggered by a change to
    // sync_lexeme_tb.
    final String _sql = "select * from sync_lexeme_tb ";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Emits the full table on collection and again after every change to sync_lexeme_tb, including
    // deleteAll, which makes it emit an empty list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"sync_lexeme_tb"}, new Callable<List<SyncLexemeTB>>() {
      @Override
      public List<SyncLexemeTB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLexemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "lexeme_id");
          final int _cursorIndexOfEasiness = CursorUtil.getColumnIndexOrThrow(_cursor, "easiness");
          final int _cursorIndexOfDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "delay");
          final int _cursorIndexOfLastStudyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_study_date");
          final int _cursorIndexOfLastStudyXp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_study_xp");
          final int _cursorIndexOfAddedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "added_date");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "update_at");
          final int _cursorIndexOfDid = CursorUtil.getColumnIndexOrThrow(_cursor, "did");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final List<SyncLexemeTB> _result = new ArrayList<SyncLexemeTB>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SyncLexemeTB _item;
            final int _tmpLexeme_id;
            _tmpLexeme_id = _cursor.getInt(_cursorIndexOfLexemeId);
            final Float _tmpEasiness;
            if (_cursor.isNull(_cursorIndexOfEasiness)) {
              _tmpEasiness = null;
            } else {
              _tmpEasiness = _cursor.getFloat(_cursorIndexOfEasiness);
            }
            final Integer _tmpDelay;
            if (_cursor.isNull(_cursorIndexOfDelay)) {
              _tmpDelay = null;
            } else {
              _tmpDelay = _cursor.getInt(_cursorIndexOfDelay);
            }
            final String _tmpLast_study_date;
            if (_cursor.isNull(_cursorIndexOfLastStudyDate)) {
              _tmpLast_study_date = null;
            } else {
              _tmpLast_study_date = _cursor.getString(_cursorIndexOfLastStudyDate);
            }
            final Float _tmpLast_study_xp;
            if (_cursor.isNull(_cursorIndexOfLastStudyXp)) {
              _tmpLast_study_xp = null;
            } else {
              _tmpLast_study_xp = _cursor.getFloat(_cursorIndexOfLastStudyXp);
            }
            final Long _tmpAdded_date;
            if (_cursor.isNull(_cursorIndexOfAddedDate)) {
              _tmpAdded_date = null;
            } else {
              _tmpAdded_date = _cursor.getLong(_cursorIndexOfAddedDate);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final Long _tmpUpdate_at;
            if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
              _tmpUpdate_at = null;
            } else {
              _tmpUpdate_at = _cursor.getLong(_cursorIndexOfUpdateAt);
            }
            final int _tmpDid;
            _tmpDid = _cursor.getInt(_cursorIndexOfDid);
            final boolean _tmpIsSynced;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp != 0;
            _item = new SyncLexemeTB(_tmpLexeme_id,_tmpEasiness,_tmpDelay,_tmpLast_study_date,_tmpLast_study_xp,_tmpAdded_date,_tmpState,_tmpComment,_tmpUpdate_at,_tmpDid,_tmpIsSynced);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed per run, and the statement is kept for the next re-run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the statement once the callable is finalized and can no longer be re-run.
        _statement.release();
      }
    });
  }

  @Override
  public Object markAsSynced(final List<Integer> rowsIds,
      final Continuation<? super Integer> $completion) {
    // The SQL is built and bound inside the callable, so compiling and executing both happen on
    // the thread CoroutinesRoom runs it on.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // For example, rowsIds [4, 7] give "... in (?,?) AND isSynced = 0". If row 4 is already
        // synced and row 7 is not, the call returns 1. Ids with no matching row are ignored.
        _stringBuilder.append("UPDATE sync_lexeme_tb SET  isSynced = 1 WHERE lexeme_id in (");
        final int _inputSize = rowsIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND isSynced = 0");
        final String _sql = _stringBuilder.toString();
        // Compiled fresh on every call instead of through a shared holder, because the SQL text
        // changes with the list length.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Ids are bound to indexes 1 to n in list order. A null element throws
        // NullPointerException on unboxing, before the transaction begins.
        for (int _item : rowsIds) {
          _stmt.bindLong(_argIndex, _item);
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          // The count covers only rows moved from 0 to 1 by this call, because the AND isSynced =
          // 0 clause skips rows already marked.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns an empty list because no type converters are needed: every column is read and written
  // with the cursor and statement primitives used above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
