package com.brivara.manjiakao.data.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One submitted mock exam: oScore is the number of right answers, oTime the seconds used.
 */
@Entity(tableName = "report_card")
data class ReportCard(
    val crtTime: Long?,
    val mSubjectType: Int,
    val oQuestionCount: Int,
    val oCorrectCount: Int,
    val oErrorCount: Int,
    val oScore: Int,
    val oTime: Int,
    @PrimaryKey(autoGenerate = true) val id: Int = 0
)
