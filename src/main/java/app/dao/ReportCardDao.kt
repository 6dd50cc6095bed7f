/*
 * Room access to report cards: replace-on-conflict inserts plus per-subject counts of all reports
 * and of passing ones, and the subject's score total.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brivara.manjiakao.data.db.model.ReportCard

@Dao
interface ReportCardDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(reportCard: ReportCard)

    @Query("select count(id) from report_card where mSubjectType = :kemu order by id asc")
    fun countReports(kemu: Int): Int

    /**
     * The bound is strict, so a score of exactly 90 is not counted.
     */
    @Query("select count(id) from report_card where mSubjectType = :kemu and oScore>90")
    fun countPassing(kemu: Int): Int

    @Query("select sum(oScore) from report_card where mSubjectType = :kemu")
    fun sumScores(kemu: Int): Int
}
