package com.velvora.goat.db;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.velvora.goat.App;

import unnamed.AccountInfoDao;
import unnamed.CloudConfigDao;
import unnamed.DailyTaskDao;
import unnamed.DeltaAmountDao;
import unnamed.DownloadRecordDao;
import unnamed.EventDao;
import unnamed.FeedbackRecordDao;
import unnamed.GameAssetsDao;
import unnamed.GameDao;
import unnamed.GameRecordDao;
import unnamed.GameRewardVideoDao;
import unnamed.GameWithDrawDao;
import unnamed.MsgEntityDao;
import unnamed.NpcUserDao2;
import unnamed.SearchHistoryDao;
import unnamed.SignRecordDao;

/**
 * The app's Room database. Room.databaseBuilder finds the checked-in AppDataBase_Impl by name;
 * its schema (version 1, sixteen tables, two views) is written there.
 */
public abstract class AppDataBase extends RoomDatabase {
    private static AppDataBase instance;
    private static App owner;

    /** One database per application object (a test's new App gets its own). */
    public static synchronized AppDataBase getInstance() {
        if (instance == null || owner != App.instance) {
            owner = App.instance;
            instance = Room.databaseBuilder(owner, AppDataBase.class, "goat.db").build();
        }
        return instance;
    }

    public abstract EventDao getEventDao();

    public abstract GameDao getGameDao();

    public abstract GameRecordDao getPlayHistoryDao();

    public abstract GameAssetsDao getGameAssetsDao();

    public abstract CloudConfigDao getCloudConfigDao();

    public abstract DownloadRecordDao getDownloadRecordDao();

    public abstract AccountInfoDao getAccountInfoDao();

    public abstract MsgEntityDao getMsgEntityDao();

    public abstract SearchHistoryDao getSearchHistoryDao();

    public abstract FeedbackRecordDao getFeedbackRecordDao();

    public abstract GameWithDrawDao getGameWithDrawDao();

    public abstract DeltaAmountDao getDeltaAmountRecordDao();

    public abstract DailyTaskDao getTaskProcessDao();

    public abstract SignRecordDao getSignRecordDao();

    public abstract GameRewardVideoDao getGameRewardVideoDao();

    public abstract NpcUserDao2 getNpcUserDao();

    // The names several callers use for these DAOs.
    public GameDao getAppUsageDao() { return getGameDao(); }

    public GameRecordDao gameRecordDao() { return getPlayHistoryDao(); }

    public AccountInfoDao accountInfoDao() { return getAccountInfoDao(); }

    public DeltaAmountDao deltaAmountDao() { return getDeltaAmountRecordDao(); }

    public DailyTaskDao dailyTaskDao() { return getTaskProcessDao(); }

    public NpcUserDao2 rankDao() { return getNpcUserDao(); }

    public SignRecordDao signDao() { return getSignRecordDao(); }
}
