/*
 * Implements the app's Room database: a version-1 SQLite schema of sixteen tables and two views, a
 * check of an existing file against that schema, and sixteen DAO getters. createOpenHelper wraps a
 * delegate in a RoomOpenHelper, and Room calls the delegate's methods when the file is created,
 * opened, migrated or validated. createInvalidationTracker tells Room which tables to watch and
 * which tables each view reads, so observers are notified of changes. clearAllTables empties every
 * table in one transaction. The getters share this object's monitor and the volatile fields, so
 * each DAO is built at most once and then reused on every thread.
 */
package com.velvora.goat.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AccountInfoDao;
import unnamed.AccountInfoDaoImpl;
import unnamed.CloudConfigDao;
import unnamed.CloudConfigDaoImpl;
import unnamed.DailyTaskDao;
import unnamed.DailyTaskDaoImpl;
import unnamed.DeltaAmountDao;
import unnamed.DeltaAmountDaoImpl;
import unnamed.DownloadRecordDao;
import unnamed.DownloadRecordDaoImpl;
import unnamed.EventDao;
import unnamed.EventDaoImpl;
import unnamed.FeedbackRecordDao;
import unnamed.FeedbackRecordDaoImpl;
import unnamed.GameAssetsDao;
import unnamed.GameAssetsDaoImpl;
import unnamed.GameDao;
import unnamed.GameDaoImpl;
import unnamed.GameRecordDao;
import unnamed.GameRewardVideoDao;
import unnamed.GameRewardVideoDaoImpl;
import unnamed.GameWithDrawDao;
import unnamed.GameWithDrawDaoImpl;
import unnamed.MsgEntityDao;
import unnamed.MsgEntityDaoImpl;
import unnamed.NpcUserDao;
import unnamed.NpcUserDao2;
import unnamed.PlayHistoryDao;
import unnamed.SearchHistoryDao;
import unnamed.SearchHistoryDaoImpl;
import unnamed.SignRecordDao;
import unnamed.SignRecordDaoImpl;

/**
 * Supplies the abstract hooks of AppDataBase. Each DAO field below starts null and is filled the
 * first time its getter is called, so a DAO that is never requested is never constructed.
 */
public final class AppDataBase_Impl extends AppDataBase {
  /**
   * Cached DAO instance for getEventDao. It is volatile so that a reference written inside the
   * synchronized block is fully visible to threads that read it on the unsynchronized fast path;
   * the same reasoning holds for every field below.
   */
  public volatile EventDao _eventDao;

  public volatile GameDao _gameDao;

  /**
   * Declared as GameRecordDao, but getPlayHistoryDao fills it with a PlayHistoryDao instance.
   */
  public volatile GameRecordDao _playHistoryDao;

  public volatile GameAssetsDao _gameAssetsDao;

  public volatile CloudConfigDao _cloudConfigDao;

  public volatile DownloadRecordDao _downloadRecordDao;

  public volatile AccountInfoDao _accountInfoDao;

  public volatile MsgEntityDao _msgEntityDao;

  public volatile SearchHistoryDao _searchHistoryDao;

  public volatile FeedbackRecordDao _feedbackRecordDao;

  public volatile GameWithDrawDao _gameWithDrawDao;

  /**
   * Declared as DeltaAmountDao and filled by getDeltaAmountRecordDao with a DeltaAmountDaoImpl.
   */
  public volatile DeltaAmountDao _deltaAmountRecordDao;

  /**
   * Declared as DailyTaskDao and filled by getTaskProcessDao with a DailyTaskDaoImpl.
   */
  public volatile DailyTaskDao _taskProcessDao;

  public volatile SignRecordDao _signRecordDao;

  public volatile GameRewardVideoDao _gameRewardVideoDao;

  /**
   * Declared as NpcUserDao2, but getNpcUserDao fills it with a NpcUserDao instance.
   */
  public volatile NpcUserDao2 _npcUserDao;

