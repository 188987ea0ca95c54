/*
 * Stores and reads rows of friend_quest_message_status_tb in a Room database through suspend
 * functions and a Flow. The constructor builds two reusable statements tied to the database: an
 * upsert-style insert and a delete-all. insert and deleteAll each run their statement inside a
 * write transaction via CoroutinesRoom.execute. getOneById and getOneByIdFlow run the same
 * single-row select and map its six columns back into a FriendQuestMessageStatusTB, yielding null
 * when no row matches. The flow variant re-runs the query whenever the table changes, so it keeps
 * its bound query alive for as long as the flow exists.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import valsalio.amooz.dataprovider.db.tb.FriendQuestMessageStatusTB;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FriendQuestMessageStatusDao_Impl implements FriendQuestMessageStatusDao {
  // Database that every statement and query in this class runs against; also used to begin and end
  // transactions.
  private final RoomDatabase db;

  // Reused for each insert; binds one entity's six fields into the compiled INSERT OR REPLACE.
  private final EntityInsertionAdapter<FriendQuestMessageStatusTB> insertionAdapter;

  // Compiled once and shared, so it must be acquired and released around each use to let the next
  // caller reuse it.
  private final SharedSQLiteStatement deleteAllStatement;

  public FriendQuestMessageStatusDao_Impl(final RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<FriendQuestMessageStatusTB>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means a row that clashes with an existing one on a unique or primary key
        // replaces it instead of failing, so inserting twice with the same key leaves one row.
        return "INSERT OR REPLACE INTO `friend_quest_message_status_tb` (`id`,`version`,`exp`,`token`,`data_val`,`created_at`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final FriendQuestMessageStatusTB entity) {
        // A null id is bound as SQL NULL rather than failing; parameter positions 1 to 6 follow
        // the column order in the query above.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        // version and exp are primitive longs, so they are bound directly with no null case.
        statement.bindLong(2, entity.getVersion());
        statement.bindLong(3, entity.getExp());
        if (entity.getToken() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getToken());
        }
        statement.bindString(5, entity.getData_val());
        if (entity.getCreated_at() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getCreated_at());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from friend_quest_message_status_tb";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final FriendQuestMessageStatusTB entity,
      final Continuation<? super Unit> $completion) {
    // The explicit begin, setTransactionSuccessful and end make the insert commit only if
    // insertionAdapter.insert returns normally; an exception ends the transaction without marking
    // it successful, so it rolls back.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          insertionAdapter.insert(entity);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The shared statement is taken before the transaction and released in the outer finally,
        // so it goes back for reuse even if the delete throws.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        try {
          db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of rows removed, for example 3 when the table
            // held three rows and 0 when it was empty; that count is the suspend result.
            final Integer _result = _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return _result;
          } finally {
            db.endTransaction();
          }
        } finally {
          deleteAllStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<FriendQuestMessageStatusTB> getOneByIdFlow(final int id) {
    // limit 1 keeps at most one row even if several share the id.
    final String _sql = "select * from friend_quest_message_status_tb where id=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // createFlow watches the named table and runs the callable again each time it is invalidated,
    // so collectors get a fresh value after every insert or delete on
    // friend_quest_message_status_tb.
    return CoroutinesRoom.createFlow(db, false, new String[] {"friend_quest_message_status_tb"}, new Callable<FriendQuestMessageStatusTB>() {
      @Override
      public FriendQuestMessageStatusTB call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column indices are looked up by name instead of assumed by position, and a missing
          // column throws rather than reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfExp = CursorUtil.getColumnIndexOrThrow(_cursor, "exp");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfDataVal = CursorUtil.getColumnIndexOrThrow(_cursor, "data_val");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final FriendQuestMessageStatusTB _result;
          // Only the first row is read; an empty result makes the flow emit null rather than
          // throwing.
          if (_cursor.moveToFirst()) {
            final Integer _tmpId;
            // Cursor.getInt on a NULL column is implementation-defined, so isNull is checked first
            // to map a NULL id to a null Integer; token and created_at get the same treatment
            // below.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final long _tmpVersion;
            _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
            final long _tmpExp;
            _tmpExp = _cursor.getLong(_cursorIndexOfExp);
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            final String _tmpData_val;
            _tmpData_val = _cursor.getString(_cursorIndexOfDataVal);
            final Long _tmpCreated_at;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreated_at = null;
            } else {
              _tmpCreated_at = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _result = new FriendQuestMessageStatusTB(_tmpId,_tmpVersion,_tmpExp,_tmpToken,_tmpData_val,_tmpCreated_at);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after every run, but the query itself stays bound because later
          // re-runs reuse it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is released only when this callable is garbage-collected, since the flow may
        // re-run it any number of times before then.
        _statement.release();
      }
    });
  }

  @Override
  public Object getOneById(final int id,
      final Continuation<? super FriendQuestMessageStatusTB> $completion) {
    final String _sql = "select * from friend_quest_message_status_tb where id=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The signal lets cancelling the calling coroutine cancel the query while it runs.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false here means the read is not run on the transaction executor.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<FriendQuestMessageStatusTB>() {
      @Override
      public FriendQuestMessageStatusTB call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfExp = CursorUtil.getColumnIndexOrThrow(_cursor, "exp");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfDataVal = CursorUtil.getColumnIndexOrThrow(_cursor, "data_val");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final FriendQuestMessageStatusTB _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final long _tmpVersion;
            _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
            final long _tmpExp;
            _tmpExp = _cursor.getLong(_cursorIndexOfExp);
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            final String _tmpData_val;
            _tmpData_val = _cursor.getString(_cursorIndexOfDataVal);
            final Long _tmpCreated_at;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreated_at = null;
            } else {
              _tmpCreated_at = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _result = new FriendQuestMessageStatusTB(_tmpId,_tmpVersion,_tmpExp,_tmpToken,_tmpData_val,_tmpCreated_at);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // This query runs only once, so unlike the flow version it is released together with the
          // cursor.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Empty because every column maps to a primitive, a boxed number or a String, so no type
  // converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
