/*
 * Room data access object for the signrecord table, built around one RoomDatabase. The constructor
 * prepares an insert adapter, an update adapter keyed on signDay and two shared delete statements,
 * which the write methods reuse. Each read method queries signrecord and turns rows into
 * SignRecord objects with the same column-by-column mapping. Suspend methods run their callable
 * through CoroutinesRoom.execute and release their query at the end of that single run. LiveData
 * methods hand their callable to the invalidation tracker, which runs it again whenever signrecord
 * changes, so their query is released only when the callable is finalized.
 */
package unnamed;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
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
import kotlin.jvm.functions.Function1;

public final class SignRecordDaoImpl implements SignRecordDao {
  /**
   * Every adapter, shared statement and query runs against this database, and each write method
   * wraps its statement in a transaction begun on it.
   */
  public final RoomDatabase __db;

  /**
   * Built on INSERT OR ABORT, so a row that breaks a table constraint aborts the statement and
   * raises an exception instead of replacing the existing row.
   */
  public final EntityInsertionAdapter<SignRecord> __insertionAdapterOfSignRecord;

  /**
   * Its handle method returns the number of rows changed, which update passes on to its caller.
   */
  public final EntityDeletionOrUpdateAdapter<SignRecord> __updateAdapterOfSignRecord;

