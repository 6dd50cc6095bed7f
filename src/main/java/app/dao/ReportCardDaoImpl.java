/*
 * Stores report cards in the report_card table through Room and answers three per-subject
 * aggregate queries: how many reports there are, how many scored above 90, and the score total.
 * Inserts run inside a transaction. Each query acquires a pooled RoomSQLiteQuery, binds the
 * subject to its single placeholder, reads the first column of the first row, and releases the
 * cursor and statement in finally.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brivara.manjiakao.data.db.model.ReportCard;

import java.util.Collections;
import java.util.List;

public final class ReportCardDaoImpl implements ReportCardDao {
  private final RoomDatabase roomDatabase;

  private final EntityInsertionAdapter<ReportCard> __insertionAdapterOfReportCard;

  public ReportCardDaoImpl(RoomDatabase __db) {
    this.roomDatabase = __db;
    this.__insertionAdapterOfReportCard = new EntityInsertionAdapter<ReportCard>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the bind indexes below: crtTime is 1, the subject and counters
        // run 2 to 7, and id is 8. nullif writes an id of 0 as NULL.
        return "INSERT OR REPLACE INTO `report_card` (`crtTime`,`mSubjectType`,`oQuestionCount`,`oCorrectCount`,`oErrorCount`,`oScore`,`oTime`,`id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReportCard value) {
        // crtTime is the only boxed, nullable field, so null is bound explicitly. The other
        // getters are bound directly as longs.
        if (value.getCrtTime() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getCrtTime());
        }
        stmt.bindLong(2, value.getMSubjectType());
        stmt.bindLong(3, value.getOQuestionCount());
        stmt.bindLong(4, value.getOCorrectCount());
        stmt.bindLong(5, value.getOErrorCount());
        stmt.bindLong(6, value.getOScore());
        stmt.bindLong(7, value.getOTime());
        stmt.bindLong(8, value.getId());
      }
    };
  }

  @Override
  public void insert(final ReportCard datas) {
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // insert back.
    this.roomDatabase.assertNotSuspendingTransaction();
    this.roomDatabase.beginTransaction();
    try {
      this.__insertionAdapterOfReportCard.insert(datas);
      this.roomDatabase.setTransactionSuccessful();
    } finally {
      this.roomDatabase.endTransaction();
    }
  }

  @Override
  public int countReports(final int subject) {
    final String _sql = "select count(id) from report_card where mSubjectType = ? order by id asc";
    // The argument count of 1 matches the single placeholder. The statement comes from Room's
    // shared pool, so the finally block must release it after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subject);
    this.roomDatabase.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.roomDatabase, _statement, false, null);
    try {
      final int _result;
      // A count query yields one row. The 0 fallback covers only a cursor with no rows.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countPassing(final int subject) {
    // The comparison is strictly greater than 90, so a score of exactly 90 is not counted. For
    // example, scores 95, 90 and 88 give 1.
    final String _sql = "select count(id) from report_card where mSubjectType = ? and oScore>90";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subject);
    this.roomDatabase.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.roomDatabase, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> emptyClassList() {
    return Collections.emptyList();
  }

  @Override
  public int sumScores(final int subject) {
    final String _sql = "select sum(oScore) from report_card where mSubjectType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subject);
    this.roomDatabase.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.roomDatabase, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Sums oScore over the subject's rows and reads the total as an int. For example, scores
        // 80 and 95 give 175.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
