/*
 * Room data-access implementation for the daily_task_process table, mapping each TaskProcess to
 * the columns id, process, max, timstamp and isDaily. The constructor builds two insertion
 * adapters that prepare the insert statements: one replaces a conflicting row and the other aborts
 * on conflict. The suspend operations run a Callable through CoroutinesRoom against the shared
 * RoomDatabase, and the writes are wrapped in a transaction. getAllLiveData returns LiveData that
 * the invalidation tracker re-queries whenever the table changes. save runs the DAO's default save
 * logic inside one Room transaction.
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

public final class DailyTaskDaoImpl implements DailyTaskDao {
    /**
     * Shared database handle used by both adapters and by every query; each transaction begins and
     * ends on it.
     */
    public final RoomDatabase database;

    /**
     * Prepares INSERT OR REPLACE statements, so a row that conflicts on a key constraint is
     * deleted and replaced by the new values; used only by upsert.
     */
    public final EntityInsertionAdapter<TaskProcess> upsertAdapter;

    /**
     * Prepares INSERT OR ABORT statements, so a constraint conflict throws and undoes the current
     * statement; used only by insertAll.
     */
    public final EntityInsertionAdapter<TaskProcess> insertAdapter;

    public DailyTaskDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.upsertAdapter = new EntityInsertionAdapter<TaskProcess>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `daily_task_process` (`id`,`process`,`max`,`timstamp`,`isDaily`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TaskProcess value) {
                // Parameters bind in the column order of createQuery, positions 1 to 5, and each
                // numeric field is bound as a long.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getProcess());
                stmt.bindLong(3, value.getMax());
                stmt.bindLong(4, value.getTimstamp());
                final int _tmp;
                // SQLite has no boolean column type, so true is stored as 1 and false as 0; the
                // readers below turn any nonzero value back into true.
                _tmp = value.isDaily() ? 1 : 0;
                stmt.bindLong(5, _tmp);
            }
        };
        this.insertAdapter = new EntityInsertionAdapter<TaskProcess>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `daily_task_process` (`id`,`process`,`max`,`timstamp`,`isDaily`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TaskProcess value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getProcess());
                stmt.bindLong(3, value.getMax());
                stmt.bindLong(4, value.getTimstamp());
                final int _tmp;
                _tmp = value.isDaily() ? 1 : 0;
                stmt.bindLong(5, _tmp);
            }
        };
        new EntityDeletionOrUpdateAdapter<TaskProcess>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `daily_task_process` SET `id` = ?,`process` = ?,`max` = ?,`timstamp` = ?,`isDaily` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TaskProcess value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getProcess());
                stmt.bindLong(3, value.getMax());
                stmt.bindLong(4, value.getTimstamp());
                final int _tmp;
                _tmp = value.isDaily() ? 1 : 0;
                stmt.bindLong(5, _tmp);
                stmt.bindLong(6, value.getId());
            }
        };
    }

    /**
     * No type converters are required, because every field binds directly as a long.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public LiveData<List<TaskProcess>> getAllLiveData() {
        // The aliases keep plain column names in the result, which getColumnIndexOrThrow needs; it
        // throws if an expected column is missing.
        final String _sql = "SELECT `daily_task_process`.`id` AS `id`, `daily_task_process`.`process` AS `process`, `daily_task_process`.`max` AS `max`, `daily_task_process`.`timstamp` AS `timstamp`, `daily_task_process`.`isDaily` AS `isDaily` From daily_task_process";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Observes only daily_task_process, so any write to that table invalidates the LiveData
        // and reruns call() to produce a fresh list; false means the query does not run inside a
        // transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"daily_task_process"}, false, new Callable<List<TaskProcess>>() {
            @Override
            public List<TaskProcess> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfProcess = CursorUtil.getColumnIndexOrThrow(_cursor, "process");
                    final int _cursorIndexOfMax = CursorUtil.getColumnIndexOrThrow(_cursor, "max");
                    final int _cursorIndexOfTimstamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timstamp");
                    final int _cursorIndexOfIsDaily = CursorUtil.getColumnIndexOrThrow(_cursor, "isDaily");
                    // Presized to the row count; an empty table yields an empty list, not null.
                    final List<TaskProcess> _result = new ArrayList<TaskProcess>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TaskProcess _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpProcess;
                        _tmpProcess = _cursor.getInt(_cursorIndexOfProcess);
                        final int _tmpMax;
                        _tmpMax = _cursor.getInt(_cursorIndexOfMax);
                        final long _tmpTimstamp;
                        _tmpTimstamp = _cursor.getLong(_cursorIndexOfTimstamp);
                        final boolean _tmpIsDaily;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsDaily);
                        // Any nonzero stored value reads back as true, so 1 gives true and 0 gives
                        // false.
                        _tmpIsDaily = _tmp != 0;
                        _item = new TaskProcess(_tmpId,_tmpProcess,_tmpMax,_tmpTimstamp,_tmpIsDaily);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The same statement serves every rerun of call(), so it is returned to the pool only
            // when this Callable is finalized, not after each query.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Object insertAll(List<TaskProcess> records,
                            Continuation<? super Unit> p2) {
        // true tells CoroutinesRoom that the block runs as a write transaction; the continuation
        // resumes with Unit once the block finishes.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // All records insert in one transaction; if the third of three records aborts on a
                // conflict, setTransactionSuccessful is skipped and endTransaction rolls back the
                // whole batch, so none of the three is stored.
                database.beginTransaction();
                try {
                    insertAdapter.insert(records);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, p2);
    }

    @Override
    public Object count(Continuation<? super Integer> p2) {
        // COUNT(id) counts rows whose id is not NULL and returns one row even for an empty table,
        // so an empty table gives 0 rather than null.
        final String _sql = "SELECT COUNT(id) FROM daily_task_process";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The cancellation signal lets cancellation of the calling coroutine abort a query that is
        // still running.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getInt(0);
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Unlike the LiveData query, this statement runs only once, so it is released
                    // as soon as the cursor closes.
                    _statement.release();
                }
            }
        }, p2);
    }

    @Override
    public Object save(TaskProcess record,
                                      Continuation<? super Unit> p2) {
        // withTransaction suspends until the transaction ends; the DAO calls made by the default
        // save all run inside it, so they commit together, or all roll back if one throws.
        return RoomDatabaseKt.withTransaction(database, new Function1<Continuation<? super Unit>, Object>() {
            @Override
            public Object invoke(Continuation<? super Unit> p1) {
                // DailyTaskDaoImpl.this is passed so the default implementation calls back into
                // this DAO's own methods.
                return DailyTaskDao.DefaultImpls.save(DailyTaskDaoImpl.this, record, p1);
            }
        }, p2);
    }

    @Override
    public Object upsert(TaskProcess record,
                         Continuation<? super Unit> p2) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // A record that conflicts with a stored row on a unique key replaces that row
                    // instead of failing.
                    upsertAdapter.insert(record);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, p2);
    }

    @Override
    public Object queryById(int id, Continuation<? super List<TaskProcess>> p2) {
        // limit 1 caps the result, so the list holds at most one record and is empty when no row
        // has the given id.
        final String _sql = "SELECT * from daily_task_process Where id=? limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<TaskProcess>>() {
            @Override
            public List<TaskProcess> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // SELECT * is mapped by column name, so the mapping does not depend on the
                    // table's column order.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfProcess = CursorUtil.getColumnIndexOrThrow(_cursor, "process");
                    final int _cursorIndexOfMax = CursorUtil.getColumnIndexOrThrow(_cursor, "max");
                    final int _cursorIndexOfTimstamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timstamp");
                    final int _cursorIndexOfIsDaily = CursorUtil.getColumnIndexOrThrow(_cursor, "isDaily");
                    final List<TaskProcess> _result = new ArrayList<TaskProcess>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TaskProcess _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpProcess;
                        _tmpProcess = _cursor.getInt(_cursorIndexOfProcess);
                        final int _tmpMax;
                        _tmpMax = _cursor.getInt(_cursorIndexOfMax);
                        final long _tmpTimstamp;
                        _tmpTimstamp = _cursor.getLong(_cursorIndexOfTimstamp);
                        final boolean _tmpIsDaily;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsDaily);
                        _tmpIsDaily = _tmp != 0;
                        _item = new TaskProcess(_tmpId,_tmpProcess,_tmpMax,_tmpTimstamp,_tmpIsDaily);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // This statement runs only once, so it is released in the same finally block
                    // as the cursor.
                    _statement.release();
                }
            }
        }, p2);
    }
}
