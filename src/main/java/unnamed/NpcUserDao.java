/*
 * Room data access for the npc_user table, with batched insert and update each done in one
 * transaction and with reads that map cursor rows into NpcUser objects. The constructor builds the
 * statement adapters once, and insertAll and updateAll bind each entity through them. getAny and
 * getAll run on the caller's thread, while getRankList is a suspending query run by
 * CoroutinesRoom. Each read acquires a pooled RoomSQLiteQuery and releases it, together with
 * closing the cursor, in a finally block, so neither is leaked when mapping throws.
 */
package unnamed;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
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

import kotlin.coroutines.Continuation;

public final class NpcUserDao implements NpcUserDao2 {
    public final RoomDatabase database;
    /**
     * Writes rows with INSERT OR REPLACE, so a row with a clashing key is replaced and the insert
     * does not fail.
     */
    public final EntityInsertionAdapter<NpcUser> insertionAdapter;
    /**
     * Writes each entity over the row with the same id, and a list item whose id matches no row
     * changes nothing.
     */
    public final EntityDeletionOrUpdateAdapter<NpcUser> updateAdapter;

    public NpcUserDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<NpcUser>(database) {
            public String createQuery() {
                // nullif binds NULL in place of an id of 0, so 0 is never stored as a key and the
                // column's own rule decides the key.
                return "INSERT OR REPLACE INTO `npc_user` (`id`,`name`,`avatar`,`score`,`last_score`,`game_id`,`game_icon`,`update_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            // Placeholders 1 to 8 follow the column list in createQuery, and changing the order on
            // one side only puts values in the wrong columns. Each nullable string is checked
            // first and bound as SQL NULL.
            public void bind(SupportSQLiteStatement supportSQLiteStatement, NpcUser npcUser) {
                supportSQLiteStatement.bindLong(1, npcUser.getId());
                if (npcUser.getName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, npcUser.getName());
                }
                if (npcUser.getAvatar() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, npcUser.getAvatar());
                }
                supportSQLiteStatement.bindLong(4, npcUser.getScore());
                supportSQLiteStatement.bindLong(5, npcUser.getLastScore());
                if (npcUser.getGameId() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, npcUser.getGameId());
                }
                if (npcUser.getGameIcon() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, npcUser.getGameIcon());
                }
                supportSQLiteStatement.bindLong(8, npcUser.getUpdateTime());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<NpcUser>(database) {
            public String createQuery() {
                // With UPDATE OR ABORT a constraint violation ends the statement with an
                // exception, and in updateAll that rolls back the whole batch.
                return "UPDATE OR ABORT `npc_user` SET `id` = ?,`name` = ?,`avatar` = ?,`score` = ?,`last_score` = ?,`game_id` = ?,`game_icon` = ?,`update_time` = ? WHERE `id` = ?";
            }

            public void bind(SupportSQLiteStatement supportSQLiteStatement, NpcUser npcUser) {
                supportSQLiteStatement.bindLong(1, npcUser.getId());
                if (npcUser.getName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, npcUser.getName());
                }
                if (npcUser.getAvatar() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, npcUser.getAvatar());
                }
                supportSQLiteStatement.bindLong(4, npcUser.getScore());
                supportSQLiteStatement.bindLong(5, npcUser.getLastScore());
                if (npcUser.getGameId() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, npcUser.getGameId());
                }
                if (npcUser.getGameIcon() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, npcUser.getGameIcon());
                }
                supportSQLiteStatement.bindLong(8, npcUser.getUpdateTime());
                // The ninth placeholder is the WHERE id and takes the same value as the first, so
                // a row keeps its id; for id 7 both get 7.
                supportSQLiteStatement.bindLong(9, npcUser.getId());
            }
        };
        new SharedSQLiteStatement(database) {
            public String createQuery() {
                return "delete  from npc_user";
            }
        };
    }

    @Override
    public void insertAll(List<NpcUser> list) {
        // Room checks here that this blocking call is not made from a coroutine context that
        // inherited a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // All rows go in one transaction: if any insert throws, setTransactionSuccessful is
            // skipped and endTransaction rolls back every row, while an empty list commits
            // nothing.
            this.insertionAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void updateAll(List<NpcUser> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The count of changed rows from handleMultiple is dropped, so callers cannot tell how
            // many ids matched.
            this.updateAdapter.handleMultiple(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public NpcUser getAny() {
        // There is no ORDER BY, so when the table holds several rows it is not defined which one
        // comes back.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select `npc_user`.`id` AS `id`, `npc_user`.`name` AS `name`, `npc_user`.`avatar` AS `avatar`, `npc_user`.`score` AS `score`, `npc_user`.`last_score` AS `last_score`, `npc_user`.`game_id` AS `game_id`, `npc_user`.`game_icon` AS `game_icon`, `npc_user`.`update_time` AS `update_time` from npc_user limit 1", 0);
        this.database.assertNotSuspendingTransaction();
        NpcUser npcUser = null;
        android.database.Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            // Columns are found by name, and getColumnIndexOrThrow throws if one of them is
            // missing.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "avatar");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "score");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "last_score");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "game_id");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "game_icon");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "update_time");
            // An empty result leaves npcUser null, and null is what gets returned.
            if (query.moveToFirst()) {
                npcUser = new NpcUser(query.getInt(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6), query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7), query.getLong(columnIndexOrThrow8));
            }
            return npcUser;
        } finally {
            // The cursor is closed and the pooled query released even when mapping throws.
            query.close();
            acquire.release();
        }
    }

    @Override
    public Object getRankList(int i, Continuation<? super List<NpcUser>> continuation) {
        // The bound value is a row offset, not a page number: with 25 rows, offset 10 returns
        // ranks 11 to 20 and offset 20 the last 5. Rows with equal scores have no set order, so
        // they can move between pages.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from npc_user order by score desc limit 10 offset ?", 1);
        acquire.bindLong(1, i);
        // Runs the Callable away from the caller's thread and outside a transaction, with a
        // cancellation signal so that cancelling the coroutine can stop the query.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<List<NpcUser>>() {
            @Override
            public List<NpcUser> call() throws Exception {
                int i2;
                android.database.Cursor query = DBUtil.query(NpcUserDao.this.database, acquire, false, null);
                try {
                    // select * is mapped by column name, so the order of the table's columns does
                    // not matter.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "avatar");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "score");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "last_score");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "game_id");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "game_icon");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "update_time");
                    // The list is sized up front to the cursor's row count.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        int i3 = query.getInt(columnIndexOrThrow);
                        String str = null;
                        String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        String string2 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        int i4 = query.getInt(columnIndexOrThrow4);
                        int i5 = query.getInt(columnIndexOrThrow5);
                        String string3 = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                        if (query.isNull(columnIndexOrThrow7)) {
                            i2 = columnIndexOrThrow;
                        } else {
                            i2 = columnIndexOrThrow;
                            str = query.getString(columnIndexOrThrow7);
                        }
                        arrayList.add(new NpcUser(i3, string, string2, i4, i5, string3, str, query.getLong(columnIndexOrThrow8)));
                        columnIndexOrThrow = i2;
                    }
                    return arrayList;
                } finally {
                    query.close();
                    // The release happens inside the Callable because the query is only read
                    // there, after getRankList has returned, and releasing it earlier would free
                    // it before use.
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public List<NpcUser> getAll() {
        // Sorted by score from highest to lowest; an empty table gives an empty list.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select `npc_user`.`id` AS `id`, `npc_user`.`name` AS `name`, `npc_user`.`avatar` AS `avatar`, `npc_user`.`score` AS `score`, `npc_user`.`last_score` AS `last_score`, `npc_user`.`game_id` AS `game_id`, `npc_user`.`game_icon` AS `game_icon`, `npc_user`.`update_time` AS `update_time` from npc_user order by score desc", 0);
        this.database.assertNotSuspendingTransaction();
        android.database.Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "avatar");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "score");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "last_score");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "game_id");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "game_icon");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "update_time");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                int i = query.getInt(columnIndexOrThrow);
                String str = null;
                String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                String string2 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                int i2 = query.getInt(columnIndexOrThrow4);
                int i3 = query.getInt(columnIndexOrThrow5);
                String string3 = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                if (!query.isNull(columnIndexOrThrow7)) {
                    str = query.getString(columnIndexOrThrow7);
                }
                arrayList.add(new NpcUser(i, string, string2, i2, i3, string3, str, query.getLong(columnIndexOrThrow8)));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * No type converters are needed, so Room gets an empty list.
     */
    public static List<Class<?>> getRequiredTypeConverters() {
        return Collections.emptyList();
    }
}
