/*
 * Implements the Emotion data access methods on a Room database, mapping each Emotion object to
 * and from one row of the seventeen-column Emotion table. The constructor builds three reusable
 * statement holders: an insert-or-replace adapter, an update adapter keyed by id, and a shared
 * delete-all statement. Every write method first checks it is not inside a suspending transaction,
 * then opens a transaction, runs its adapter or statement, marks the transaction successful and
 * ends it in finally, so a thrown exception rolls the work back. The two read methods run SELECT *
 * queries, find each column's index by name, and copy rows into new Emotion objects, keeping SQL
 * NULL as Java null.
 */
package com.valvirel.dblib.bean;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EmotionDao_Impl implements EmotionDao {
  // Database that owns the connection; every statement and transaction in this class goes through
  // it.
  private final RoomDatabase __db;

  // Holds the compiled INSERT OR REPLACE statement and binds one Emotion per execution, so a row
  // whose id clashes with an existing key replaces that row instead of failing.
  private final EntityInsertionAdapter<Emotion> __insertionAdapterOfEmotion;

  // Binds eighteen parameters per Emotion: the seventeen column values, then the id again for the
  // WHERE clause.
  private final EntityDeletionOrUpdateAdapter<Emotion> __updateAdapterOfEmotion;

  // Delete-all statement that deleteAll acquires and releases on each call, so it is not rebuilt
  // every time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public EmotionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEmotion = new EntityInsertionAdapter<Emotion>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the parameter positions used by bind below: 1 is id, 2 to 8
        // are the seven emotion scores, 9 to 14 are the vital-sign columns, 15 is fatigueDegree,
        // 16 is detectTime and 17 is sjh.
        return "INSERT OR REPLACE INTO `Emotion` (`id`,`anger`,`fear`,`hate`,`sad`,`happy`,`surprised`,`calm`,`heartRate`,`diastolicPressure`,`breathing`,`systolicPressure`,`hrv`,`spo2`,`fatigueDegree`,`detectTime`,`sjh`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Emotion value) {
        // Each field is checked for null before binding because bindLong takes a primitive, and
        // unboxing a null wrapper would throw NullPointerException; a null field is stored as SQL
        // NULL instead.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getAnger() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getAnger());
        }
        if (value.getFear() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getFear());
        }
        if (value.getHate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getHate());
        }
        if (value.getSad() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getSad());
        }
        if (value.getHappy() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getHappy());
        }
        if (value.getSurprised() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getSurprised());
        }
        if (value.getCalm() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getCalm());
        }
        if (value.getHeartRate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getHeartRate());
        }
        if (value.getDiastolicPressure() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getDiastolicPressure());
        }
        if (value.getBreathing() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getBreathing());
        }
        if (value.getSystolicPressure() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getSystolicPressure());
        }
        if (value.getHrv() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getHrv());
        }
        if (value.getSpo2() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getSpo2());
        }
        if (value.getFatigueDegree() == null) {
          stmt.bindNull(15);
        } else {
          // fatigueDegree is the only field bound as a floating-point value; it is widened to
          // double here, and the read methods turn it back into a Float with getFloat.
          stmt.bindDouble(15, value.getFatigueDegree());
        }
        if (value.getDetectTime() == null) {
          stmt.bindNull(16);
        } else {
          // detectTime and sjh are stored as text, and a null string is bound as SQL NULL like the
          // numeric fields.
          stmt.bindString(16, value.getDetectTime());
        }
        if (value.getSjh() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSjh());
        }
      }
    };
    this.__updateAdapterOfEmotion = new EntityDeletionOrUpdateAdapter<Emotion>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops this statement and undoes its change if a constraint fails; the id
        // is written back onto itself, and the row to change is chosen by the final parameter.
        return "UPDATE OR ABORT `Emotion` SET `id` = ?,`anger` = ?,`fear` = ?,`hate` = ?,`sad` = ?,`happy` = ?,`surprised` = ?,`calm` = ?,`heartRate` = ?,`diastolicPressure` = ?,`breathing` = ?,`systolicPressure` = ?,`hrv` = ?,`spo2` = ?,`fatigueDegree` = ?,`detectTime` = ?,`sjh` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Emotion value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getAnger() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getAnger());
        }
        if (value.getFear() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getFear());
        }
        if (value.getHate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getHate());
        }
        if (value.getSad() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getSad());
        }
        if (value.getHappy() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getHappy());
        }
        if (value.getSurprised() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getSurprised());
        }
        if (value.getCalm() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getCalm());
        }
        if (value.getHeartRate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getHeartRate());
        }
        if (value.getDiastolicPressure() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getDiastolicPressure());
        }
        if (value.getBreathing() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getBreathing());
        }
        if (value.getSystolicPressure() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getSystolicPressure());
        }
        if (value.getHrv() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getHrv());
        }
        if (value.getSpo2() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getSpo2());
        }
        if (value.getFatigueDegree() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getFatigueDegree());
        }
        if (value.getDetectTime() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDetectTime());
        }
        if (value.getSjh() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSjh());
        }
        // The 18th parameter repeats the id for WHERE `id` = ?; a null id binds NULL, and since
        // NULL = NULL is never true in SQL, such an Emotion updates no row and adds 0 to the
        // count.
        if (value.getId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The lowercase table name still matches the `Emotion` table because SQLite compares table
        // names without regard to case.
        final String _query = "delete from emotion";
        return _query;
      }
    };
  }

  // Inserts every given Emotion inside one transaction and returns their row ids in argument
  // order; if any insert throws, none of the batch is kept.
  @Override
  public long[] insert(final Emotion... emotion) {
    // Room's guard that throws if this blocking call is made from inside a suspending transaction,
    // checked before any database work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfEmotion.insertAndReturnIdsArray(emotion);
      // Without this mark, endTransaction in finally rolls back instead of committing, which is
      // how an exception thrown by the adapter discards the partial batch.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same all-or-nothing transaction as the varargs form, but returns the row ids as a List in the
  // same order as personList.
  @Override
  public List<Long> insert(final List<Emotion> personList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfEmotion.insertAndReturnIdsList(personList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Single-row form: returns the row id that SQLite reports for the inserted or replacing row.
  @Override
  public long insert(final Emotion emotion) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfEmotion.insertAndReturnId(emotion);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Updates each Emotion by id in one transaction and returns the total number of changed rows.
  // For example, passing Emotions with ids 1, 2 and 99 when only 1 and 2 exist returns 2.
  @Override
  public int update(final Emotion... emotion) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple runs the update statement once per element and sums the rows each run
      // changed.
      _total += __updateAdapterOfEmotion.handleMultiple(emotion);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every row of the table and returns how many rows were deleted, which is 0 when the
  // table is already empty.
  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction opens and released in finally only
    // after the transaction has ended, so it is handed back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Loads every row as an Emotion; the query has no ORDER BY, so the list follows whatever order
  // SQLite returns, and an empty table gives an empty list rather than null.
  @Override
  public List<Emotion> getAllEmotion() {
    final String _sql = "SELECT * FROM emotion";
    // Takes a pooled query object with zero bind arguments; it must be released in finally so the
    // pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query directly on the database without a cancellation signal, and the cursor stays
    // open until finally closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop; a missing column throws here
      // instead of silently reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAnger = CursorUtil.getColumnIndexOrThrow(_cursor, "anger");
      final int _cursorIndexOfFear = CursorUtil.getColumnIndexOrThrow(_cursor, "fear");
      final int _cursorIndexOfHate = CursorUtil.getColumnIndexOrThrow(_cursor, "hate");
      final int _cursorIndexOfSad = CursorUtil.getColumnIndexOrThrow(_cursor, "sad");
      final int _cursorIndexOfHappy = CursorUtil.getColumnIndexOrThrow(_cursor, "happy");
      final int _cursorIndexOfSurprised = CursorUtil.getColumnIndexOrThrow(_cursor, "surprised");
      final int _cursorIndexOfCalm = CursorUtil.getColumnIndexOrThrow(_cursor, "calm");
      final int _cursorIndexOfHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRate");
      final int _cursorIndexOfDiastolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "diastolicPressure");
      final int _cursorIndexOfBreathing = CursorUtil.getColumnIndexOrThrow(_cursor, "breathing");
      final int _cursorIndexOfSystolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "systolicPressure");
      final int _cursorIndexOfHrv = CursorUtil.getColumnIndexOrThrow(_cursor, "hrv");
      final int _cursorIndexOfSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "spo2");
      final int _cursorIndexOfFatigueDegree = CursorUtil.getColumnIndexOrThrow(_cursor, "fatigueDegree");
      final int _cursorIndexOfDetectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "detectTime");
      final int _cursorIndexOfSjh = CursorUtil.getColumnIndexOrThrow(_cursor, "sjh");
      // The list is sized to the cursor's row count so adding rows does not have to grow it.
      final List<Emotion> _result = new ArrayList<Emotion>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Emotion _item;
        final Long _tmpId;
        // Each numeric column is tested with isNull first, because the getters return a primitive
        // and would turn a stored NULL into 0; this keeps NULL as null in the wrapper field.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Integer _tmpAnger;
        if (_cursor.isNull(_cursorIndexOfAnger)) {
          _tmpAnger = null;
        } else {
          _tmpAnger = _cursor.getInt(_cursorIndexOfAnger);
        }
        final Integer _tmpFear;
        if (_cursor.isNull(_cursorIndexOfFear)) {
          _tmpFear = null;
        } else {
          _tmpFear = _cursor.getInt(_cursorIndexOfFear);
        }
        final Integer _tmpHate;
        if (_cursor.isNull(_cursorIndexOfHate)) {
          _tmpHate = null;
        } else {
          _tmpHate = _cursor.getInt(_cursorIndexOfHate);
        }
        final Integer _tmpSad;
        if (_cursor.isNull(_cursorIndexOfSad)) {
          _tmpSad = null;
        } else {
          _tmpSad = _cursor.getInt(_cursorIndexOfSad);
        }
        final Integer _tmpHappy;
        if (_cursor.isNull(_cursorIndexOfHappy)) {
          _tmpHappy = null;
        } else {
          _tmpHappy = _cursor.getInt(_cursorIndexOfHappy);
        }
        final Integer _tmpSurprised;
        if (_cursor.isNull(_cursorIndexOfSurprised)) {
          _tmpSurprised = null;
        } else {
          _tmpSurprised = _cursor.getInt(_cursorIndexOfSurprised);
        }
        final Integer _tmpCalm;
        if (_cursor.isNull(_cursorIndexOfCalm)) {
          _tmpCalm = null;
        } else {
          _tmpCalm = _cursor.getInt(_cursorIndexOfCalm);
        }
        final Integer _tmpHeartRate;
        if (_cursor.isNull(_cursorIndexOfHeartRate)) {
          _tmpHeartRate = null;
        } else {
          _tmpHeartRate = _cursor.getInt(_cursorIndexOfHeartRate);
        }
        final Integer _tmpDiastolicPressure;
        if (_cursor.isNull(_cursorIndexOfDiastolicPressure)) {
          _tmpDiastolicPressure = null;
        } else {
          _tmpDiastolicPressure = _cursor.getInt(_cursorIndexOfDiastolicPressure);
        }
        final Integer _tmpBreathing;
        if (_cursor.isNull(_cursorIndexOfBreathing)) {
          _tmpBreathing = null;
        } else {
          _tmpBreathing = _cursor.getInt(_cursorIndexOfBreathing);
        }
        final Integer _tmpSystolicPressure;
        if (_cursor.isNull(_cursorIndexOfSystolicPressure)) {
          _tmpSystolicPressure = null;
        } else {
          _tmpSystolicPressure = _cursor.getInt(_cursorIndexOfSystolicPressure);
        }
        final Integer _tmpHrv;
        if (_cursor.isNull(_cursorIndexOfHrv)) {
          _tmpHrv = null;
        } else {
          _tmpHrv = _cursor.getInt(_cursorIndexOfHrv);
        }
        final Integer _tmpSpo2;
        if (_cursor.isNull(_cursorIndexOfSpo2)) {
          _tmpSpo2 = null;
        } else {
          _tmpSpo2 = _cursor.getInt(_cursorIndexOfSpo2);
        }
        // fatigueDegree is read with getFloat, so the value bound earlier as a double comes back
        // at float precision.
        final Float _tmpFatigueDegree;
        if (_cursor.isNull(_cursorIndexOfFatigueDegree)) {
          _tmpFatigueDegree = null;
        } else {
          _tmpFatigueDegree = _cursor.getFloat(_cursorIndexOfFatigueDegree);
        }
        final String _tmpDetectTime;
        // No null test is needed for the text columns, since getString already returns null for a
        // SQL NULL.
        _tmpDetectTime = _cursor.getString(_cursorIndexOfDetectTime);
        final String _tmpSjh;
        _tmpSjh = _cursor.getString(_cursorIndexOfSjh);
        // The constructor arguments must follow the same order as the table's columns, from id
        // through sjh; swapping two Integer fields would compile but mix up their values.
        _item = new Emotion(_tmpId,_tmpAnger,_tmpFear,_tmpHate,_tmpSad,_tmpHappy,_tmpSurprised,_tmpCalm,_tmpHeartRate,_tmpDiastolicPressure,_tmpBreathing,_tmpSystolicPressure,_tmpHrv,_tmpSpo2,_tmpFatigueDegree,_tmpDetectTime,_tmpSjh);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if reading a row throws, so
      // neither is leaked.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the Emotion whose id equals the given value, or null when no row matches; if several
  // rows matched, only the first would be used.
  @Override
  public Emotion getEmotion(final int id) {
    final String _sql = "SELECT * FROM emotion WHERE id=?";
    // Reserves one bind slot for the id; bind positions start at 1, which is why _argIndex starts
    // there.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is bound as a long to match the integer id column, so an id of 5 is compared as
    // 5.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAnger = CursorUtil.getColumnIndexOrThrow(_cursor, "anger");
      final int _cursorIndexOfFear = CursorUtil.getColumnIndexOrThrow(_cursor, "fear");
      final int _cursorIndexOfHate = CursorUtil.getColumnIndexOrThrow(_cursor, "hate");
      final int _cursorIndexOfSad = CursorUtil.getColumnIndexOrThrow(_cursor, "sad");
      final int _cursorIndexOfHappy = CursorUtil.getColumnIndexOrThrow(_cursor, "happy");
      final int _cursorIndexOfSurprised = CursorUtil.getColumnIndexOrThrow(_cursor, "surprised");
      final int _cursorIndexOfCalm = CursorUtil.getColumnIndexOrThrow(_cursor, "calm");
      final int _cursorIndexOfHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRate");
      final int _cursorIndexOfDiastolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "diastolicPressure");
      final int _cursorIndexOfBreathing = CursorUtil.getColumnIndexOrThrow(_cursor, "breathing");
      final int _cursorIndexOfSystolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "systolicPressure");
      final int _cursorIndexOfHrv = CursorUtil.getColumnIndexOrThrow(_cursor, "hrv");
      final int _cursorIndexOfSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "spo2");
      final int _cursorIndexOfFatigueDegree = CursorUtil.getColumnIndexOrThrow(_cursor, "fatigueDegree");
      final int _cursorIndexOfDetectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "detectTime");
      final int _cursorIndexOfSjh = CursorUtil.getColumnIndexOrThrow(_cursor, "sjh");
      final Emotion _result;
      // moveToFirst returns false on an empty result, which leads to the null result below instead
      // of an exception.
      if(_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Integer _tmpAnger;
        if (_cursor.isNull(_cursorIndexOfAnger)) {
          _tmpAnger = null;
        } else {
          _tmpAnger = _cursor.getInt(_cursorIndexOfAnger);
        }
        final Integer _tmpFear;
        if (_cursor.isNull(_cursorIndexOfFear)) {
          _tmpFear = null;
        } else {
          _tmpFear = _cursor.getInt(_cursorIndexOfFear);
        }
        final Integer _tmpHate;
        if (_cursor.isNull(_cursorIndexOfHate)) {
          _tmpHate = null;
        } else {
          _tmpHate = _cursor.getInt(_cursorIndexOfHate);
        }
        final Integer _tmpSad;
        if (_cursor.isNull(_cursorIndexOfSad)) {
          _tmpSad = null;
        } else {
          _tmpSad = _cursor.getInt(_cursorIndexOfSad);
        }
        final Integer _tmpHappy;
        if (_cursor.isNull(_cursorIndexOfHappy)) {
          _tmpHappy = null;
        } else {
          _tmpHappy = _cursor.getInt(_cursorIndexOfHappy);
        }
        final Integer _tmpSurprised;
        if (_cursor.isNull(_cursorIndexOfSurprised)) {
          _tmpSurprised = null;
        } else {
          _tmpSurprised = _cursor.getInt(_cursorIndexOfSurprised);
        }
        final Integer _tmpCalm;
        if (_cursor.isNull(_cursorIndexOfCalm)) {
          _tmpCalm = null;
        } else {
          _tmpCalm = _cursor.getInt(_cursorIndexOfCalm);
        }
        final Integer _tmpHeartRate;
        if (_cursor.isNull(_cursorIndexOfHeartRate)) {
          _tmpHeartRate = null;
        } else {
          _tmpHeartRate = _cursor.getInt(_cursorIndexOfHeartRate);
        }
        final Integer _tmpDiastolicPressure;
        if (_cursor.isNull(_cursorIndexOfDiastolicPressure)) {
          _tmpDiastolicPressure = null;
        } else {
          _tmpDiastolicPressure = _cursor.getInt(_cursorIndexOfDiastolicPressure);
        }
        final Integer _tmpBreathing;
        if (_cursor.isNull(_cursorIndexOfBreathing)) {
          _tmpBreathing = null;
        } else {
          _tmpBreathing = _cursor.getInt(_cursorIndexOfBreathing);
        }
        final Integer _tmpSystolicPressure;
        if (_cursor.isNull(_cursorIndexOfSystolicPressure)) {
          _tmpSystolicPressure = null;
        } else {
          _tmpSystolicPressure = _cursor.getInt(_cursorIndexOfSystolicPressure);
        }
        final Integer _tmpHrv;
        if (_cursor.isNull(_cursorIndexOfHrv)) {
          _tmpHrv = null;
        } else {
          _tmpHrv = _cursor.getInt(_cursorIndexOfHrv);
        }
        final Integer _tmpSpo2;
        if (_cursor.isNull(_cursorIndexOfSpo2)) {
          _tmpSpo2 = null;
        } else {
          _tmpSpo2 = _cursor.getInt(_cursorIndexOfSpo2);
        }
        final Float _tmpFatigueDegree;
        if (_cursor.isNull(_cursorIndexOfFatigueDegree)) {
          _tmpFatigueDegree = null;
        } else {
          // As in getAllEmotion, the floating-point column is read back at float precision.
          _tmpFatigueDegree = _cursor.getFloat(_cursorIndexOfFatigueDegree);
        }
        final String _tmpDetectTime;
        _tmpDetectTime = _cursor.getString(_cursorIndexOfDetectTime);
        final String _tmpSjh;
        _tmpSjh = _cursor.getString(_cursorIndexOfSjh);
        // The same column-to-constructor order as in getAllEmotion applies here; both read methods
        // must change together if a column is added.
        _result = new Emotion(_tmpId,_tmpAnger,_tmpFear,_tmpHate,_tmpSad,_tmpHappy,_tmpSurprised,_tmpCalm,_tmpHeartRate,_tmpDiastolicPressure,_tmpBreathing,_tmpSystolicPressure,_tmpHrv,_tmpSpo2,_tmpFatigueDegree,_tmpDetectTime,_tmpSjh);
      } else {
        // An id that matches no row gives null, so callers must check the result before using it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
