/*
 * Exercises DatabaseInitializer.copyDatabaseFromAssets, which unpacks the shipped question bank
 * into the app's jkbd.db file. One test checks the unpacked schema version and contents on first
 * launch, then checks that a second call leaves a user row in place. The other test blocks the
 * first unpack with a directory at the database path and checks that the next call still produces
 * the full bank.
 */
package app.dbinit

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabaseInitializerTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    /**
     * Opens jkbd.db read-write at the context's database path without a create flag, so a missing
     * file throws; use closes the database even if block throws.
     */
    private fun <T> jkbd(block: (SQLiteDatabase) -> T): T =
        SQLiteDatabase.openDatabase(context.getDatabasePath("jkbd.db").path, null, SQLiteDatabase.OPEN_READWRITE).use(block)

    /**
     * Returns column 0 of the first row of a one-value query such as count(*); the query must
     * return a row for getInt to succeed.
     */
    private fun count(db: SQLiteDatabase, sql: String) = db.rawQuery(sql, null).use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun firstLaunchUnpacksTheShippedBankAndLaterLaunchesKeepIt() {
        DatabaseInitializer.copyDatabaseFromAssets(context)
        jkbd { db ->
            // Room opens version 4 without a migration.
            assertEquals(4, db.version)
            // 116 rows with kemu = 1 and three distinct questionType values are what the shipped
            // bank holds.
            assertEquals(116, count(db, "select count(*) from question where kemu = 1"))
            assertEquals(3, count(db, "select count(distinct questionType) from question"))
            // One user row that a fresh copy of the bank would wipe, so it shows whether the
            // second call replaced the file.
            db.execSQL("insert into report_card (crtTime,mSubjectType,oQuestionCount,oCorrectCount,oErrorCount,oScore,oTime) values (1,1,10,9,1,9,60)")
        }
        // The copied zip marks the work done, so the saved report card survives the next start.
        DatabaseInitializer.copyDatabaseFromAssets(context)
        jkbd { db -> assertEquals(1, count(db, "select count(*) from report_card")) }
    }

    @Test
    fun aFailedUnpackIsTriedAgainOnTheNextLaunch() {
        // A directory in the database's place makes the unzip fail.
        val db = context.getDatabasePath("jkbd.db").apply { mkdirs() }
        DatabaseInitializer.copyDatabaseFromAssets(context)
        // Removing the directory lets the next call write the file, which works only if the failed
        // attempt left nothing marking the unpack as done.
        db.delete()
        DatabaseInitializer.copyDatabaseFromAssets(context)
        jkbd { assertEquals(116, count(it, "select count(*) from question where kemu = 1")) }
    }
}
