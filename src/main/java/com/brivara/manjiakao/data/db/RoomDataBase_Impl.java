/*
 * Supplies the Room database behind RoomDataBase: it creates, validates and drops the question,
 * answer and report_card tables, tracks changes to them and hands out one DAO of each kind.
 * createOpenHelper wires a RoomOpenHelper delegate that runs createAllTables for a new file and
 * checks an existing file against the expected columns. On each open it stores the connection and
 * starts the invalidation tracker before user callbacks run. DAOs are built lazily and shared
 * through volatile fields.
 */
package com.brivara.manjiakao.data.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.dao.AnswerDao;
import app.dao.InsertOnlyDaoImpl;
import app.dao.QuestionDao;
import app.dao.QuestionDaoImpl;
import app.dao.ReportCardDao;
import app.dao.ReportCardDaoImpl;

/**
 * The implementation Room.databaseBuilder loads for RoomDataBase (written in room-compiler's
 * form). The shipped jkbd.db must hold exactly these tables, user_version 4 and IDENTITY_HASH.
 */
public final class RoomDataBase_Impl extends RoomDataBase {
  /**
   * Written into room_master_table when tables are created, and passed to RoomOpenHelper as both
   * the current and the legacy hash, which it compares with the hash stored in an opened file.
   */
  static final String IDENTITY_HASH = "b5237fa009f60380ec62cc4022df3eda";

  /**
   * Each DAO field stays null until its getter first runs. volatile lets the unlocked null check
   * in the getter see a DAO built on another thread.
   */
  private volatile QuestionDao _questionDao;

  private volatile ReportCardDao _reportCardDao;

