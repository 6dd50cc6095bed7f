package app.model

import androidx.room.Entity

/**
 * Rows go to the answer table, and result defaults to false.
 */
@Entity(tableName = "answer")
class AnswerModel() {
    var result = false
}
