/*
 * Persists affiliate reward rows in affiliate_reward_tb through Room: an upsert, two deletes and a
 * lookup by id. Each is exposed as a Kotlin suspend function that returns Object, which is either
 * the result or the coroutine-suspended marker. The constructor builds the insert adapter and two
 * reusable delete statements once. Each write borrows one of them, runs it inside a database
 * transaction and hands it back. The lookup builds a pooled query per call, reads at most one row
 * through a cursor and maps its six columns back into AffiliateRewardTB.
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

import valsalio.amooz.dataprovider.db.tb.AffiliateRewardTB;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AffiliateRewardDao_Impl implements AffiliateRewardDao {
  private final RoomDatabase db;

  // Compiles the upsert once and binds each entity's fields to the six placeholders in column
  // order; every insert call reuses it.
  private final EntityInsertionAdapter<AffiliateRewardTB> insertionAdapterOfAffiliateRewardTB;

  // Shared statements are handed out by acquire and must be returned by release so later calls can
  // reuse the compiled SQL; one serves the full wipe, the other the delete by id.
  private final SharedSQLiteStatement preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement preparedStmtOfDeleteAllById;

  public AffiliateRewardDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfAffiliateRewardTB = new EntityInsertionAdapter<AffiliateRewardTB>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE makes a row that clashes on a key or unique constraint overwrite the existing
        // row instead of raising an error, so insert also acts as an update.
        return "INSERT OR REPLACE INTO `affiliate_reward_tb` (`id`,`version`,`exp`,`token`,`data_val`,`created_at`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, AffiliateRewardTB entity) {
        // A null id is bound as SQL NULL rather than a number; token and created_at get the same
        // treatment below.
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
        // data_val is bound with no null check, so the entity must always carry a value for it.
        statement.bindString(5, entity.getData_val());
        if (entity.getCreated_at() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getCreated_at());
        }
      }
    };
    this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from affiliate_reward_tb";
        return _query;
      }
    };
    this.preparedStmtOfDeleteAllById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from affiliate_reward_tb  where id=?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final AffiliateRewardTB tb, Continuation<? super Unit> continuation) {
    // The true flag asks Room to run the callable on its transaction dispatcher. The explicit
    // begin, setTransactionSuccessful and end below commit the write only if insert returns
    // normally; endTransaction rolls back otherwise.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          insertionAdapterOfAffiliateRewardTB.insert(tb);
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
            // Returns the number of rows removed, e.g. 3 when the table held three rows and 0 when
            // it was already empty.
            final Integer _result = _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return _result;
          } finally {
            db.endTransaction();
          }
        } finally {
          // Released in the outer finally so the shared statement goes back to the pool even when
          // the transaction throws.
          preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final int id, Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAllById.acquire();
        int _argIndex = 1;
        // The id is bound before the try to the single placeholder of "where id=?"; an id that
        // matches no row makes the delete return 0.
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
          preparedStmtOfDeleteAllById.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getOneById(final int id, Continuation<? super AffiliateRewardTB> $completion) {
    final String _sql = "select * from affiliate_reward_tb where id=? limit 1";
    // Takes a pooled query with room for one argument; the finally below releases it after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The cancellation signal lets a cancelled coroutine abort the query while it runs.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<AffiliateRewardTB>() {
      @Override
      public AffiliateRewardTB call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column indexes are looked up by name once; a column missing from the result throws
          // instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfExp = CursorUtil.getColumnIndexOrThrow(_cursor, "exp");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfDataVal = CursorUtil.getColumnIndexOrThrow(_cursor, "data_val");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final AffiliateRewardTB _result;
          // When no row matches, the cursor is empty and the method resolves to null rather than
          // throwing.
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
            _result = new AffiliateRewardTB(_tmpId,_tmpVersion,_tmpExp,_tmpToken,_tmpData_val,_tmpCreated_at);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns no type converters, since every column maps straight to an integer or string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