  private volatile AnswerDao _answerDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Schema version 4, which RoomOpenHelper compares with the file's user_version to choose
    // between the create, open and migration paths.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Column names, types, NOT NULL flags and primary keys here must agree with
        // onValidateSchema, or a file created by this code would fail its own validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `question` (`id` INTEGER NOT NULL, `kemu` INTEGER, `media_type` INTEGER, `knack_imgUrl_my` TEXT, `optionA` TEXT, `optionB` TEXT, `optionC` TEXT, `optionD` TEXT, `optionE` TEXT, `optionF` TEXT, `optionG` TEXT, `optionH` TEXT, `answer` TEXT, `questionTitle` TEXT, `explanation` TEXT, `image` TEXT, `imageUrl` TEXT, `questionType` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `answer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `result` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `report_card` (`crtTime` INTEGER, `mSubjectType` INTEGER NOT NULL, `oQuestionCount` INTEGER NOT NULL, `oCorrectCount` INTEGER NOT NULL, `oErrorCount` INTEGER NOT NULL, `oScore` INTEGER NOT NULL, `oTime` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // The master table holds the identity hash that RoomOpenHelper reads back on later opens.
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops the three tables for a destructive migration, then lets each registered callback
        // react.
        db.execSQL("DROP TABLE IF EXISTS `question`");
        db.execSQL("DROP TABLE IF EXISTS `answer`");
        db.execSQL("DROP TABLE IF EXISTS `report_card`");
        // The null check lets this run when there is no callback list.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase and the invalidation tracker are set before user callbacks run, so a
        // callback's onOpen can already query and observe the tables.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes Room's FTS sync triggers before a migration runs. None of the three tables here
        // is an FTS table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Expected columns of question: id as the NOT NULL primary key (position 1), plus 17
        // nullable columns (3 INTEGER and 14 TEXT), 18 in all.
        final HashMap<String, TableInfo.Column> _columnsQuestion = new HashMap<String, TableInfo.Column>(18);
        _columnsQuestion.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("kemu", new TableInfo.Column("kemu", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("media_type", new TableInfo.Column("media_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The loop only saves repeating one put per nullable TEXT column. Order does not matter
        // because TableInfo compares maps.
        for (String _text : new String[] {"knack_imgUrl_my", "optionA", "optionB", "optionC", "optionD", "optionE", "optionF", "optionG", "optionH", "answer", "questionTitle", "explanation", "image", "imageUrl"}) {
          _columnsQuestion.put(_text, new TableInfo.Column(_text, "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        }
        _columnsQuestion.put("questionType", new TableInfo.Column("questionType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Tables are checked in the order question, answer, report_card, and the first mismatch
        // returns at once. A broken question table therefore hides any problem in the later two.
        final RoomOpenHelper.ValidationResult _question = validate(db, "question", "app.model.ExaminationItemViewModel", _columnsQuestion);
        if (!_question.isValid) {
          return _question;
        }
        final HashMap<String, TableInfo.Column> _columnsAnswer = new HashMap<String, TableInfo.Column>(2);
        _columnsAnswer.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswer.put("result", new TableInfo.Column("result", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final RoomOpenHelper.ValidationResult _answer = validate(db, "answer", "app.model.AnswerModel", _columnsAnswer);
        if (!_answer.isValid) {
          return _answer;
        }
        final HashMap<String, TableInfo.Column> _columnsReportCard = new HashMap<String, TableInfo.Column>(8);
        _columnsReportCard.put("crtTime", new TableInfo.Column("crtTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        for (String _int : new String[] {"mSubjectType", "oQuestionCount", "oCorrectCount", "oErrorCount", "oScore", "oTime"}) {
          _columnsReportCard.put(_int, new TableInfo.Column(_int, "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        }
        _columnsReportCard.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        return validate(db, "report_card", "com.brivara.manjiakao.data.db.model.ReportCard", _columnsReportCard);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // The file name comes from the builder's configuration, and that configuration's factory opens
    // the SQLite helper with the callback above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  private static RoomOpenHelper.ValidationResult validate(final SupportSQLiteDatabase db,
      final String table, final String entity, final HashMap<String, TableInfo.Column> columns) {
    // The expected table has no foreign keys and no indices, so any index present in the file
    // makes the comparison fail.
    final TableInfo _info = new TableInfo(table, columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
    final TableInfo _existing = TableInfo.read(db, table);
    if (!_info.equals(_existing)) {
      // The message names the table and entity and prints both descriptions, e.g.
      // "answer(app.model.AnswerModel).\n Expected: ... Found: ...".
      return new RoomOpenHelper.ValidationResult(false, table + "(" + entity + ").\n"
          + " Expected:\n" + _info + "\n"
          + " Found:\n" + _existing);
    }
    return new RoomOpenHelper.ValidationResult(true, null);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so the tracker watches just the three named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "question", "answer", "report_card");
  }

  @Override
  public void clearAllTables() {
    // Checks that the caller is not on the main thread before touching the database.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three DELETEs share one transaction, so either all tables are emptied or none are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `question`");
      _db.execSQL("DELETE FROM `answer`");
      _db.execSQL("DELETE FROM `report_card`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction has closed, a full WAL checkpoint and VACUUM shrink the file. VACUUM
      // is skipped while a transaction is still open, e.g. when clearAllTables runs inside a
      // caller's own transaction, because SQLite refuses VACUUM there.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter class list its implementation supplies.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(QuestionDao.class, QuestionDaoImpl.emptyClassList());
    _typeConvertersMap.put(ReportCardDao.class, ReportCardDaoImpl.emptyClassList());
    _typeConvertersMap.put(AnswerDao.class, InsertOnlyDaoImpl.emptyClassList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs and no auto-migrations are declared, so version changes rely on what
    // the builder configures.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public QuestionDao getQuestionDao() {
    // Double-checked lazy init: the unlocked read returns an existing DAO. Otherwise, the lock on
    // this database rechecks, so two threads cannot each build one.
    if (_questionDao != null) {
      return _questionDao;
    }
    synchronized (this) {
      if (_questionDao == null) {
        _questionDao = new QuestionDaoImpl(this);
      }
      return _questionDao;
    }
  }

  @Override
  public ReportCardDao getReportCardDao() {
    if (_reportCardDao != null) {
      return _reportCardDao;
    }
    synchronized (this) {
      if (_reportCardDao == null) {
        _reportCardDao = new ReportCardDaoImpl(this);
      }
      return _reportCardDao;
    }
  }

  @Override
  public AnswerDao getAnswerDao() {
    if (_answerDao != null) {
      return _answerDao;
    }
    synchronized (this) {
      if (_answerDao == null) {
        // AnswerDao is served by InsertOnlyDaoImpl, created once under the same lock as the other
        // DAOs.
        _answerDao = new InsertOnlyDaoImpl(this);
      }
      return _answerDao;
    }
  }
}