  /**
   * A shared statement is compiled once and handed out by acquire, so every acquire must be
   * matched by a release, or later callers cannot reuse it.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Removes every row whose signStamp is at or below the bound value; see deleteBefore.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteBefore;

  public SignRecordDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSignRecord = new EntityInsertionAdapter<SignRecord>(__db) {
      @Override
      public String createQuery() {
        // The six placeholders are bound below in this column order, indices 1 to 6; reordering
        // columns here means reordering the bind calls too.
        return "INSERT OR ABORT INTO `signrecord` (`signDay`,`signStamp`,`isSigned`,`isGetExAward`,`awardCoin`,`signAwardCoin`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SignRecord value) {
        // A null signDay is bound as SQL NULL rather than a string.
        if (value.getSignDay() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSignDay());
        }
        stmt.bindLong(2, value.getSignStamp());
        // Booleans are stored as integers 1 or 0; readers treat any nonzero value as true.
        final int _tmp;
        _tmp = value.isSigned() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isGetExAward() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        // Both coin amounts are stored as floating-point values.
        stmt.bindDouble(5, value.getAwardCoin());
        stmt.bindDouble(6, value.getSignAwardCoin());
      }
    };
    this.__updateAdapterOfSignRecord = new EntityDeletionOrUpdateAdapter<SignRecord>(__db) {
      @Override
      public String createQuery() {
        // Seven placeholders: six SET values, then signDay again in the WHERE clause. Both slots
        // take the same value, so the update finds a row by the record's own signDay and cannot
        // move that row to another day.
        return "UPDATE OR REPLACE `signrecord` SET `signDay` = ?,`signStamp` = ?,`isSigned` = ?,`isGetExAward` = ?,`awardCoin` = ?,`signAwardCoin` = ? WHERE `signDay` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SignRecord value) {
        if (value.getSignDay() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSignDay());
        }
        stmt.bindLong(2, value.getSignStamp());
        final int _tmp;
        _tmp = value.isSigned() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isGetExAward() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        stmt.bindDouble(5, value.getAwardCoin());
        stmt.bindDouble(6, value.getSignAwardCoin());
        // Index 7 feeds the WHERE clause. If signDay is null, the clause becomes signDay = NULL,
        // which is never true in SQL, so no row changes and the count is 0.
        if (value.getSignDay() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSignDay());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM signrecord";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBefore = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The comparison is inclusive: with a bound of 1000, rows stamped 999 and 1000 are deleted
        // and a row stamped 1001 stays.
        final String _query = "DELETE FROM signrecord Where signStamp<=?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because every column maps straight to a String, long, boolean or double,
   * so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public LiveData<List<SignRecord>> getAllRecords() {
    // Rows come back oldest signStamp first. The aliases match the names looked up with
    // getColumnIndexOrThrow below.
    final String _sql = "SELECT `signrecord`.`signDay` AS `signDay`, `signrecord`.`signStamp` AS `signStamp`, `signrecord`.`isSigned` AS `isSigned`, `signrecord`.`isGetExAward` AS `isGetExAward`, `signrecord`.`awardCoin` AS `awardCoin`, `signrecord`.`signAwardCoin` AS `signAwardCoin` FROM signrecord ORDER BY signStamp ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches the signrecord table and runs the callable again after each change. The
    // false flag means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"signrecord"}, false, new Callable<List<SignRecord>>() {
      @Override
      public List<SignRecord> call() throws Exception {
        // A new cursor is opened on every refresh and closed in the finally block, even when
        // mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Throws if the result lacks a named column, so a renamed column fails loudly here
          // instead of reading the wrong index.
          final int _cursorIndexOfSignDay = CursorUtil.getColumnIndexOrThrow(_cursor, "signDay");
          final int _cursorIndexOfSignStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "signStamp");
          final int _cursorIndexOfIsSigned = CursorUtil.getColumnIndexOrThrow(_cursor, "isSigned");
          final int _cursorIndexOfIsGetExAward = CursorUtil.getColumnIndexOrThrow(_cursor, "isGetExAward");
          final int _cursorIndexOfAwardCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "awardCoin");
          final int _cursorIndexOfSignAwardCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "signAwardCoin");
          // Sized from the row count, so an empty table yields an empty list, not null.
          final List<SignRecord> _result = new ArrayList<SignRecord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SignRecord _item;
            final String _tmpSignDay;
            if (_cursor.isNull(_cursorIndexOfSignDay)) {
              _tmpSignDay = null;
            } else {
              _tmpSignDay = _cursor.getString(_cursorIndexOfSignDay);
            }
            final long _tmpSignStamp;
            _tmpSignStamp = _cursor.getLong(_cursorIndexOfSignStamp);
            final boolean _tmpIsSigned;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSigned);
            // Any nonzero integer reads as true, so a stored 2 also gives true.
            _tmpIsSigned = _tmp != 0;
            final boolean _tmpIsGetExAward;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsGetExAward);
            _tmpIsGetExAward = _tmp_1 != 0;
            final double _tmpAwardCoin;
            _tmpAwardCoin = _cursor.getDouble(_cursorIndexOfAwardCoin);
            final double _tmpSignAwardCoin;
            _tmpSignAwardCoin = _cursor.getDouble(_cursorIndexOfSignAwardCoin);
            // Constructor arguments follow the table's column order: signDay, signStamp, isSigned,
            // isGetExAward, awardCoin, signAwardCoin.
            _item = new SignRecord(_tmpSignDay,_tmpSignStamp,_tmpIsSigned,_tmpIsGetExAward,_tmpAwardCoin,_tmpSignAwardCoin);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when the callable is finalized, because the LiveData may
      // run the same query many times.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> arg0) {
    // The true flag marks this as a write that runs inside a transaction; the Continuation resumes
    // with Unit when the delete finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction and released in finally after endTransaction, so the
        // shared statement goes back even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          // Without this call, endTransaction rolls the delete back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, arg0);
  }

  @Override
  public Object insertOrUpdate(final SignRecord record, final Continuation<? super Unit> arg1) {
    // Delegates to SignRecordDao.DefaultImpls.insertOrUpdate and passes this DAO, so every DAO
    // call in that default body runs inside the one transaction opened by withTransaction and
    // commits or rolls back as a unit.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>()
        {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        return SignRecordDao.DefaultImpls.insertOrUpdate(SignRecordDaoImpl.this, record, __cont);
      }
    }, arg1);
  }

  @Override
  public Object insert2(final SignRecord record, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // If the insert aborts on a conflict, the exception skips setTransactionSuccessful,
          // endTransaction rolls back, and the exception reaches the caller's coroutine.
          __insertionAdapterOfSignRecord.insert(record);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object update(final SignRecord record, final Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns 1 when a row with the record's signDay exists and 0 when none matches, so
          // callers can tell whether anything was updated.
          final int _total = __updateAdapterOfSignRecord.handle(record);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object getByDay(final String date, final Continuation<? super SignRecord> arg1) {
    // SELECT * returns columns in table order, so the code looks up indices by name instead of
    // assuming positions. LIMIT 1 keeps at most one row.
    final String _sql = "SELECT * FROM signrecord WHERE signDay=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null date binds NULL, and signDay = NULL matches no row, so the result is null.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    // The signal lets cancelling the calling coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SignRecord>() {
      @Override
      public SignRecord call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSignDay = CursorUtil.getColumnIndexOrThrow(_cursor, "signDay");
          final int _cursorIndexOfSignStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "signStamp");
          final int _cursorIndexOfIsSigned = CursorUtil.getColumnIndexOrThrow(_cursor, "isSigned");
          final int _cursorIndexOfIsGetExAward = CursorUtil.getColumnIndexOrThrow(_cursor, "isGetExAward");
          final int _cursorIndexOfAwardCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "awardCoin");
          final int _cursorIndexOfSignAwardCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "signAwardCoin");
          final SignRecord _result;
          // An empty result leaves moveToFirst false, and the method resumes with null instead of
          // throwing.
          if(_cursor.moveToFirst()) {
            final String _tmpSignDay;
            if (_cursor.isNull(_cursorIndexOfSignDay)) {
              _tmpSignDay = null;
            } else {
              _tmpSignDay = _cursor.getString(_cursorIndexOfSignDay);
            }
            final long _tmpSignStamp;
            _tmpSignStamp = _cursor.getLong(_cursorIndexOfSignStamp);
            final boolean _tmpIsSigned;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSigned);
            _tmpIsSigned = _tmp != 0;
            final boolean _tmpIsGetExAward;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsGetExAward);
            _tmpIsGetExAward = _tmp_1 != 0;
            final double _tmpAwardCoin;
            _tmpAwardCoin = _cursor.getDouble(_cursorIndexOfAwardCoin);
            final double _tmpSignAwardCoin;
            _tmpSignAwardCoin = _cursor.getDouble(_cursorIndexOfSignAwardCoin);
            _result = new SignRecord(_tmpSignDay,_tmpSignStamp,_tmpIsSigned,_tmpIsGetExAward,_tmpAwardCoin,_tmpSignAwardCoin);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // This query runs only once, so the statement goes back to the pool right after the
          // cursor closes.
          _statement.release();
        }
      }
    }, arg1);
  }

  @Override
  public Object getAllRecordsSuspend(final Continuation<? super List<SignRecord>> arg0) {
    // Same query and ordering as getAllRecords, but returned once through the coroutine instead of
    // kept up to date.
    final String _sql = "SELECT `signrecord`.`signDay` AS `signDay`, `signrecord`.`signStamp` AS `signStamp`, `signrecord`.`isSigned` AS `isSigned`, `signrecord`.`isGetExAward` AS `isGetExAward`, `signrecord`.`awardCoin` AS `awardCoin`, `signrecord`.`signAwardCoin` AS `signAwardCoin` FROM signrecord ORDER BY signStamp ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means a plain read with no transaction. The cancellation signal stops the
    // query if the coroutine is cancelled.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SignRecord>>() {
      @Override
      public List<SignRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSignDay = CursorUtil.getColumnIndexOrThrow(_cursor, "signDay");
          final int _cursorIndexOfSignStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "signStamp");
          final int _cursorIndexOfIsSigned = CursorUtil.getColumnIndexOrThrow(_cursor, "isSigned");
          final int _cursorIndexOfIsGetExAward = CursorUtil.getColumnIndexOrThrow(_cursor, "isGetExAward");
          final int _cursorIndexOfAwardCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "awardCoin");
          final int _cursorIndexOfSignAwardCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "signAwardCoin");
          final List<SignRecord> _result = new ArrayList<SignRecord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SignRecord _item;
            final String _tmpSignDay;
            if (_cursor.isNull(_cursorIndexOfSignDay)) {
              _tmpSignDay = null;
            } else {
              _tmpSignDay = _cursor.getString(_cursorIndexOfSignDay);
            }
            final long _tmpSignStamp;
            _tmpSignStamp = _cursor.getLong(_cursorIndexOfSignStamp);
            final boolean _tmpIsSigned;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSigned);
            _tmpIsSigned = _tmp != 0;
            final boolean _tmpIsGetExAward;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsGetExAward);
            _tmpIsGetExAward = _tmp_1 != 0;
            final double _tmpAwardCoin;
            _tmpAwardCoin = _cursor.getDouble(_cursorIndexOfAwardCoin);
            final double _tmpSignAwardCoin;
            _tmpSignAwardCoin = _cursor.getDouble(_cursorIndexOfSignAwardCoin);
            _item = new SignRecord(_tmpSignDay,_tmpSignStamp,_tmpIsSigned,_tmpIsGetExAward,_tmpAwardCoin,_tmpSignAwardCoin);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released after one run, as in getByDay, unlike the LiveData variant.
          _statement.release();
        }
      }
    }, arg0);
  }

  @Override
  public Object deleteBefore(final long signStamp, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Binding happens before the transaction begins. The long column is compared with the long
        // value as given.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBefore.acquire();
        int _argIndex = 1;
        // The bound is inclusive, as the statement's <= shows: a signStamp of 1000 deletes a row
        // stamped exactly 1000.
        _stmt.bindLong(_argIndex, signStamp);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteBefore.release(_stmt);
        }
      }
    }, arg1);
  }

  @Override
  public LiveData<SignRecord> getLiveByDay(final String date) {
    // Same lookup as getByDay, but the LiveData emits null while no row for the date exists and
    // emits the row once it is inserted.
    final String _sql = "SELECT * FROM signrecord WHERE signDay=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    // The query runs again after each change to signrecord, so the LiveData follows inserts,
    // updates and deletes for this day.
    return __db.getInvalidationTracker().createLiveData(new String[]{"signrecord"}, false, new Callable<SignRecord>() {
      @Override
      public SignRecord call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSignDay = CursorUtil.getColumnIndexOrThrow(_cursor, "signDay");
          final int _cursorIndexOfSignStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "signStamp");
          final int _cursorIndexOfIsSigned = CursorUtil.getColumnIndexOrThrow(_cursor, "isSigned");
          final int _cursorIndexOfIsGetExAward = CursorUtil.getColumnIndexOrThrow(_cursor, "isGetExAward");
          final int _cursorIndexOfAwardCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "awardCoin");
          final int _cursorIndexOfSignAwardCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "signAwardCoin");
          final SignRecord _result;
          if(_cursor.moveToFirst()) {
            final String _tmpSignDay;
            if (_cursor.isNull(_cursorIndexOfSignDay)) {
              _tmpSignDay = null;
            } else {
              _tmpSignDay = _cursor.getString(_cursorIndexOfSignDay);
            }
            final long _tmpSignStamp;
            _tmpSignStamp = _cursor.getLong(_cursorIndexOfSignStamp);
            final boolean _tmpIsSigned;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSigned);
            _tmpIsSigned = _tmp != 0;
            final boolean _tmpIsGetExAward;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsGetExAward);
            _tmpIsGetExAward = _tmp_1 != 0;
            final double _tmpAwardCoin;
            _tmpAwardCoin = _cursor.getDouble(_cursorIndexOfAwardCoin);
            final double _tmpSignAwardCoin;
            _tmpSignAwardCoin = _cursor.getDouble(_cursorIndexOfSignAwardCoin);
            _result = new SignRecord(_tmpSignDay,_tmpSignStamp,_tmpIsSigned,_tmpIsGetExAward,_tmpAwardCoin,_tmpSignAwardCoin);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is returned only when the callable is finalized, since each refresh
      // reuses the bound statement.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Integer> getCountLive() {
    // COUNT(signDay) skips rows whose signDay is NULL: three rows with one null signDay count as
    // 2.
    final String _sql = "SELECT COUNT(signDay) FROM signrecord";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"signrecord"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // An aggregate query returns exactly one row, so the null fallback below covers only a
          // cursor with no rows.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // Column 0 is the count itself, read by position because the expression has no alias.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getCount(final Continuation<? super Integer> arg0) {
    // One-shot form of getCountLive, with the same counting rule for null signDay values.
    final String _sql = "SELECT COUNT(signDay) FROM signrecord";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released after the single read, as in the other suspend queries.
          _statement.release();
        }
      }
    }, arg0);
  }
}