  /**
   * Builds the helper that Room uses to open the database file. The RoomOpenHelper, which wraps
   * the schema delegate, becomes the callback of a SupportSQLiteOpenHelper made by the factory in
   * the configuration. As a result, every create, open and upgrade of the file passes through the
   * delegate methods below.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) fixes the schema version at 1. The two strings passed after the delegate are the
    // identity hash, which is also written into room_master_table, and a legacy hash.
    // RoomOpenHelper compares these against the stored value on open so that a schema that changed
    // without a version bump is detected.
    final RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Runs on a brand-new file before onCreate. The table list here must match dropAllTables,
      // onValidateSchema, createInvalidationTracker and clearAllTables; adding a table means
      // editing all five.
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The event id has no NOT NULL. The validation below therefore expects notNull false for
        // it, and an insert that leaves id null lets SQLite assign the next AUTOINCREMENT value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `key` TEXT NOT NULL, `value` TEXT, `date` INTEGER NOT NULL)");
        // Game rows are keyed by a TEXT id, not by packageName. packageName may be null, yet both
        // views join on it, so a game whose packageName is null never appears in either view.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `game` (`id` TEXT NOT NULL, `packageName` TEXT, `appName` TEXT, `icon` TEXT, `lastPlayTime` INTEGER, `localVersionCode` INTEGER NOT NULL, `localVersionName` TEXT, `remoteVersionName` TEXT, `remoteVersionCode` INTEGER, `apkPath` TEXT, `downloadUrl` TEXT, `title_video` TEXT, `tag` TEXT, `forceUpdate` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // startTime and endTime are stored as TEXT. The play_time_grouped view runs them through
        // strftime('%s', …), so they must be in a format SQLite's date functions accept. Otherwise
        // the difference is NULL, and sum skips that row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `play_history` (`packageName` TEXT NOT NULL, `startTime` TEXT NOT NULL, `endTime` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Keyed by packageName, so a package has at most one asset row. The id column here is an
        // ordinary NOT NULL text column, not part of the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `game_assets` (`packageName` TEXT NOT NULL, `id` TEXT NOT NULL, `earn_money` REAL NOT NULL, `left_money` REAL NOT NULL, PRIMARY KEY(`packageName`))");
        // The composite key lets the same key exist under several nameSpace values. A second row
        // with the same (nameSpace, key) pair conflicts at the SQLite level.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cloud_config` (`nameSpace` TEXT NOT NULL, `key` TEXT NOT NULL, `value` TEXT NOT NULL, `updateTs` INTEGER NOT NULL, PRIMARY KEY(`nameSpace`, `key`))");
        // Holds one row per (gameId, version) pair. download_id is the only nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `download_record` (`gameId` TEXT NOT NULL, `version` TEXT NOT NULL, `url` TEXT NOT NULL, `download_id` TEXT, PRIMARY KEY(`gameId`, `version`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `account_info` (`key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`key`))");
        // read_status takes the value 2 when an insert omits it. The validation below expects the
        // default text "2", so the two places must change together.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MsgEntity` (`id` INTEGER NOT NULL, `icon` TEXT, `content` TEXT, `detail_url` TEXT, `create_time` INTEGER, `read_status` INTEGER NOT NULL DEFAULT 2, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `searchhistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT NOT NULL, `timestamp` INTEGER NOT NULL)");
        // autoFeedback is declared with DEFAULT true. The validation below compares the default
        // text "true" literally, so this SQL and that expectation must stay identical.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `feedback_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gameId` TEXT, `gamePackageName` TEXT, `gameVersion` TEXT, `popTimestamp` INTEGER NOT NULL, `autoFeedback` INTEGER NOT NULL DEFAULT true)");
        // When an insert omits withDrawDate, SQLite fills it with CURRENT_TIMESTAMP, a UTC text of
        // the form YYYY-MM-DD HH:MM:SS. The validation expects the default text CURRENT_TIMESTAMP
        // exactly.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `game_with_draw` (`packageName` TEXT NOT NULL, `withDrawCount` INTEGER NOT NULL, `withDrawAmount` REAL NOT NULL, `withDrawDate` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, PRIMARY KEY(`packageName`))");
        // A surrogate AUTOINCREMENT id means several rows may share the same assetName and day.
        // Nothing in the schema makes that pair unique.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `delta_amount_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `assetName` TEXT NOT NULL, `day` TEXT NOT NULL, `deltaAmount` REAL NOT NULL)");
        // The id is a plain INTEGER primary key marked NOT NULL, with no AUTOINCREMENT. Because of
        // NOT NULL, callers must supply an id rather than pass null. The column names, timstamp
        // included, must match the validation map letter for letter.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `daily_task_process` (`id` INTEGER NOT NULL, `process` INTEGER NOT NULL, `max` INTEGER NOT NULL, `timstamp` INTEGER NOT NULL, `isDaily` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Holds one row per signDay text; a second insert for the same day conflicts on the
        // primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `signrecord` (`signDay` TEXT NOT NULL, `signStamp` INTEGER NOT NULL, `isSigned` INTEGER NOT NULL, `isGetExAward` INTEGER NOT NULL, `awardCoin` REAL NOT NULL, `signAwardCoin` REAL NOT NULL, PRIMARY KEY(`signDay`))");
        // Holds one row per packageName, with the playDay and count values stored for it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `game_rv_info` (`packageName` TEXT NOT NULL, `playDay` INTEGER NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`packageName`))");
        // Every npc_user row gets a NOT NULL AUTOINCREMENT id. Only name, avatar, game_id and
        // game_icon may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `npc_user` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `avatar` TEXT, `score` INTEGER NOT NULL, `last_score` INTEGER NOT NULL, `game_id` TEXT, `game_icon` TEXT, `update_time` INTEGER NOT NULL)");
        // For each packageName, the view sums endTime minus startTime in seconds over
        // play_history, then inner-joins the result to game. For example, two history rows of 60
        // and 90 seconds for one package give playDuration 150. Games with no history rows are
        // left out.
        _db.execSQL("CREATE VIEW `play_time_grouped` AS select game.*,totalTime.playDuration from game join (select packageName,sum(strftime('%s',endTime)-strftime('%s',startTime)) as playDuration from play_history group by packageName) as totalTime on game.packageName=totalTime.packageName");
        // Inner-joins game to game_assets on packageName, so a game without an asset row is
        // absent. The columns are all of game's, followed by earn_money and left_money.
        _db.execSQL("CREATE VIEW `game_assets_info` AS select game.*,game_assets.earn_money,game_assets.left_money from game join game_assets on game.packageName=game_assets.packageName");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps exactly one identity row, even if this runs
        // again. The stored hash is the same value given to RoomOpenHelper's constructor below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '86cd210c797d8db0d64bf472b28e3722')");
      }

      // Used on destructive migration: drops all sixteen tables and both views. Callbacks are told
      // through onDestructiveMigration only after the schema is gone, and RoomOpenHelper then
      // rebuilds it through createAllTables.
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `event`");
        _db.execSQL("DROP TABLE IF EXISTS `game`");
        _db.execSQL("DROP TABLE IF EXISTS `play_history`");
        _db.execSQL("DROP TABLE IF EXISTS `game_assets`");
        _db.execSQL("DROP TABLE IF EXISTS `cloud_config`");
        _db.execSQL("DROP TABLE IF EXISTS `download_record`");
        _db.execSQL("DROP TABLE IF EXISTS `account_info`");
        _db.execSQL("DROP TABLE IF EXISTS `MsgEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `searchhistory`");
        _db.execSQL("DROP TABLE IF EXISTS `feedback_record`");
        _db.execSQL("DROP TABLE IF EXISTS `game_with_draw`");
        _db.execSQL("DROP TABLE IF EXISTS `delta_amount_record`");
        _db.execSQL("DROP TABLE IF EXISTS `daily_task_process`");
        _db.execSQL("DROP TABLE IF EXISTS `signrecord`");
        _db.execSQL("DROP TABLE IF EXISTS `game_rv_info`");
        _db.execSQL("DROP TABLE IF EXISTS `npc_user`");
        _db.execSQL("DROP VIEW IF EXISTS `play_time_grouped`");
        _db.execSQL("DROP VIEW IF EXISTS `game_assets_info`");
        // mCallbacks is the callback list of RoomDatabase and is null when the builder added none.
        // The indexed loop caches the size and visits callbacks in the order they were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called once, when a new file has been created and createAllTables has already run. It
      // forwards the event to every registered callback.
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Called each time the file is opened, after any creation or migration.
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection in RoomDatabase before the invalidation tracker is set up and
        // before any callback runs. This way, the tracker and the callbacks both work against the
        // database that is actually open.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes FTS synchronization triggers before migrations run. The shadow-table map in
      // createInvalidationTracker is empty, so this schema declares no FTS tables.
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty because no FTS triggers or other post-migration objects need rebuilding.
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks the open file against the expected schema, table by table in creation order, then
      // the two views. The first mismatch returns at once with a message naming the table, the
      // entity class, the expected and the found description, and later objects are not checked.
      // Room refuses to open a file for which this returns an invalid result.
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map is keyed by column name. Since it is a HashMap, the order of put calls does not
        // matter; name, type, nullability, key position and default do.
        final HashMap<String, TableInfo.Column> _columnsEvent = new HashMap<String, TableInfo.Column>(4);
        // Column arguments: name, declared type, notNull, position in the primary key (0 means not
        // part of it), default value text, and origin. Here id has notNull false and position 1
        // because event.id is INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL.
        _columnsEvent.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are declared for any table. Each table is expected to have
        // none, and every empty set below means the same.
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEvent = new TableInfo("event", _columnsEvent, _foreignKeysEvent, _indicesEvent);
        // TableInfo.read describes the table as SQLite reports it in the open file. A missing
        // table yields no columns, which fails the equals check.
        final TableInfo _existingEvent = TableInfo.read(_db, "event");
        if (! _infoEvent.equals(_existingEvent)) {
          // The message has the form table(entity class), then the expected and found
          // descriptions, so a failing startup shows both sides of the difference.
          return new RoomOpenHelper.ValidationResult(false, "event(com.velvora.goat.db.entity.Event).\n"
                  + " Expected:\n" + _infoEvent + "\n"
                  + " Found:\n" + _existingEvent);
        }
        // Of the game columns, only id, localVersionCode and forceUpdate are notNull, matching the
        // NOT NULL markers in the CREATE TABLE. lastPlayTime and remoteVersionCode are nullable
        // integers.
        final HashMap<String, TableInfo.Column> _columnsGame = new HashMap<String, TableInfo.Column>(14);
        _columnsGame.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGame.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGame.put("appName", new TableInfo.Column("appName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGame.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGame.put("lastPlayTime", new TableInfo.Column("lastPlayTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGame.put("localVersionCode", new TableInfo.Column("localVersionCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGame.put("localVersionName", new TableInfo.Column("localVersionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGame.put("remoteVersionName", new TableInfo.Column("remoteVersionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGame.put("remoteVersionCode", new TableInfo.Column("remoteVersionCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGame.put("apkPath", new TableInfo.Column("apkPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGame.put("downloadUrl", new TableInfo.Column("downloadUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGame.put("title_video", new TableInfo.Column("title_video", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGame.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGame.put("forceUpdate", new TableInfo.Column("forceUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGame = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGame = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGame = new TableInfo("game", _columnsGame, _foreignKeysGame, _indicesGame);
        final TableInfo _existingGame = TableInfo.read(_db, "game");
        if (! _infoGame.equals(_existingGame)) {
          return new RoomOpenHelper.ValidationResult(false, "game(com.velvora.goat.db.entity.Game).\n"
                  + " Expected:\n" + _infoGame + "\n"
                  + " Found:\n" + _existingGame);
        }
        // id is declared last, but position does not matter here. It is notNull true because this
        // table's CREATE TABLE adds NOT NULL after AUTOINCREMENT, unlike event.id.
        final HashMap<String, TableInfo.Column> _columnsPlayHistory = new HashMap<String, TableInfo.Column>(4);
        _columnsPlayHistory.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayHistory.put("startTime", new TableInfo.Column("startTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayHistory.put("endTime", new TableInfo.Column("endTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlayHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlayHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlayHistory = new TableInfo("play_history", _columnsPlayHistory, _foreignKeysPlayHistory, _indicesPlayHistory);
        final TableInfo _existingPlayHistory = TableInfo.read(_db, "play_history");
        if (! _infoPlayHistory.equals(_existingPlayHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "play_history(com.velvora.goat.db.entity.PlayHistory).\n"
                  + " Expected:\n" + _infoPlayHistory + "\n"
                  + " Found:\n" + _existingPlayHistory);
        }
        // packageName is key position 1. id is notNull but not a key column, matching the
        // game_assets definition.
        final HashMap<String, TableInfo.Column> _columnsGameAssets = new HashMap<String, TableInfo.Column>(4);
        _columnsGameAssets.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameAssets.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameAssets.put("earn_money", new TableInfo.Column("earn_money", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameAssets.put("left_money", new TableInfo.Column("left_money", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGameAssets = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGameAssets = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGameAssets = new TableInfo("game_assets", _columnsGameAssets, _foreignKeysGameAssets, _indicesGameAssets);
        final TableInfo _existingGameAssets = TableInfo.read(_db, "game_assets");
        if (! _infoGameAssets.equals(_existingGameAssets)) {
          return new RoomOpenHelper.ValidationResult(false, "game_assets(com.velvora.goat.db.entity.GameAssets).\n"
                  + " Expected:\n" + _infoGameAssets + "\n"
                  + " Found:\n" + _existingGameAssets);
        }
        // Key positions 1 and 2 must follow the order in PRIMARY KEY(nameSpace, key). Swapping
        // them here or in the CREATE TABLE would fail validation.
        final HashMap<String, TableInfo.Column> _columnsCloudConfig = new HashMap<String, TableInfo.Column>(4);
        _columnsCloudConfig.put("nameSpace", new TableInfo.Column("nameSpace", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudConfig.put("key", new TableInfo.Column("key", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudConfig.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudConfig.put("updateTs", new TableInfo.Column("updateTs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCloudConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCloudConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCloudConfig = new TableInfo("cloud_config", _columnsCloudConfig, _foreignKeysCloudConfig, _indicesCloudConfig);
        final TableInfo _existingCloudConfig = TableInfo.read(_db, "cloud_config");
        if (! _infoCloudConfig.equals(_existingCloudConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "cloud_config(com.velvora.goat.db.entity.CloudConfig).\n"
                  + " Expected:\n" + _infoCloudConfig + "\n"
                  + " Found:\n" + _existingCloudConfig);
        }
        // gameId is key position 1 and version is position 2, matching PRIMARY KEY(gameId,
        // version); download_id stays nullable.
        final HashMap<String, TableInfo.Column> _columnsDownloadRecord = new HashMap<String, TableInfo.Column>(4);
        _columnsDownloadRecord.put("gameId", new TableInfo.Column("gameId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadRecord.put("version", new TableInfo.Column("version", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadRecord.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadRecord.put("download_id", new TableInfo.Column("download_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadRecord = new TableInfo("download_record", _columnsDownloadRecord, _foreignKeysDownloadRecord, _indicesDownloadRecord);
        final TableInfo _existingDownloadRecord = TableInfo.read(_db, "download_record");
        if (! _infoDownloadRecord.equals(_existingDownloadRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "download_record(com.velvora.goat.db.entity.DownloadRecord).\n"
                  + " Expected:\n" + _infoDownloadRecord + "\n"
                  + " Found:\n" + _existingDownloadRecord);
        }
        // account_info is a key-value table: key is the single key column and value may be null.
        final HashMap<String, TableInfo.Column> _columnsAccountInfo = new HashMap<String, TableInfo.Column>(2);
        _columnsAccountInfo.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountInfo.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccountInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccountInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccountInfo = new TableInfo("account_info", _columnsAccountInfo, _foreignKeysAccountInfo, _indicesAccountInfo);
        final TableInfo _existingAccountInfo = TableInfo.read(_db, "account_info");
        if (! _infoAccountInfo.equals(_existingAccountInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "account_info(com.velvora.goat.db.entity.AccountInfo).\n"
                  + " Expected:\n" + _infoAccountInfo + "\n"
                  + " Found:\n" + _existingAccountInfo);
        }
        // The MsgEntity id is an INTEGER key without AUTOINCREMENT. create_time may be null.
        final HashMap<String, TableInfo.Column> _columnsMsgEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsMsgEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgEntity.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgEntity.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgEntity.put("detail_url", new TableInfo.Column("detail_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgEntity.put("create_time", new TableInfo.Column("create_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The fifth argument "2" is compared with the DEFAULT clause as text, matching DEFAULT 2
        // in the CREATE TABLE.
        _columnsMsgEntity.put("read_status", new TableInfo.Column("read_status", "INTEGER", true, 0, "2", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMsgEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMsgEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMsgEntity = new TableInfo("MsgEntity", _columnsMsgEntity, _foreignKeysMsgEntity, _indicesMsgEntity);
        final TableInfo _existingMsgEntity = TableInfo.read(_db, "MsgEntity");
        if (! _infoMsgEntity.equals(_existingMsgEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MsgEntity(com.velvora.goat.db.entity.MsgEntity).\n"
                  + " Expected:\n" + _infoMsgEntity + "\n"
                  + " Found:\n" + _existingMsgEntity);
        }
        // The table name is all lower case, searchhistory, both here and in the CREATE TABLE. The
        // message below names the class SearchHistoryEntity.
        final HashMap<String, TableInfo.Column> _columnsSearchhistory = new HashMap<String, TableInfo.Column>(3);
        _columnsSearchhistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchhistory.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchhistory.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchhistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchhistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchhistory = new TableInfo("searchhistory", _columnsSearchhistory, _foreignKeysSearchhistory, _indicesSearchhistory);
        final TableInfo _existingSearchhistory = TableInfo.read(_db, "searchhistory");
        if (! _infoSearchhistory.equals(_existingSearchhistory)) {
          return new RoomOpenHelper.ValidationResult(false, "searchhistory(com.velvora.goat.db.entity.SearchHistoryEntity).\n"
                  + " Expected:\n" + _infoSearchhistory + "\n"
                  + " Found:\n" + _existingSearchhistory);
        }
        // gameId, gamePackageName and gameVersion may be null. popTimestamp and autoFeedback are
        // required.
        final HashMap<String, TableInfo.Column> _columnsFeedbackRecord = new HashMap<String, TableInfo.Column>(6);
        _columnsFeedbackRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedbackRecord.put("gameId", new TableInfo.Column("gameId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedbackRecord.put("gamePackageName", new TableInfo.Column("gamePackageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedbackRecord.put("gameVersion", new TableInfo.Column("gameVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedbackRecord.put("popTimestamp", new TableInfo.Column("popTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected default is the literal text "true", taken from DEFAULT true in the CREATE
        // TABLE.
        _columnsFeedbackRecord.put("autoFeedback", new TableInfo.Column("autoFeedback", "INTEGER", true, 0, "true", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeedbackRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeedbackRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeedbackRecord = new TableInfo("feedback_record", _columnsFeedbackRecord, _foreignKeysFeedbackRecord, _indicesFeedbackRecord);
        final TableInfo _existingFeedbackRecord = TableInfo.read(_db, "feedback_record");
        if (! _infoFeedbackRecord.equals(_existingFeedbackRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "feedback_record(com.velvora.goat.db.entity.FeedbackRecord).\n"
                  + " Expected:\n" + _infoFeedbackRecord + "\n"
                  + " Found:\n" + _existingFeedbackRecord);
        }
        // Holds one row per packageName, with a required count, amount and date.
        final HashMap<String, TableInfo.Column> _columnsGameWithDraw = new HashMap<String, TableInfo.Column>(4);
        _columnsGameWithDraw.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameWithDraw.put("withDrawCount", new TableInfo.Column("withDrawCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameWithDraw.put("withDrawAmount", new TableInfo.Column("withDrawAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected default text is CURRENT_TIMESTAMP, the keyword itself and not a resolved
        // time.
        _columnsGameWithDraw.put("withDrawDate", new TableInfo.Column("withDrawDate", "TEXT", true, 0, "CURRENT_TIMESTAMP", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGameWithDraw = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGameWithDraw = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGameWithDraw = new TableInfo("game_with_draw", _columnsGameWithDraw, _foreignKeysGameWithDraw, _indicesGameWithDraw);
        final TableInfo _existingGameWithDraw = TableInfo.read(_db, "game_with_draw");
        if (! _infoGameWithDraw.equals(_existingGameWithDraw)) {
          return new RoomOpenHelper.ValidationResult(false, "game_with_draw(com.velvora.goat.db.entity.GameWithDrawEntity).\n"
                  + " Expected:\n" + _infoGameWithDraw + "\n"
                  + " Found:\n" + _existingGameWithDraw);
        }
        // All four delta_amount_record columns are NOT NULL; id is the only key column.
        final HashMap<String, TableInfo.Column> _columnsDeltaAmountRecord = new HashMap<String, TableInfo.Column>(4);
        _columnsDeltaAmountRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeltaAmountRecord.put("assetName", new TableInfo.Column("assetName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeltaAmountRecord.put("day", new TableInfo.Column("day", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeltaAmountRecord.put("deltaAmount", new TableInfo.Column("deltaAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeltaAmountRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeltaAmountRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeltaAmountRecord = new TableInfo("delta_amount_record", _columnsDeltaAmountRecord, _foreignKeysDeltaAmountRecord, _indicesDeltaAmountRecord);
        final TableInfo _existingDeltaAmountRecord = TableInfo.read(_db, "delta_amount_record");
        if (! _infoDeltaAmountRecord.equals(_existingDeltaAmountRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "delta_amount_record(com.velvora.goat.db.entity.DeltaAmountRecordEntity).\n"
                  + " Expected:\n" + _infoDeltaAmountRecord + "\n"
                  + " Found:\n" + _existingDeltaAmountRecord);
        }
        // The five columns of daily_task_process, timstamp among them, must carry exactly these
        // names, or the comparison fails.
        final HashMap<String, TableInfo.Column> _columnsDailyTaskProcess = new HashMap<String, TableInfo.Column>(5);
        _columnsDailyTaskProcess.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyTaskProcess.put("process", new TableInfo.Column("process", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyTaskProcess.put("max", new TableInfo.Column("max", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyTaskProcess.put("timstamp", new TableInfo.Column("timstamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyTaskProcess.put("isDaily", new TableInfo.Column("isDaily", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDailyTaskProcess = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDailyTaskProcess = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDailyTaskProcess = new TableInfo("daily_task_process", _columnsDailyTaskProcess, _foreignKeysDailyTaskProcess, _indicesDailyTaskProcess);
        final TableInfo _existingDailyTaskProcess = TableInfo.read(_db, "daily_task_process");
        if (! _infoDailyTaskProcess.equals(_existingDailyTaskProcess)) {
          return new RoomOpenHelper.ValidationResult(false, "daily_task_process(com.velvora.goat.db.entity.TaskProcess).\n"
                  + " Expected:\n" + _infoDailyTaskProcess + "\n"
                  + " Found:\n" + _existingDailyTaskProcess);
        }
        // signDay is the text key. The two coin amounts are REAL and the two flags are INTEGER,
        // all required.
        final HashMap<String, TableInfo.Column> _columnsSignrecord = new HashMap<String, TableInfo.Column>(6);
        _columnsSignrecord.put("signDay", new TableInfo.Column("signDay", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSignrecord.put("signStamp", new TableInfo.Column("signStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSignrecord.put("isSigned", new TableInfo.Column("isSigned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSignrecord.put("isGetExAward", new TableInfo.Column("isGetExAward", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSignrecord.put("awardCoin", new TableInfo.Column("awardCoin", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSignrecord.put("signAwardCoin", new TableInfo.Column("signAwardCoin", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSignrecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSignrecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSignrecord = new TableInfo("signrecord", _columnsSignrecord, _foreignKeysSignrecord, _indicesSignrecord);
        final TableInfo _existingSignrecord = TableInfo.read(_db, "signrecord");
        if (! _infoSignrecord.equals(_existingSignrecord)) {
          return new RoomOpenHelper.ValidationResult(false, "signrecord(com.velvora.goat.db.entity.SignRecordEntity).\n"
                  + " Expected:\n" + _infoSignrecord + "\n"
                  + " Found:\n" + _existingSignrecord);
        }
        // The table name game_rv_info differs from the class named in the message,
        // GameRewardVideoEntity. Both sides of the comparison use the table name.
        final HashMap<String, TableInfo.Column> _columnsGameRvInfo = new HashMap<String, TableInfo.Column>(3);
        _columnsGameRvInfo.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameRvInfo.put("playDay", new TableInfo.Column("playDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameRvInfo.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGameRvInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGameRvInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGameRvInfo = new TableInfo("game_rv_info", _columnsGameRvInfo, _foreignKeysGameRvInfo, _indicesGameRvInfo);
        final TableInfo _existingGameRvInfo = TableInfo.read(_db, "game_rv_info");
        if (! _infoGameRvInfo.equals(_existingGameRvInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "game_rv_info(com.velvora.goat.db.entity.GameRewardVideoEntity).\n"
                  + " Expected:\n" + _infoGameRvInfo + "\n"
                  + " Found:\n" + _existingGameRvInfo);
        }
        // The npc_user map has eight columns. Only name, avatar, game_id and game_icon are
        // nullable, as in the CREATE TABLE.
        final HashMap<String, TableInfo.Column> _columnsNpcUser = new HashMap<String, TableInfo.Column>(8);
        _columnsNpcUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNpcUser.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNpcUser.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNpcUser.put("score", new TableInfo.Column("score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNpcUser.put("last_score", new TableInfo.Column("last_score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNpcUser.put("game_id", new TableInfo.Column("game_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNpcUser.put("game_icon", new TableInfo.Column("game_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNpcUser.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNpcUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNpcUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNpcUser = new TableInfo("npc_user", _columnsNpcUser, _foreignKeysNpcUser, _indicesNpcUser);
        final TableInfo _existingNpcUser = TableInfo.read(_db, "npc_user");
        if (! _infoNpcUser.equals(_existingNpcUser)) {
          return new RoomOpenHelper.ValidationResult(false, "npc_user(com.velvora.goat.db.entity.NPCUser).\n"
                  + " Expected:\n" + _infoNpcUser + "\n"
                  + " Found:\n" + _existingNpcUser);
        }
        // Views are compared by their stored SQL text, not by column lists. This string must
        // therefore be identical to the CREATE VIEW statement above; even a whitespace change in
        // one of them fails validation.
        final ViewInfo _viewPlayTimeGrouped = new ViewInfo("play_time_grouped", "CREATE VIEW `play_time_grouped` AS select game.*,totalTime.playDuration from game join (select packageName,sum(strftime('%s',endTime)-strftime('%s',startTime)) as playDuration from play_history group by packageName) as totalTime on game.packageName=totalTime.packageName");
        // ViewInfo.read takes the view's SQL from the schema that SQLite stores in the file. A
        // missing view yields no SQL and fails the comparison.
        final ViewInfo _existingPlayTimeGrouped = ViewInfo.read(_db, "play_time_grouped");
        if (! _viewPlayTimeGrouped.equals(_existingPlayTimeGrouped)) {
          return new RoomOpenHelper.ValidationResult(false, "play_time_grouped(com.velvora.goat.db.entity.PlayTimeGrouped).\n"
                  + " Expected:\n" + _viewPlayTimeGrouped + "\n"
                  + " Found:\n" + _existingPlayTimeGrouped);
        }
        // Same text check for game_assets_info; this string must match its CREATE VIEW character
        // for character.
        final ViewInfo _viewGameAssetsInfo = new ViewInfo("game_assets_info", "CREATE VIEW `game_assets_info` AS select game.*,game_assets.earn_money,game_assets.left_money from game join game_assets on game.packageName=game_assets.packageName");
        final ViewInfo _existingGameAssetsInfo = ViewInfo.read(_db, "game_assets_info");
        if (! _viewGameAssetsInfo.equals(_existingGameAssetsInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "game_assets_info(com.velvora.goat.db.entity.GameAssetsInfo).\n"
                  + " Expected:\n" + _viewGameAssetsInfo + "\n"
                  + " Found:\n" + _existingGameAssetsInfo);
        }
        // Reached only when all sixteen tables and both views have matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "86cd210c797d8db0d64bf472b28e3722", "045d4286fcb2ce0a5961710efe994c7e");
    // The configuration passes on the context and file name from Room's configuration. The
    // RoomOpenHelper is installed as the callback, which makes the delegate above receive the
    // lifecycle events. A null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(openHelper)
        .build();
    // The factory comes from the DatabaseConfiguration, so whatever SQLite implementation the
    // builder was given decides how the file is opened.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Builds the tracker that notifies observers when tables change. It needs every table name and,
   * for each view, the tables the view reads from.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Empty because no table has an FTS shadow table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Maps each view to the tables it reads. A write to play_history, for example, then
    // invalidates observers of play_time_grouped, even though nothing writes to the view itself.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(2);
    HashSet<String> _tables_play_time_grouped = new HashSet<String>(2);
    _tables_play_time_grouped.add("game");
    _tables_play_time_grouped.add("play_history");
    _viewTables.put("play_time_grouped", _tables_play_time_grouped);
    HashSet<String> _tables_game_assets_info = new HashSet<String>(2);
    _tables_game_assets_info.add("game");
    _tables_game_assets_info.add("game_assets");
    _viewTables.put("game_assets_info", _tables_game_assets_info);
    // Lists all sixteen tables. A table missing from this list would never trigger observers, even
    // if queries on it were observed.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "event","game","play_history","game_assets","cloud_config","download_record","account_info","MsgEntity","searchhistory","feedback_record","game_with_draw","delta_amount_record","daily_task_process","signrecord","game_rv_info","npc_user");
  }

  /**
   * Deletes every row from every table but keeps the schema. The views need no statement because
   * they derive their rows from the tables.
   */
  @Override
  public void clearAllTables() {
    // Rejects calls on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // Obtaining the writable database may open the file. That goes through the delegate's onOpen,
    // and validation as well if the file was not yet open.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Begins the transaction through RoomDatabase rather than directly on _db, so Room's own
      // transaction handling applies. Either all sixteen DELETEs take effect or none do.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `event`");
      _db.execSQL("DELETE FROM `game`");
      _db.execSQL("DELETE FROM `play_history`");
      _db.execSQL("DELETE FROM `game_assets`");
      _db.execSQL("DELETE FROM `cloud_config`");
      _db.execSQL("DELETE FROM `download_record`");
      _db.execSQL("DELETE FROM `account_info`");
      _db.execSQL("DELETE FROM `MsgEntity`");
      _db.execSQL("DELETE FROM `searchhistory`");
      _db.execSQL("DELETE FROM `feedback_record`");
      _db.execSQL("DELETE FROM `game_with_draw`");
      _db.execSQL("DELETE FROM `delta_amount_record`");
      _db.execSQL("DELETE FROM `daily_task_process`");
      _db.execSQL("DELETE FROM `signrecord`");
      _db.execSQL("DELETE FROM `game_rv_info`");
      _db.execSQL("DELETE FROM `npc_user`");
      // Marks the transaction as successful. If any DELETE threw, this line is skipped, and
      // endTransaction rolls every deletion back.
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally so that the transaction is closed even when a DELETE fails.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log into the main file before VACUUM compacts it.
      // The returned cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot run VACUUM inside a transaction. If the caller wrapped this call in an outer
      // transaction, the database is still in one here, and the compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Each entry pairs a DAO interface with the converters its implementing class declares. Room
   * checks on build that those converters were supplied. Keep these pairs in step with the classes
   * the getters construct.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The two DAO types whose classes lack the Impl suffix take their lists from NpcUserDao and
    // PlayHistoryDao, which are the classes the matching getters construct. The map has sixteen
    // entries, one for each getter.
    _typeConvertersMap.put(NpcUserDao2.class, NpcUserDao.getRequiredTypeConverters());
    _typeConvertersMap.put(EventDao.class, EventDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(GameDao.class, GameDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(GameRecordDao.class, PlayHistoryDao.getRequiredConverters());
    _typeConvertersMap.put(GameRewardVideoDao.class, GameRewardVideoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(GameAssetsDao.class, GameAssetsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CloudConfigDao.class, CloudConfigDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(DownloadRecordDao.class, DownloadRecordDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AccountInfoDao.class, AccountInfoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MsgEntityDao.class, MsgEntityDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SearchHistoryDao.class, SearchHistoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(FeedbackRecordDao.class, FeedbackRecordDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(GameWithDrawDao.class, GameWithDrawDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(DeltaAmountDao.class, DeltaAmountDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(DailyTaskDao.class, DailyTaskDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SignRecordDao.class, SignRecordDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Every getter uses the same double-checked pattern. A non-null volatile read returns without
   * locking. Otherwise the getter locks this database, checks again so that two racing threads
   * cannot both construct the DAO, then builds and stores it.
   */
  @Override
  public GameAssetsDao getGameAssetsDao() {
    if (_gameAssetsDao != null) {
      return _gameAssetsDao;
    } else {
      synchronized(this) {
        // The second check is needed because another thread may have filled the field between the
        // unlocked read and taking the lock.
        if(_gameAssetsDao == null) {
          // The DAO receives this database instance as its constructor argument.
          _gameAssetsDao = new GameAssetsDaoImpl(this);
        }
        return _gameAssetsDao;
      }
    }
  }

  /**
   * Returns a GameRecordDao backed by a PlayHistoryDao. Callers see only the interface type.
   */
  @Override
  public GameRecordDao getPlayHistoryDao() {
    if (_playHistoryDao != null) {
      return _playHistoryDao;
    } else {
      synchronized(this) {
        if(_playHistoryDao == null) {
          // PlayHistoryDao is built here under the shared lock, like every other DAO.
          _playHistoryDao = new PlayHistoryDao(this);
        }
        return _playHistoryDao;
      }
    }
  }

  /**
   * The account_info DAO, built once on first call and reused afterwards.
   */
  @Override
  public AccountInfoDao getAccountInfoDao() {
    if (_accountInfoDao != null) {
      return _accountInfoDao;
    } else {
      synchronized(this) {
        if(_accountInfoDao == null) {
          _accountInfoDao = new AccountInfoDaoImpl(this);
        }
        return _accountInfoDao;
      }
    }
  }

  /**
   * The game DAO, built lazily with the same locking as above.
   */
  @Override
  public GameDao getGameDao() {
    if (_gameDao != null) {
      return _gameDao;
    } else {
      synchronized(this) {
        if(_gameDao == null) {
          _gameDao = new GameDaoImpl(this);
        }
        return _gameDao;
      }
    }
  }

  /**
   * The event DAO. The lock is this database object, which it shares with every other getter, so
   * first calls to different getters also wait on each other.
   */
  @Override
  public EventDao getEventDao() {
    if (_eventDao != null) {
      return _eventDao;
    } else {
      synchronized(this) {
        if(_eventDao == null) {
          _eventDao = new EventDaoImpl(this);
        }
        return _eventDao;
      }
    }
  }

  /**
   * The searchhistory DAO, built once per database instance.
   */
  @Override
  public SearchHistoryDao getSearchHistoryDao() {
    if (_searchHistoryDao != null) {
      return _searchHistoryDao;
    } else {
      synchronized(this) {
        if(_searchHistoryDao == null) {
          _searchHistoryDao = new SearchHistoryDaoImpl(this);
        }
        return _searchHistoryDao;
      }
    }
  }

  /**
   * Returns the DAO for the delta_amount_record table, stored in _deltaAmountRecordDao.
   */
  @Override
  public DeltaAmountDao getDeltaAmountRecordDao() {
    if (_deltaAmountRecordDao != null) {
      return _deltaAmountRecordDao;
    } else {
      synchronized(this) {
        if(_deltaAmountRecordDao == null) {
          _deltaAmountRecordDao = new DeltaAmountDaoImpl(this);
        }
        return _deltaAmountRecordDao;
      }
    }
  }

  /**
   * Returns the DAO for the daily_task_process table, stored in _taskProcessDao.
   */
  @Override
  public DailyTaskDao getTaskProcessDao() {
    if (_taskProcessDao != null) {
      return _taskProcessDao;
    } else {
      synchronized(this) {
        if(_taskProcessDao == null) {
          _taskProcessDao = new DailyTaskDaoImpl(this);
        }
        return _taskProcessDao;
      }
    }
  }

  /**
   * The cloud_config DAO, built lazily and cached.
   */
  @Override
  public CloudConfigDao getCloudConfigDao() {
    if (_cloudConfigDao != null) {
      return _cloudConfigDao;
    } else {
      synchronized(this) {
        if(_cloudConfigDao == null) {
          _cloudConfigDao = new CloudConfigDaoImpl(this);
        }
        return _cloudConfigDao;
      }
    }
  }

  /**
   * The MsgEntity DAO, built lazily and cached.
   */
  @Override
  public MsgEntityDao getMsgEntityDao() {
    if (_msgEntityDao != null) {
      return _msgEntityDao;
    } else {
      synchronized(this) {
        if(_msgEntityDao == null) {
          _msgEntityDao = new MsgEntityDaoImpl(this);
        }
        return _msgEntityDao;
      }
    }
  }

  /**
   * The signrecord DAO, built lazily and cached.
   */
  @Override
  public SignRecordDao getSignRecordDao() {
    if (_signRecordDao != null) {
      return _signRecordDao;
    } else {
      synchronized(this) {
        if(_signRecordDao == null) {
          _signRecordDao = new SignRecordDaoImpl(this);
        }
        return _signRecordDao;
      }
    }
  }

  /**
   * The download_record DAO, built lazily and cached.
   */
  @Override
  public DownloadRecordDao getDownloadRecordDao() {
    if (_downloadRecordDao != null) {
      return _downloadRecordDao;
    } else {
      synchronized(this) {
        if(_downloadRecordDao == null) {
          _downloadRecordDao = new DownloadRecordDaoImpl(this);
        }
        return _downloadRecordDao;
      }
    }
  }

  /**
   * The game_with_draw DAO, built lazily and cached.
   */
  @Override
  public GameWithDrawDao getGameWithDrawDao() {
    if (_gameWithDrawDao != null) {
      return _gameWithDrawDao;
    } else {
      synchronized(this) {
        if(_gameWithDrawDao == null) {
          _gameWithDrawDao = new GameWithDrawDaoImpl(this);
        }
        return _gameWithDrawDao;
      }
    }
  }

  /**
   * The feedback_record DAO, built lazily and cached.
   */
  @Override
  public FeedbackRecordDao getFeedbackRecordDao() {
    if (_feedbackRecordDao != null) {
      return _feedbackRecordDao;
    } else {
      synchronized(this) {
        if(_feedbackRecordDao == null) {
          _feedbackRecordDao = new FeedbackRecordDaoImpl(this);
        }
        return _feedbackRecordDao;
      }
    }
  }

  /**
   * The game_rv_info DAO, built lazily and cached.
   */
  @Override
  public GameRewardVideoDao getGameRewardVideoDao() {
    if (_gameRewardVideoDao != null) {
      return _gameRewardVideoDao;
    } else {
      synchronized(this) {
        if(_gameRewardVideoDao == null) {
          _gameRewardVideoDao = new GameRewardVideoDaoImpl(this);
        }
        return _gameRewardVideoDao;
      }
    }
  }

  /**
   * Returns a NpcUserDao2 backed by a NpcUserDao instance. It is built once and shared by all
   * callers.
   */
  @Override
  public NpcUserDao2 getNpcUserDao() {
    if (_npcUserDao != null) {
      return _npcUserDao;
    } else {
      synchronized(this) {
        if(_npcUserDao == null) {
          // NpcUserDao is constructed with this database, like the other DAOs.
          _npcUserDao = new NpcUserDao(this);
        }
        return _npcUserDao;
      }
    }
  }
}
