/*
 * Runs Room queries on the question table and maps each row to an ExaminationItemViewModel. The
 * three public queries differ only in their SQL and all go through query, which binds kemu as the
 * one parameter, reads on the calling thread and releases its resources. The random variants keep
 * only rows with media_type 0 or 2 or a non-null knack_imgUrl_my, in random order, capped at 100
 * or 500 rows.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.model.ExaminationItemViewModel;

public final class QuestionDaoImpl implements QuestionDao {
  private final RoomDatabase roomDatabase;

  public QuestionDaoImpl(RoomDatabase __db) {
    this.roomDatabase = __db;
  }

  @Override
  public List<ExaminationItemViewModel> getQuestionsByKemu(final int kemu) {
    // Returns all questions of that kemu in id order; a kemu with no rows gives an empty list.
    return query("select * from question where kemu = ? order by id asc", kemu);
  }

  @Override
  public List<ExaminationItemViewModel> getRandomQuestionSample(final int kemu) {
    // order by random() gives a new order, and possibly a different subset, on each call; with
    // fewer than 100 matching rows all of them are returned.
    return query("select * from question where kemu = ? and (media_type = 0 or media_type = 2 or knack_imgUrl_my is not null) order by random() limit 100", kemu);
  }

  @Override
  public List<ExaminationItemViewModel> getRandomQuestions(final int kemu) {
    return query("select * from question where kemu = ? and (media_type = 0 or media_type = 2 or knack_imgUrl_my is not null) order by random() limit 500", kemu);
  }

  private List<ExaminationItemViewModel> query(final String _sql, final int kemu) {
    // The 1 is the number of ? placeholders; the statement comes from Room's pool and is released
    // in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, kemu);
    this.roomDatabase.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.roomDatabase, _statement, false, null);
    try {
      // Column indexes are looked up once per query, not once per row; a missing column throws
      // IllegalArgumentException before any row is read.
      final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _kemu = CursorUtil.getColumnIndexOrThrow(_cursor, "kemu");
      final int _mediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "media_type");
      final int _knack = CursorUtil.getColumnIndexOrThrow(_cursor, "knack_imgUrl_my");
      final int[] _options = new int[8];
      for (int i = 0; i < 8; i++) {
        // Builds the names optionA to optionH: i = 0 gives 'A' and "optionA", i = 7 gives 'H' and
        // "optionH".
        _options[i] = CursorUtil.getColumnIndexOrThrow(_cursor, "option" + (char) ('A' + i));
      }
      final int _answer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
      final int _title = CursorUtil.getColumnIndexOrThrow(_cursor, "questionTitle");
      final int _explanation = CursorUtil.getColumnIndexOrThrow(_cursor, "explanation");
      final int _image = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _imageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _questionType = CursorUtil.getColumnIndexOrThrow(_cursor, "questionType");
      final List<ExaminationItemViewModel> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ExaminationItemViewModel _item = new ExaminationItemViewModel();
        _item.setId(_cursor.getInt(_id));
        // Nullable integer columns are checked with isNull first, because getInt returns a plain
        // int and cannot report SQL NULL.
        _item.setKemu(_cursor.isNull(_kemu) ? null : _cursor.getInt(_kemu));
        _item.setMediaType(_cursor.isNull(_mediaType) ? null : _cursor.getInt(_mediaType));
        _item.setKnackImgUrlMy(_cursor.getString(_knack));
        _item.setOptionA(_cursor.getString(_options[0]));
        _item.setOptionB(_cursor.getString(_options[1]));
        _item.setOptionC(_cursor.getString(_options[2]));
        _item.setOptionD(_cursor.getString(_options[3]));
        _item.setOptionE(_cursor.getString(_options[4]));
        _item.setOptionF(_cursor.getString(_options[5]));
        _item.setOptionG(_cursor.getString(_options[6]));
        _item.setOptionH(_cursor.getString(_options[7]));
        _item.setAnswer(_cursor.getString(_answer));
        _item.setQuestionTitle(_cursor.getString(_title));
        _item.setExplanation(_cursor.getString(_explanation));
        _item.setImage(_cursor.getString(_image));
        _item.setImageUrl(_cursor.getString(_imageUrl));
        _item.setQuestionType(_cursor.isNull(_questionType) ? null : _cursor.getInt(_questionType));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released both on success and when mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the shared immutable empty list, so adding to it throws UnsupportedOperationException.
   */
  public static List<Class<?>> emptyClassList() {
    return Collections.emptyList();
  }
}
