/*
 * Stores keyed application state in app_state_tb through Room. A row is found by a string
 * stateKey, an optional integer stateKey2 and, for some lookups, a stateDate string. Writes borrow
 * a precompiled statement built once in the constructor, run it in a transaction and return it to
 * the pool; they are an upsert, a full wipe, a delete by key pair and a value update by id.
 * One-shot reads are suspend functions that return at most one mapped row, or null. The two Flow
 * variants re-run their query whenever app_state_tb changes and keep their bound query alive
 * across those runs.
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

import valsalio.amooz.dataprovider.db.tb.AppStateTB;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppStateDao_Impl implements AppStateDao {
  private final RoomDatabase db;

  // Upsert adapter shared by every insert call; it binds id, stateKey, stateKey2, stateVal and
  // stateDate to the five placeholders in that order.
  private final EntityInsertionAdapter<AppStateTB> insertionAdapterOfAppStateTB;

  private final SharedSQLiteStatement preparedStmtOfDeleteAll;

  // Compiled once for deleteOneByAndKey; its two placeholders are filled on each call just before
  // execution.
  private final SharedSQLiteStatement preparedStmtOfDeleteOneByAndKey;

  // Backs updateObj: placeholder 1 is the new stateVal and placeholder 2 the row id, following the
  // SQL order rather than the method's parameter order.
  private final SharedSQLiteStatement preparedStmtOfUpdateObj;

  public AppStateDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfAppStateTB = new EntityInsertionAdapter<AppStateTB>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE makes a row that clashes on a key or unique constraint replace the existing
        // row instead of raising an error, so insert doubles as an update.
        return "INSERT OR REPLACE INTO `app_state_tb` (`id`,`stateKey`,`stateKey2`,`stateVal`,`stateDate`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, AppStateTB entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        // stateKey, stateVal and stateDate are bound without null checks, so the entity must
        // supply all three; only id and stateKey2 may be null.
        statement.bindString(2, entity.getStateKey());
        if (entity.getStateKey2() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getStateKey2());
        }
        statement.bindString(4, entity.getStateVal());
        statement.bindString(5, entity.getStateDate());
      }
    };
    this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from app_state_tb";
        return _query;
      }
    };
    this.preparedStmtOfDeleteOneByAndKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from app_state_tb where stateKey=? AND stateKey2=?";
        return _query;
      }
    };
    this.preparedStmtOfUpdateObj = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE app_state_tb SET  stateVal = ? where app_state_tb.id= ? ";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final AppStateTB tb, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // endTransaction commits only if setTransactionSuccessful ran, so an exception from insert
        // rolls the write back.
        db.beginTransaction();
        try {
          insertionAdapterOfAppStateTB.insert(tb);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAll.acquire();
        try {
          db.beginTransaction();
          try {
            // Yields the count of rows removed, 0 for an empty table.
            final Integer _result = _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return _result;
          } finally {
            db.endTransaction();
          }
        } finally {
          // The shared statement goes back to the pool here even if the transaction throws, so
          // later wipes can reuse it.
          preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteOneByAndKey(final String key, final Integer key2,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteOneByAndKey.acquire();
        int _argIndex = 1;
        // Placeholders follow the SQL: 1 is stateKey, 2 is stateKey2.
        _stmt.bindString(_argIndex, key);
        _argIndex = 2;
        // A null key2 is bound as SQL NULL. Since "=" never matches NULL in SQL, the delete then
        // removes no rows and returns 0, including rows whose stateKey2 is itself null.
        if (key2 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, key2);
        }
        try {
          db.beginTransaction();
          try {
            // Returns how many rows matched both keys, e.g. 2 if the same key pair was saved twice
            // under different ids.
            final Integer _result = _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return _result;
          } finally {
            db.endTransaction();
          }
        } finally {
          preparedStmtOfDeleteOneByAndKey.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateObj(final Integer id, final String stateVal, Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = preparedStmtOfUpdateObj.acquire();
        int _argIndex = 1;
        // stateVal fills placeholder 1 and id fills placeholder 2, the reverse of their order in
        // the parameter list.
        _stmt.bindString(_argIndex, stateVal);
        _argIndex = 2;
        // With a null id the WHERE clause can match nothing, so the update changes no row and
        // returns 0.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, id);
        }
        try {
          db.beginTransaction();
          try {
            // The result is the number of rows updated, 0 when no row has that id.
            final Integer _result = _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return _result;
          } finally {
            db.endTransaction();
          }
        } finally {
          preparedStmtOfUpdateObj.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getOneByDateAndKey(final String key, final Integer key2, final String date,
      Continuation<? super AppStateTB> $completion) {
    // Without ORDER BY, SQLite alone decides which of several matching rows LIMIT 1 returns; a
    // null key2 matches no row at all.
    final String _sql = "select * from app_state_tb where stateKey=? AND stateKey2=? AND stateDate=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, key);
    _argIndex = 2;
    if (key2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, key2);
    }
    _argIndex = 3;
    _statement.bindString(_argIndex, date);
    // The cancellation signal lets a cancelled coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<AppStateTB>() {
      @Override
      public AppStateTB call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStateKey = CursorUtil.getColumnIndexOrThrow(_cursor, "stateKey");
          final int _cursorIndexOfStateKey2 = CursorUtil.getColumnIndexOrThrow(_cursor, "stateKey2");
          final int _cursorIndexOfStateVal = CursorUtil.getColumnIndexOrThrow(_cursor, "stateVal");
          final int _cursorIndexOfStateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "stateDate");
          final AppStateTB _result;
          // An empty cursor means no row matched all three values, and the method resolves to
          // null.
          if (_cursor.moveToFirst()) {
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpStateKey;
            _tmpStateKey = _cursor.getString(_cursorIndexOfStateKey);
            final Integer _tmpStateKey2;
            if (_cursor.isNull(_cursorIndexOfStateKey2)) {
              _tmpStateKey2 = null;
            } else {
              _tmpStateKey2 = _cursor.getInt(_cursorIndexOfStateKey2);
            }
            final String _tmpStateVal;
            _tmpStateVal = _cursor.getString(_cursorIndexOfStateVal);
            final String _tmpStateDate;
            _tmpStateDate = _cursor.getString(_cursorIndexOfStateDate);
            _result = new AppStateTB(_tmpId,_tmpStateKey,_tmpStateKey2,_tmpStateVal,_tmpStateDate);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The cursor is closed before the pooled query is released, and both happen even if
          // mapping a column throws.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<AppStateTB> getLastOneByAndKeyFlow(final String key, final Integer key2,
      final String date) {
    // ORDER BY id DESC LIMIT 1 keeps only the matching row with the highest id.
    final String _sql = "select * from app_state_tb where stateKey=? AND stateKey2=? AND stateDate=? ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, key);
    _argIndex = 2;
    if (key2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, key2);
    }
    _argIndex = 3;
    _statement.bindString(_argIndex, date);
    // Room re-runs the callable each time a write invalidates app_state_tb, emitting the newest
    // matching row or null on every change. The false flag skips wrapping each read in a
    // transaction.
    return CoroutinesRoom.createFlow(db, false, new String[]{"app_state_tb"}, new Callable<AppStateTB>() {
      @Override
      public AppStateTB call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStateKey = CursorUtil.getColumnIndexOrThrow(_cursor, "stateKey");
          final int _cursorIndexOfStateKey2 = CursorUtil.getColumnIndexOrThrow(_cursor, "stateKey2");
          final int _cursorIndexOfStateVal = CursorUtil.getColumnIndexOrThrow(_cursor, "stateVal");
          final int _cursorIndexOfStateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "stateDate");
          final AppStateTB _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpStateKey;
            _tmpStateKey = _cursor.getString(_cursorIndexOfStateKey);
            final Integer _tmpStateKey2;
            if (_cursor.isNull(_cursorIndexOfStateKey2)) {
              _tmpStateKey2 = null;
            } else {
              _tmpStateKey2 = _cursor.getInt(_cursorIndexOfStateKey2);
            }
            final String _tmpStateVal;
            _tmpStateVal = _cursor.getString(_cursorIndexOfStateVal);
            final String _tmpStateDate;
            _tmpStateDate = _cursor.getString(_cursorIndexOfStateDate);
            _result = new AppStateTB(_tmpId,_tmpStateKey,_tmpStateKey2,_tmpStateVal,_tmpStateDate);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the bound query must stay usable because the Flow
          // executes it again after every table change.
          _cursor.close();
        }
      }

      // The query returns to Room's pool only when the garbage collector finalizes this callable,
      // not when a single emission finishes.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<AppStateTB> getLastOneByAndKeyFlow(final String key, final Integer key2) {
    // Same as the overload above but without the stateDate filter, so it tracks the highest-id row
    // for the key pair across all dates.
    final String _sql = "select * from app_state_tb where stateKey=? AND stateKey2=? ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, key);
    _argIndex = 2;
    if (key2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, key2);
    }
    return CoroutinesRoom.createFlow(db, false, new String[]{"app_state_tb"}, new Callable<AppStateTB>() {
      @Override
      public AppStateTB call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStateKey = CursorUtil.getColumnIndexOrThrow(_cursor, "stateKey");
          final int _cursorIndexOfStateKey2 = CursorUtil.getColumnIndexOrThrow(_cursor, "stateKey2");
          final int _cursorIndexOfStateVal = CursorUtil.getColumnIndexOrThrow(_cursor, "stateVal");
          final int _cursorIndexOfStateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "stateDate");
          final AppStateTB _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpStateKey;
            _tmpStateKey = _cursor.getString(_cursorIndexOfStateKey);
            final Integer _tmpStateKey2;
            if (_cursor.isNull(_cursorIndexOfStateKey2)) {
              _tmpStateKey2 = null;
            } else {
              _tmpStateKey2 = _cursor.getInt(_cursorIndexOfStateKey2);
            }
            final String _tmpStateVal;
            _tmpStateVal = _cursor.getString(_cursorIndexOfStateVal);
            final String _tmpStateDate;
            _tmpStateDate = _cursor.getString(_cursorIndexOfStateDate);
            _result = new AppStateTB(_tmpId,_tmpStateKey,_tmpStateKey2,_tmpStateVal,_tmpStateDate);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closes only this run's cursor and keeps the statement for the next re-run.
          _cursor.close();
        }
      }

      // Releases the two-argument query once the callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getLastOneByAndKey(final String key, final Integer key2,
      Continuation<? super AppStateTB> $completion) {
    // One-shot counterpart of the two-argument Flow: the same query, read once and then released.
    final String _sql = "select * from app_state_tb where stateKey=? AND stateKey2=? ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, key);
    _argIndex = 2;
    if (key2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, key2);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<AppStateTB>() {
      @Override
      public AppStateTB call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStateKey = CursorUtil.getColumnIndexOrThrow(_cursor, "stateKey");
          final int _cursorIndexOfStateKey2 = CursorUtil.getColumnIndexOrThrow(_cursor, "stateKey2");
          final int _cursorIndexOfStateVal = CursorUtil.getColumnIndexOrThrow(_cursor, "stateVal");
          final int _cursorIndexOfStateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "stateDate");
          final AppStateTB _result;
          // No matching row leaves the cursor empty and the result null.
          if (_cursor.moveToFirst()) {
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpStateKey;
            _tmpStateKey = _cursor.getString(_cursorIndexOfStateKey);
            final Integer _tmpStateKey2;
            if (_cursor.isNull(_cursorIndexOfStateKey2)) {
              _tmpStateKey2 = null;
            } else {
              _tmpStateKey2 = _cursor.getInt(_cursorIndexOfStateKey2);
            }
            final String _tmpStateVal;
            _tmpStateVal = _cursor.getString(_cursorIndexOfStateVal);
            final String _tmpStateDate;
            _tmpStateDate = _cursor.getString(_cursorIndexOfStateDate);
            _result = new AppStateTB(_tmpId,_tmpStateKey,_tmpStateKey2,_tmpStateVal,_tmpStateDate);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Releasing here is safe because this query runs only once, unlike the Flow versions.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns no type converters, because all five columns map to plain integers or strings.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
