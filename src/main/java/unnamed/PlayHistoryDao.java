/*
 * Records play sessions in the play_history table and answers usage questions from it and from
 * play_time_grouped, in the shape Room generates for a DAO. A session row is inserted with start
 * and end both set to SQLite's current UTC time, and its endTime is later moved by updateEndTime
 * (by row id) or updateAppUsage (newest row of a package), so durations are endTime minus
 * startTime. Reads come as suspend queries run once through CoroutinesRoom.execute, as LiveData
 * re-run whenever play_history changes, or as a Flow over play_time_grouped. The two shared
 * statements must be acquired and released around each use; a one-shot query is released after its
 * run, an observed one only in finalize.
 */
package unnamed;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvora.goat.model.GameDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of the play history queries.
 */
public final class PlayHistoryDao implements GameRecordDao {
    /**
     * Turns stored values into model types while reading rows: numeric timestamps into Date and
     * tag text into GameDetail.Tag.
     */
    public final Converters converters = new Converters();
    public final RoomDatabase database;
    /**
     * One compiled insert reused across calls; acquire hands it out and release must return it
     * before the next caller can reuse it.
     */
    public final SharedSQLiteStatement insertStatement;
    public final SharedSQLiteStatement updateStatement;

    public PlayHistoryDao(RoomDatabase database) {
        this.database = database;
        insertStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Only packageName is bound; both times come from datetime('now'), so a new
                // session has zero length until its endTime is updated.
                return "insert into play_history (packageName,startTime,endTime)values(?,datetime('now'),datetime('now'))";
            }
        };
        updateStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The single bound value is the row id; a non-matching id updates nothing and
                // raises no error.
                return "update play_history set endTime=datetime('now') where id=?";
            }
        };
    }

    /**
     * Static accessors the anonymous callables below go through to reach this DAO's fields; they
     * add no logic.
     */
    public static SharedSQLiteStatement insertStatementOf(PlayHistoryDao dao) {
        return dao.insertStatement;
    }

    public static RoomDatabase databaseOf(PlayHistoryDao dao) {
        return dao.database;
    }

    public static SharedSQLiteStatement updateStatementOf(PlayHistoryDao dao) {
        return dao.updateStatement;
    }

    public static Converters convertersOf(PlayHistoryDao dao) {
        return dao.converters;
    }

    /**
     * No converters have to be supplied from outside; the Converters instance is created directly
     * in the field above.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insertPlayHistory(String packageName, Continuation<? super Long> continuation) {
        // The true flag has Room run the callable as a write; the callable still opens and closes
        // its own transaction around the insert.
        return CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                SupportSQLiteStatement statement = PlayHistoryDao.insertStatementOf(PlayHistoryDao.this).acquire();
                // A null package name is stored as SQL NULL rather than rejected.
                if (packageName == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, packageName);
                }
                PlayHistoryDao.databaseOf(PlayHistoryDao.this).beginTransaction();
                Long rowId;
                try {
                    // executeInsert yields the new row's rowid, which is the value handed back to
                    // the caller.
                    rowId = statement.executeInsert();
                    PlayHistoryDao.databaseOf(PlayHistoryDao.this).setTransactionSuccessful();
                } finally {
                    // The transaction always ends here, rolling back if setTransactionSuccessful
                    // was not reached, and the shared statement is released even on failure so
                    // later inserts can acquire it.
                    PlayHistoryDao.databaseOf(PlayHistoryDao.this).endTransaction();
                    PlayHistoryDao.insertStatementOf(PlayHistoryDao.this).release(statement);
                }
                return rowId;
            }
        }, continuation);
    }

    @Override
    public LiveData<Integer> todayLaunchCount() {
        // Today's sessions are grouped by packageName before counting, so the result is the number
        // of distinct packages started today, not the number of sessions: rows A, A, B give groups
        // A and B and a count of 2. startTime is stored in UTC and shifted with 'localtime' so
        // 'today' follows the device's local day.
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("select count (*) from (select * from play_history  where date(startTime,'localtime')==date('now','localtime') group by packageName)",
                0);
        return this.database.getInvalidationTracker()
                .createLiveData(new String[]{"play_history"}, false, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                Cursor cursor = DBUtil.query(PlayHistoryDao.databaseOf(PlayHistoryDao.this), roomQuery, false, null);
                try {
                    // A missing row or a NULL value gives null instead of a number.
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
                } finally {
                    cursor.close();
                }
            }

            // The same query object is re-run on every invalidation, so it can be released only
            // when the callable itself is finalized, not after one run.
            @Override
            public void finalize() {
                roomQuery.release();
            }
        });
    }

    @Override
    public Object getPlayTime(Continuation<? super Long> continuation) {
        // strftime('%s') turns each time into Unix seconds, so each session started today (local
        // day) contributes its length in seconds: 10:00:00 to 10:05:30 adds 330. With no matching
        // rows SQL sum yields NULL, which comes back as null.
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("select sum(strftime('%s',endTime)-strftime('%s',startTime)) from play_history where date(startTime,'localtime')==date('now','localtime')",
                0);
        // The signal lets cancelling the calling coroutine abort a query that is still running.
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, signal, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                Cursor cursor = DBUtil.query(PlayHistoryDao.databaseOf(PlayHistoryDao.this), roomQuery, false, null);
                try {
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : null;
                } finally {
                    cursor.close();
                    // This query runs only once, so it is returned to Room's pool straight after
                    // reading.
                    roomQuery.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object loadWrappers(List<String> packageNames, Continuation<? super List<GameWrapper>> continuation) {
        // Builds 'packageName in (?,?,...)' with one placeholder per list entry; the argument
        // count given to acquire must equal the number of placeholders, e.g. three names give
        // '(?,?,?)' and size 3.
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("select * from play_time_grouped where packageName in (");
        int size = packageNames.size();
        StringUtil.appendPlaceholders(builder, size);
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire(builder.append(")").toString(), size);
        // SQL arguments are numbered from 1 in placeholder order, so the first name binds to 1,
        // the second to 2, and so on.
        int argIndex = 1;
        for (String packageName : packageNames) {
            if (packageName == null) {
                roomQuery.bindNull(argIndex);
            } else {
                roomQuery.bindString(argIndex, packageName);
            }
            argIndex++;
        }
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, signal, new Callable<List<GameWrapper>>() {
            @Override
            public List<GameWrapper> call() throws Exception {
                Cursor cursor = DBUtil.query(PlayHistoryDao.databaseOf(PlayHistoryDao.this), roomQuery, false, null);
                List<GameWrapper> result;
                try {
                    // Column positions are resolved once by name before the row loop;
                    // getColumnIndexOrThrow throws if the result lacks any of them.
                    int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int indexOfPackageName = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
                    int indexOfAppName = CursorUtil.getColumnIndexOrThrow(cursor, "appName");
                    int indexOfIcon = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
                    int indexOfLastPlayTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastPlayTime");
                    int indexOfLocalVersionCode = CursorUtil.getColumnIndexOrThrow(cursor, "localVersionCode");
                    int indexOfLocalVersionName = CursorUtil.getColumnIndexOrThrow(cursor, "localVersionName");
                    int indexOfRemoteVersionName = CursorUtil.getColumnIndexOrThrow(cursor, "remoteVersionName");
                    int indexOfRemoteVersionCode = CursorUtil.getColumnIndexOrThrow(cursor, "remoteVersionCode");
                    int indexOfApkPath = CursorUtil.getColumnIndexOrThrow(cursor, "apkPath");
                    int indexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(cursor, "downloadUrl");
                    int indexOfTitleVideo = CursorUtil.getColumnIndexOrThrow(cursor, "title_video");
                    int indexOfTag = CursorUtil.getColumnIndexOrThrow(cursor, "tag");
                    int indexOfForceUpdate = CursorUtil.getColumnIndexOrThrow(cursor, "forceUpdate");
                    int indexOfPlayDuration = CursorUtil.getColumnIndexOrThrow(cursor, "playDuration");
                    // The list is pre-sized to the number of rows the cursor reports.
                    result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // The duration is read before the entity check, so each row keeps its
                        // playDuration even when its game part is absent.
                        long playDuration = cursor.getLong(indexOfPlayDuration);
                        GameEntity game;
                        // An entity with every column null is treated as absent
                        if (cursor.isNull(indexOfId) && cursor.isNull(indexOfPackageName)
                                && cursor.isNull(indexOfAppName) && cursor.isNull(indexOfIcon)
                                && cursor.isNull(indexOfLastPlayTime) && cursor.isNull(indexOfLocalVersionCode)
                                && cursor.isNull(indexOfLocalVersionName) && cursor.isNull(indexOfRemoteVersionName)
                                && cursor.isNull(indexOfRemoteVersionCode) && cursor.isNull(indexOfApkPath)
                                && cursor.isNull(indexOfDownloadUrl) && cursor.isNull(indexOfTitleVideo)
                                && cursor.isNull(indexOfTag) && cursor.isNull(indexOfForceUpdate)) {
                            game = null;
                        } else {
                            String id = cursor.isNull(indexOfId) ? null : cursor.getString(indexOfId);
                            String packageName = cursor.isNull(indexOfPackageName) ? null
                                    : cursor.getString(indexOfPackageName);
                            String appName = cursor.isNull(indexOfAppName) ? null
                                    : cursor.getString(indexOfAppName);
                            String icon = cursor.isNull(indexOfIcon) ? null
                                    : cursor.getString(indexOfIcon);
                            Long lastPlayTimestamp;
                            if (cursor.isNull(indexOfLastPlayTime)) {
                                lastPlayTimestamp = null;
                            } else {
                                lastPlayTimestamp = cursor.getLong(indexOfLastPlayTime);
                            }
                            // The nullable timestamp goes to the converter as is, so a NULL
                            // lastPlayTime reaches fromTimestamp as null.
                            Date lastPlayTime = PlayHistoryDao.convertersOf(PlayHistoryDao.this).fromTimestamp(lastPlayTimestamp);
                            long localVersionCode = cursor.getLong(indexOfLocalVersionCode);
                            String localVersionName = cursor.isNull(indexOfLocalVersionName) ? null
                                    : cursor.getString(indexOfLocalVersionName);
                            String remoteVersionName = cursor.isNull(indexOfRemoteVersionName) ? null
                                    : cursor.getString(indexOfRemoteVersionName);
                            Long remoteVersionCode = cursor.isNull(indexOfRemoteVersionCode) ? null
                                    : Long.valueOf(cursor.getLong(indexOfRemoteVersionCode));
                            String apkPath = cursor.isNull(indexOfApkPath) ? null
                                    : cursor.getString(indexOfApkPath);
                            String downloadUrl = cursor.isNull(indexOfDownloadUrl) ? null
                                    : cursor.getString(indexOfDownloadUrl);
                            String titleVideo = cursor.isNull(indexOfTitleVideo) ? null
                                    : cursor.getString(indexOfTitleVideo);
                            String tagValue = cursor.isNull(indexOfTag) ? null
                                    : cursor.getString(indexOfTag);
                            // The stored tag text, possibly null, is mapped to the GameDetail.Tag
                            // enum by the converter.
                            GameDetail.Tag tag = PlayHistoryDao.convertersOf(PlayHistoryDao.this).toTag(tagValue);
                            int forceUpdate = cursor.getInt(indexOfForceUpdate);
                            game = new GameEntity(id, packageName, appName, icon, lastPlayTime, localVersionCode,
                                    localVersionName, remoteVersionName, remoteVersionCode, apkPath, downloadUrl,
                                    titleVideo, tag, forceUpdate);
                        }
                        // Every row yields exactly one wrapper, so the result size equals the row
                        // count even when game is null.
                        result.add(new GameWrapper(game, playDuration));
                    }
                } finally {
                    cursor.close();
                    // Closing the cursor and releasing the one-shot query both happen in finally,
                    // so an exception during mapping does not leak either.
                    roomQuery.release();
                }
                return result;
            }
        }, continuation);
    }

    /**
     * Same distinct-package count as todayLaunchCount, but run once.
     */
    @Override
    public Object getLaunchCount(Continuation<? super Integer> continuation) {
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("select count (*) from (select * from play_history  where date(startTime,'localtime')==date('now','localtime') group by packageName)",
                0);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        // Unlike todayLaunchCount, this runs the count once per call and suspends until it
        // finishes, without watching the table.
        return CoroutinesRoom.execute(this.database, false, signal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                Cursor cursor = DBUtil.query(PlayHistoryDao.databaseOf(PlayHistoryDao.this), roomQuery, false, null);
                try {
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
                } finally {
                    cursor.close();
                    // Released after the single run, unlike the LiveData form, which keeps its
                    // query until finalize.
                    roomQuery.release();
                }
            }
        }, continuation);
    }

    /**
     * Emits the whole play_time_grouped list again whenever Room reports that name invalidated.
     * Each row is mapped exactly as in loadWrappers.
     */
    @Override
    public Flow<List<GameWrapper>> getGamesFlow() {
        // The columns are listed explicitly; the mapping below looks each one up by name, so their
        // order here does not matter.
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("select `id`, `packageName`, `appName`, `icon`, `lastPlayTime`, `localVersionCode`, `localVersionName`, `remoteVersionName`, `remoteVersionCode`, `apkPath`, `downloadUrl`, `title_video`, `tag`, `forceUpdate`, `playDuration` from play_time_grouped",
                0);
        // createFlow runs the callable once on collection and again whenever play_time_grouped is
        // invalidated, emitting a new list each time.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"play_time_grouped"}, new Callable<List<GameWrapper>>() {
            @Override
            public List<GameWrapper> call() throws Exception {
                Cursor cursor = DBUtil.query(PlayHistoryDao.databaseOf(PlayHistoryDao.this), roomQuery, false, null);
                List<GameWrapper> result;
                try {
                    int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int indexOfPackageName = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
                    int indexOfAppName = CursorUtil.getColumnIndexOrThrow(cursor, "appName");
                    int indexOfIcon = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
                    int indexOfLastPlayTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastPlayTime");
                    int indexOfLocalVersionCode = CursorUtil.getColumnIndexOrThrow(cursor, "localVersionCode");
                    int indexOfLocalVersionName = CursorUtil.getColumnIndexOrThrow(cursor, "localVersionName");
                    int indexOfRemoteVersionName = CursorUtil.getColumnIndexOrThrow(cursor, "remoteVersionName");
                    int indexOfRemoteVersionCode = CursorUtil.getColumnIndexOrThrow(cursor, "remoteVersionCode");
                    int indexOfApkPath = CursorUtil.getColumnIndexOrThrow(cursor, "apkPath");
                    int indexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(cursor, "downloadUrl");
                    int indexOfTitleVideo = CursorUtil.getColumnIndexOrThrow(cursor, "title_video");
                    int indexOfTag = CursorUtil.getColumnIndexOrThrow(cursor, "tag");
                    int indexOfForceUpdate = CursorUtil.getColumnIndexOrThrow(cursor, "forceUpdate");
                    int indexOfPlayDuration = CursorUtil.getColumnIndexOrThrow(cursor, "playDuration");
                    result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long playDuration = cursor.getLong(indexOfPlayDuration);
                        GameEntity game;
                        // An entity with every column null is treated as absent
                        if (cursor.isNull(indexOfId) && cursor.isNull(indexOfPackageName)
                                && cursor.isNull(indexOfAppName) && cursor.isNull(indexOfIcon)
                                && cursor.isNull(indexOfLastPlayTime) && cursor.isNull(indexOfLocalVersionCode)
                                && cursor.isNull(indexOfLocalVersionName) && cursor.isNull(indexOfRemoteVersionName)
                                && cursor.isNull(indexOfRemoteVersionCode) && cursor.isNull(indexOfApkPath)
                                && cursor.isNull(indexOfDownloadUrl) && cursor.isNull(indexOfTitleVideo)
                                && cursor.isNull(indexOfTag) && cursor.isNull(indexOfForceUpdate)) {
                            game = null;
                        } else {
                            String id = cursor.isNull(indexOfId) ? null : cursor.getString(indexOfId);
                            String packageName = cursor.isNull(indexOfPackageName) ? null
                                    : cursor.getString(indexOfPackageName);
                            String appName = cursor.isNull(indexOfAppName) ? null
                                    : cursor.getString(indexOfAppName);
                            String icon = cursor.isNull(indexOfIcon) ? null
                                    : cursor.getString(indexOfIcon);
                            Long lastPlayTimestamp;
                            if (cursor.isNull(indexOfLastPlayTime)) {
                                lastPlayTimestamp = null;
                            } else {
                                lastPlayTimestamp = cursor.getLong(indexOfLastPlayTime);
                            }
                            Date lastPlayTime = PlayHistoryDao.convertersOf(PlayHistoryDao.this).fromTimestamp(lastPlayTimestamp);
                            long localVersionCode = cursor.getLong(indexOfLocalVersionCode);
                            String localVersionName = cursor.isNull(indexOfLocalVersionName) ? null
                                    : cursor.getString(indexOfLocalVersionName);
                            String remoteVersionName = cursor.isNull(indexOfRemoteVersionName) ? null
                                    : cursor.getString(indexOfRemoteVersionName);
                            Long remoteVersionCode = cursor.isNull(indexOfRemoteVersionCode) ? null
                                    : Long.valueOf(cursor.getLong(indexOfRemoteVersionCode));
                            String apkPath = cursor.isNull(indexOfApkPath) ? null
                                    : cursor.getString(indexOfApkPath);
                            String downloadUrl = cursor.isNull(indexOfDownloadUrl) ? null
                                    : cursor.getString(indexOfDownloadUrl);
                            String titleVideo = cursor.isNull(indexOfTitleVideo) ? null
                                    : cursor.getString(indexOfTitleVideo);
                            String tagValue = cursor.isNull(indexOfTag) ? null
                                    : cursor.getString(indexOfTag);
                            GameDetail.Tag tag = PlayHistoryDao.convertersOf(PlayHistoryDao.this).toTag(tagValue);
                            int forceUpdate = cursor.getInt(indexOfForceUpdate);
                            game = new GameEntity(id, packageName, appName, icon, lastPlayTime, localVersionCode,
                                    localVersionName, remoteVersionName, remoteVersionCode, apkPath, downloadUrl,
                                    titleVideo, tag, forceUpdate);
                        }
                        result.add(new GameWrapper(game, playDuration));
                    }
                } finally {
                    // Only the cursor is closed here; the query object is kept for the next
                    // emission and freed in finalize.
                    cursor.close();
                }
                return result;
            }

            @Override
            public void finalize() {
                roomQuery.release();
            }
        });
    }

    @Override
    public Object updateEndTime(long id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = PlayHistoryDao.updateStatementOf(PlayHistoryDao.this).acquire();
                // The id picks the single session row whose endTime is set to the current UTC
                // time.
                statement.bindLong(1, id);
                PlayHistoryDao.databaseOf(PlayHistoryDao.this).beginTransaction();
                try {
                    // The number of changed rows is ignored, so an unknown id completes silently.
                    statement.executeUpdateDelete();
                    PlayHistoryDao.databaseOf(PlayHistoryDao.this).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PlayHistoryDao.databaseOf(PlayHistoryDao.this).endTransaction();
                    PlayHistoryDao.updateStatementOf(PlayHistoryDao.this).release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Sets endTime of the package's latest session to the given date (UTC, as datetime('now') writes it).
     */
    @Override
    public Object updateAppUsage(String packageName, Date date, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // A fresh statement is compiled on each call instead of a shared one, so it is
                // closed in finally rather than released. The subquery picks the highest id for
                // the package; if the package has no rows it yields NULL and no row is updated.
                SupportSQLiteStatement statement = database.compileStatement("update play_history set endTime=datetime(?,'unixepoch') where id=(select max(id) from play_history where packageName=?)");
                // Date.getTime is in milliseconds while 'unixepoch' expects seconds, so the value
                // is divided by 1000 and the remainder dropped: 90500 ms becomes 90 s.
                statement.bindLong(1, date.getTime() / 1000);
                statement.bindString(2, packageName);
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    statement.close();
                }
            }
        }, continuation);
    }

    @Override
    public Object getLatestPlayHistory(Continuation<? super PlayHistory> continuation) {
        // Sessions are ordered by endTime converted to Unix seconds, newest first, and only one
        // row is kept.
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("select `play_history`.`packageName` AS `packageName`, `play_history`.`startTime` AS `startTime`, `play_history`.`endTime` AS `endTime`, `play_history`.`id` AS `id` from play_history ORDER by strftime('%s',endTime) desc  limit 1",
                0);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, signal, new Callable<PlayHistory>() {
            @Override
            public PlayHistory call() throws Exception {
                PlayHistory playHistory = null;
                Cursor cursor = DBUtil.query(PlayHistoryDao.databaseOf(PlayHistoryDao.this), roomQuery, false, null);
                try {
                    int indexOfPackageName = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
                    int indexOfStartTime = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
                    int indexOfEndTime = CursorUtil.getColumnIndexOrThrow(cursor, "endTime");
                    int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    // An empty table leaves playHistory null, which is what the caller receives.
                    if (cursor.moveToFirst()) {
                        String packageName = cursor.isNull(indexOfPackageName) ? null : cursor.getString(indexOfPackageName);
                        String startTime = cursor.isNull(indexOfStartTime) ? null : cursor.getString(indexOfStartTime);
                        String endTime = cursor.isNull(indexOfEndTime) ? null : cursor.getString(indexOfEndTime);
                        long id = cursor.getLong(indexOfId);
                        playHistory = new PlayHistory(packageName, startTime, endTime, id);
                    }
                } finally {
                    cursor.close();
                    roomQuery.release();
                }
                return playHistory;
            }
        }, continuation);
    }

    @Override
    public LiveData<Long> totalGameTime() {
        // Same per-session difference in seconds as getPlayTime but with no date filter, so it
        // sums every recorded session; an empty table yields null.
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("select sum(strftime('%s',endTime)-strftime('%s',startTime)) from play_history ",
                0);
        return this.database.getInvalidationTracker()
                .createLiveData(new String[]{"play_history"}, false, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                Cursor cursor = DBUtil.query(PlayHistoryDao.databaseOf(PlayHistoryDao.this), roomQuery, false, null);
                try {
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : null;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Kept alive across re-runs and released only when the callable is finalized.
                roomQuery.release();
            }
        });
    }

    /**
     * Live form of getPlayTime, run again on every play_history change.
     */
    @Override
    public LiveData<Long> todayGameDuration() {
        // Identical SQL to getPlayTime: seconds of sessions whose start falls on today's local
        // date.
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("select sum(strftime('%s',endTime)-strftime('%s',startTime)) from play_history where date(startTime,'localtime')==date('now','localtime')",
                0);
        return this.database.getInvalidationTracker()
                .createLiveData(new String[]{"play_history"}, false, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                Cursor cursor = DBUtil.query(PlayHistoryDao.databaseOf(PlayHistoryDao.this), roomQuery, false, null);
                try {
                    // A NULL sum, as on a day with no sessions, is delivered to observers as null
                    // rather than 0.
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : null;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The query belongs to the LiveData's callable and is freed only when that
                // callable is finalized.
                roomQuery.release();
            }
        });
    }
}
