/*
 * Room implementation of PersonDatabase with one table, Emotion, at schema version 1.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, drops and validates that table,
 * and Room calls it when the database file is created, opened or migrated. The identity hash
 * passed beside the delegate is checked against the one written into room_master_table. The
 * EmotionDao is created lazily, once, and shared. clearAllTables empties Emotion in a transaction,
 * then checkpoints and vacuums.
 */
package com.valvirel.dblib.bean;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database implementation for PersonDatabase, in the form Room's processor generates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PersonDatabase_Impl extends PersonDatabase {
  // Volatile so the double-checked creation in getEmotionDao hands other threads a fully built
  // DAO.
  private volatile EmotionDao _emotionDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 1 is the schema version; an existing file at another version goes through Room's
    // migration handling, which may call dropAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Every column is nullable, including the primary key id; names and types here mirror the
        // expected TableInfo in onValidateSchema, and changing one without the other makes schema
        // validation fail.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Emotion` (`id` INTEGER, `anger` INTEGER, `fear` INTEGER, `hate` INTEGER, `sad` INTEGER, `happy` INTEGER, `surprised` INTEGER, `calm` INTEGER, `heartRate` INTEGER, `diastolicPressure` INTEGER, `breathing` INTEGER, `systolicPressure` INTEGER, `hrv` INTEGER, `spo2` INTEGER, `fatigueDegree` REAL, `detectTime` TEXT, `sjh` TEXT, PRIMARY KEY(`id`))");
        // room_master_table keeps the identity hash in a single row, which Room compares with the
        // hash given to RoomOpenHelper when opening.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e84cdc9420ca3e8a9e136f4e39ea221b')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only Emotion is dropped; registered callbacks are then told of the destructive
        // migration.
        db.execSQL("DROP TABLE IF EXISTS `Emotion`");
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
        // mDatabase is set before the invalidation tracker is initialised and before callbacks
        // run, so callbacks see a ready database.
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
        // Removes full-text-search sync triggers before migrating; this schema declares no FTS
        // table of its own.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Expected shape of Emotion: 17 columns, none NOT NULL, with id at primary-key position 1
        // and the rest at 0, and no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsEmotion = new HashMap<String, TableInfo.Column>(17);
        _columnsEmotion.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmotion.put("anger", new TableInfo.Column("anger", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmotion.put("fear", new TableInfo.Column("fear", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmotion.put("hate", new TableInfo.Column("hate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmotion.put("sad", new TableInfo.Column("sad", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmotion.put("happy", new TableInfo.Column("happy", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmotion.put("surprised", new TableInfo.Column("surprised", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmotion.put("calm", new TableInfo.Column("calm", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmotion.put("heartRate", new TableInfo.Column("heartRate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmotion.put("diastolicPressure", new TableInfo.Column("diastolicPressure", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmotion.put("breathing", new TableInfo.Column("breathing", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmotion.put("systolicPressure", new TableInfo.Column("systolicPressure", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmotion.put("hrv", new TableInfo.Column("hrv", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmotion.put("spo2", new TableInfo.Column("spo2", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmotion.put("fatigueDegree", new TableInfo.Column("fatigueDegree", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmotion.put("detectTime", new TableInfo.Column("detectTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmotion.put("sjh", new TableInfo.Column("sjh", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEmotion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEmotion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEmotion = new TableInfo("Emotion", _columnsEmotion, _foreignKeysEmotion, _indicesEmotion);
        // Reads the actual table from SQLite and compares it as a whole; any difference in a
        // column name, type, nullability or key position gives an invalid result whose message
        // prints both shapes.
        final TableInfo _existingEmotion = TableInfo.read(db, "Emotion");
        if (!_infoEmotion.equals(_existingEmotion)) {
          return new RoomOpenHelper.ValidationResult(false, "Emotion(com.valvirel.dblib.bean.Emotion).\n"
                  + " Expected:\n" + _infoEmotion + "\n"
                  + " Found:\n" + _existingEmotion);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e84cdc9420ca3e8a9e136f4e39ea221b", "e84cdc9420ca3e8a9e136f4e39ea221b");
    // The factory from the configuration builds the helper; the file name comes from config.name,
    // and a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Emotion is the only table whose changes are tracked for observers; there are no shadow
    // tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Emotion");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the database was built to allow main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Emotion`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends, even if the delete threw, to flush the write-ahead log;
      // VACUUM cannot run inside a transaction, hence the check for an outer one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // EmotionDao needs no type converters.
    _typeConvertersMap.put(EmotionDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto-migrations are declared, so both collections come back
    // empty.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public EmotionDao getEmotionDao() {
    // Fast path without locking once the DAO exists; the second null check under the lock keeps
    // two threads from building two DAOs.
    if (_emotionDao != null) {
      return _emotionDao;
    } else {
      synchronized(this) {
        if(_emotionDao == null) {
          _emotionDao = new EmotionDao_Impl(this);
        }
        return _emotionDao;
      }
    }
  }
}
