/*
 * Keeps rows of student_leaderboard_tb in a Room database through a batch upsert, two deletes and
 * a Flow of every row. The constructor compiles three reusable statements. Each write method
 * acquires its statement when needed, runs it inside a transaction through CoroutinesRoom.execute,
 * and releases it afterward. getAllObjectsFlow maps each row's six columns into a LeaderboardTB
 * and re-emits the whole list whenever the table changes.
 */
package valsalio.amooz.dataprovider.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import valsalio.amooz.dataprovider.db.tb.LeaderboardTB;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LeaderboardDao_Impl implements LeaderboardDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<LeaderboardTB> insertionAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  // Deletes the rows whose id matches the bound parameter; shared and reused like
  // deleteAllStatement.
  private final SharedSQLiteStatement deleteByIdStatement;

  public LeaderboardDao_Impl(final RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<LeaderboardTB>(__db) {
      @Override
      protected String createQuery() {
        // A list entry whose key already exists overwrites the stored row instead of causing a
        // constraint failure.
        return "INSERT OR REPLACE INTO `student_leaderboard_tb` (`id`,`version`,`exp`,`token`,`data_val`,`created_at`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final LeaderboardTB entity) {
        // A null id is stored as SQL NULL; positions 1 to 6 match the column list above.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        statement.bindLong(2, entity.getVersion());
        statement.bindLong(3, entity.getExp());
        if (entity.getToken() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getToken());
        }
        statement.bindString(5, entity.getData_val());
        // created_at is a boxed Long, so null is bound as SQL NULL rather than 0.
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
        final String _query = "delete from student_leaderboard_tb";
        return _query;
      }
    };
    this.deleteByIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from student_leaderboard_tb  where id=?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final List<LeaderboardTB> list,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list goes in one transaction: if any entity fails, endTransaction runs without
        // setTransactionSuccessful and none of this call's rows are kept. An empty list commits
        // with no change.
        db.beginTransaction();
        try {
          insertionAdapter.insert(list);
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
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        try {
          db.beginTransaction();
          try {
            // Result is the number of rows removed, 0 when the table was already empty.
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

  // Removes only rows whose id equals the argument and returns their count, for example 1 if id 7
  // existed and 0 if it did not.
  @Override
  public Object deleteAll(final int id, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
        int _argIndex = 1;
        // The single placeholder is at index 1; binding it on each call lets one compiled
        // statement serve any id.
        _stmt.bindLong(_argIndex, id);
        try {
          db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return _result;
          } finally {
            db.endTransaction();
          }
        } finally {
          deleteByIdStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<LeaderboardTB>> getAllObjectsFlow() {
    final String _sql = "select * from student_leaderboard_tb ";
    // The query has no placeholders, so it is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-queries and emits a new list each time student_leaderboard_tb is invalidated, such as
    // after an insert or either delete.
    return CoroutinesRoom.createFlow(db, false, new String[] {"student_leaderboard_tb"}, new Callable<List<LeaderboardTB>>() {
      @Override
      public List<LeaderboardTB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfExp = CursorUtil.getColumnIndexOrThrow(_cursor, "exp");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfDataVal = CursorUtil.getColumnIndexOrThrow(_cursor, "data_val");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          // Capacity is set from the row count so the list does not resize while filling; an empty
          // table yields an empty list, not null.
          final List<LeaderboardTB> _result = new ArrayList<LeaderboardTB>(_cursor.getCount());
          // Every row is visited once, in whatever order SQLite returns, since the query has no
          // ORDER BY.
          while (_cursor.moveToNext()) {
            final LeaderboardTB _item;
            final Integer _tmpId;
            // id, token and created_at are checked with isNull so NULL becomes null in the entity;
            // version, exp and data_val are read directly.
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
            _item = new LeaderboardTB(_tmpId,_tmpVersion,_tmpExp,_tmpToken,_tmpData_val,_tmpCreated_at);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable is collected, because every re-run of the flow reuses
        // this query.
        _statement.release();
      }
    });
  }

  // Empty because none of these column types needs a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
