/*
 * Writes AnswerModel rows into the answer table through Room, one row per transaction, with no
 * read path. The constructor builds an insertion adapter with fixed SQL and binding. insert wraps
 * that adapter in begin, mark-successful and end steps.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import app.model.AnswerModel;

//dao默认实现
public final class InsertOnlyDaoImpl implements AnswerDao{

  private RoomDatabase __db;
  private EntityInsertionAdapter<AnswerModel> __insertionAdapterOfAnswerModel;

  public InsertOnlyDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAnswerModel = new EntityInsertionAdapter<AnswerModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes an id of 0 as NULL, leaving key assignment to the table. A nonzero
        // id replaces any row that has the same key.
        return "INSERT OR REPLACE INTO `answer` (`id`,`result`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AnswerModel value) {
        stmt.bindLong(1, value.getId());
        // The boolean result is stored as 1 or 0, since SQLite has no boolean type.
        stmt.bindLong(2, value.getResult() ? 1 : 0);
      }
    };
  }

  /**
   * 在事务中插入一条记录
   */
  @Override
  public void insert(AnswerModel answerModel) {
    // Room rejects a blocking write inside a suspending transaction. endTransaction in finally
    // commits only if setTransactionSuccessful was reached; otherwise the insert is rolled back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAnswerModel.insert(answerModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> emptyClassList() {
    return Collections.emptyList();
  }
}
