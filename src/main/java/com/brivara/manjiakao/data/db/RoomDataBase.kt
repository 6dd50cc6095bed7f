/*
 * Declares the Room database over three entities with a DAO for each, stored in jkbd.db, and hands
 * out one lazily built instance from getInstance.
 */
package com.brivara.manjiakao.data.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.brivara.manjiakao.MyApplication
import com.brivara.manjiakao.data.db.model.ReportCard
import app.dao.AnswerDao
import app.dao.QuestionDao
import app.dao.ReportCardDao
import app.model.AnswerModel
import app.model.ExaminationItemViewModel

@Database(
    entities = [
        ExaminationItemViewModel::class,
        AnswerModel::class,
        ReportCard::class
    ],
    version = 4,
    exportSchema = true
)
abstract class RoomDataBase : RoomDatabase() {

    abstract val questionDao: QuestionDao
    abstract val reportCardDao: ReportCardDao
    abstract val answerDao: AnswerDao

    companion object {

        /**
         * Volatile makes the assigned instance visible to every thread that reads it.
         */
        @Volatile
        private var instance: RoomDataBase? = null

        fun getInstance(): RoomDataBase {
            // Built under the lock, so threads calling at once share one instance.
            synchronized(this) {
                if (instance == null) {
                    // Takes the application from MyApplication.getInstance, so this only works
                    // once MyApplication.init has run.
                    instance = Room.databaseBuilder(
                        MyApplication.getInstance(),
                        RoomDataBase::class.java,
                        "jkbd.db"
                    ).build()
                }
                // The value is non-null here, since the block above assigns it whenever it was
                // null.
                return instance!!
            }
        }
    }
}
