/*
 * Room reads of the question table for one subject, either every row in id order or a random
 * sample limited to rows whose media type is 0 or 2 or that have a knack image.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Query
import app.model.ExaminationItemViewModel

@Dao
interface QuestionDao {
    @Query("select * from question where kemu = :kemu order by id asc")
    fun getQuestionsByKemu(kemu: Int): List<ExaminationItemViewModel>

    /**
     * Each call reshuffles, so two calls usually return different sets of at most 100 rows.
     */
    @Query("select * from question where kemu = :kemu and (media_type = 0 or media_type = 2 or knack_imgUrl_my is not null) order by random() limit 100")
    fun getRandomQuestionSample(kemu: Int): List<ExaminationItemViewModel>

    @Query("select * from question where kemu = :kemu and (media_type = 0 or media_type = 2 or knack_imgUrl_my is not null) order by random() limit 500")
    fun getRandomQuestions(kemu: Int): List<ExaminationItemViewModel>
}
