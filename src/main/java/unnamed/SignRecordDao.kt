/*
 * Room data access for the signrecord table: plain insert and upsert, full and cutoff deletes,
 * counts, and lookups by day or in signStamp order. Suspend methods return one result per call,
 * while LiveData methods emit again whenever the table changes. insertOrUpdate uses the row count
 * from update to choose which write to run.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface SignRecordDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insert2(signRecord: SignRecord)


    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(signRecord: SignRecord): Int

    //没有更新到任何记录时再插入
    @Transaction
    suspend fun insertOrUpdate(signRecord: SignRecord) {
        // Update matches rows by primary key, so a count of zero means the row is absent and the
        // code falls through to insert.
        if (update(signRecord) > 0) return
        insert2(signRecord)
    }


    @Query("DELETE FROM signrecord")
    suspend fun deleteAll()

    /**
     * The cutoff is inclusive, so a row stamped exactly delTimeStamp is deleted too.
     */
    @Query("DELETE FROM signrecord Where signStamp<=:delTimeStamp")
    suspend fun deleteBefore(delTimeStamp: Long)

    @Query("SELECT COUNT(signDay) FROM signrecord")
    suspend fun getCount(): Int


    @Query("SELECT COUNT(signDay) FROM signrecord")
    fun getCountLive(): LiveData<Int>

    @Query("SELECT * FROM signrecord ORDER BY signStamp ASC")
    suspend fun getAllRecordsSuspend(): List<SignRecord>

    @Query("SELECT * FROM signrecord ORDER BY signStamp ASC")
    fun getAllRecords(): LiveData<List<SignRecord>>

    @Query("SELECT * FROM signrecord WHERE signDay=:signDay LIMIT 1")
    suspend fun getByDay(signDay: String): SignRecord?


    @Query("SELECT * FROM signrecord WHERE signDay=:signDay LIMIT 1")
    fun getLiveByDay(signDay: String): LiveData<SignRecord?>
}
