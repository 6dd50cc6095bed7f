package app.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Rows go to the answer table, and result defaults to false.
 */
@Entity(tableName = "answer")
class AnswerModel() {
    @PrimaryKey(autoGenerate = true)
    var id = 0
    var result = false
}
