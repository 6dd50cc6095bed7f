package com.brivara.manjiakao.data.db

import app.dbinit.DatabaseInitializer
import com.brivara.manjiakao.data.db.model.ReportCard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors

/** The app start copies the shipped jkbd.zip; Room opens jkbd.db and the DAOs read and write it. */
@RunWith(RobolectricTestRunner::class)
class QuestionBankTest {
    // Room refuses queries on the main thread, as the app runs them on IO.
    @After
    fun stop() = stopKoin()

    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    @Test
    fun shippedQuestionsAreReadInOrderAndSampledForTheExam() {
        val dao = RoomDataBase.getInstance().questionDao
        val all = io { dao.getQuestionsByKemu(1) }
        assertEquals((1..11).toList() + (13..117).toList(), all.map { it.id })
        assertEquals(setOf(0, 1, 2), all.map { it.questionType }.toSet())
        assertEquals("16", all[0].answer)
        // The exam takes 100 questions, leaving out media_type 1 rows without a knack image (id 11).
        val sample = io { dao.getRandomQuestionSample(1) }.map { it.id }
        assertEquals(100, sample.toSet().size)
        assertTrue(11 !in sample)
    }

    @Test
    fun reportCardsAreCountedAndKeptAcrossLaunches() {
        val dao = RoomDataBase.getInstance().reportCardDao
        // Room keeps one database for the process, so counts are taken against what was there.
        val (count, passing, sum) = io { Triple(dao.countReports(1), dao.countPassing(1), dao.sumScores(1)) }
        io {
            dao.insert(ReportCard(1L, 1, 100, 95, 5, 95, 600))
            dao.insert(ReportCard(2L, 1, 100, 80, 20, 80, 700))
            dao.insert(ReportCard(3L, 4, 100, 99, 1, 99, 700))
        }
        // A second launch finds the copied zip and keeps the database as it is.
        DatabaseInitializer.copyDatabaseFromAssets(RuntimeEnvironment.getApplication())
        assertEquals(count + 2, io { dao.countReports(1) })
        assertEquals(passing + 1, io { dao.countPassing(1) })
        assertEquals(sum + 175, io { dao.sumScores(1) })
        assertEquals(0, io { dao.sumScores(2) })
    }
}
