/*
 * Room access to the answer table; inserting a row whose id already exists overwrites that row.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import app.model.AnswerModel

@Dao
interface AnswerDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(answerModel: AnswerModel)
}
