/*
 * Room data-access implementation for delta_amount_record, which stores amounts keyed by asset
 * name and day. addDeltaAmount inserts one record inside a write transaction.
 * getAmountSumCurrentDayFlow exposes the total for a day as a Flow that reruns its SUM query
 * whenever the table changes, so each insert gives observers a new total.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class DeltaAmountDaoImpl implements DeltaAmountDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<DeltaAmountRecord> insertionAdapter;

    public DeltaAmountDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<DeltaAmountRecord>(__db) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so a record created with id 0 gets its key
                // from the table instead of being stored with 0.
                return "INSERT OR ABORT INTO `delta_amount_record` (`id`,`assetName`,`day`,`deltaAmount`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DeltaAmountRecord value) {
                stmt.bindLong(1, value.getId());
                // Null asset names and dates are bound with bindNull, because bindString rejects
                // null.
                if (value.getAssetName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAssetName());
                }
                if (value.getDate() == null) {
                    stmt.bindNull(3);
                } else {
                    // getDate fills the day column, which the sum query filters on.
                    stmt.bindString(3, value.getDate());
                }
                stmt.bindDouble(4, value.getAmount());
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object addDeltaAmount(DeltaAmountRecord record,
                         Continuation<? super Unit> p2) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // On a constraint conflict the insert throws, setTransactionSuccessful is
                    // skipped, and endTransaction rolls the insert back.
                    insertionAdapter.insert(record);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, p2);
    }

    @Override
    public Flow<Double> getAmountSumCurrentDayFlow(String day) {
        // SUM returns one row even when no record matches, and that row holds NULL. A day with no
        // records therefore emits null rather than 0.0, while records of 2.5 and -1.0 emit 1.5.
        final String _sql = "SELECT SUM(deltaAmount) as total FROM delta_amount_record WHERE day=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null day binds NULL, and day=NULL is never true in SQL, so that query always emits
        // null.
        if (day == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, day);
        }
        // The Flow watches only delta_amount_record and reuses this one statement on every rerun,
        // so the statement is released in finalize.
        return CoroutinesRoom.createFlow(database, false, new String[]{"delta_amount_record"}, new Callable<Double>() {
            @Override
            public Double call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final Double _result;
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getDouble(0);
                        }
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
}
