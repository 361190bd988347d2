/*
 * Room implementation of DinetteDao that stores Data rows in the dinette table. The constructor
 * builds reusable adapters for REPLACE inserts, deletes by id, updates by id and a shared
 * delete-all statement. Each suspend write runs on Room's transaction dispatcher inside an
 * explicit transaction, which commits only when the work returns normally. Reads run without a
 * transaction and map cursor columns back into Data. Stored 0/1 integers become booleans again,
 * and a NULL partnerId stays null. The cursor and query statement are released in finally blocks
 * on every path.
 */
package com.elrono.g9smartmenu.persistance.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elrono.g9smartmenu.model.dinettes.Data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DinetteDao_Impl implements DinetteDao {
  /**
   * Every adapter, shared statement and transaction in this class runs against this database.
   */
  private final RoomDatabase db;

  /**
   * Shared by insert and insertAll. Its bind method shows how booleans and a null partnerId are
   * written.
   */
  private final EntityInsertionAdapter<Data> insertionAdapterOfData;

  /**
   * Matches rows by id only. The other fields of the passed Data are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<Data> deletionAdapterOfData;

  /**
   * Uses the same column binding as the insert adapter, plus the id again as the WHERE key.
   */
  private final EntityDeletionOrUpdateAdapter<Data> updateAdapterOfData;

  /**
   * Compiled once and lent out through acquire and release, which must stay paired.
   */
  private final SharedSQLiteStatement preparedStmtOfDeleteAllDinettes;

  public DinetteDao_Impl(final RoomDatabase db) {
    this.db = db;
    this.insertionAdapterOfData = new EntityInsertionAdapter<Data>(db) {
      @Override
      protected String createQuery() {
        // REPLACE, as the DAO declares: re-inserting an existing dinette refreshes it.
        return "INSERT OR REPLACE INTO `dinette` (`active`,`id`,`identifier`,`partnerId`,`qrCode`,`runningOrders`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Data entity) {
        // SQLite has no boolean type, so active is stored as 1 for true and 0 for false. For
        // example, an inactive dinette binds 0.
        final int _tmp;
        _tmp = entity.getActive() ? 1 : 0;
        statement.bindLong(1, _tmp);
        statement.bindLong(2, entity.getId());
        // Identifier and qrCode have no null branch, so a Data is expected to carry non-null
        // strings in both.
        statement.bindString(3, entity.getIdentifier());
        // partnerId is the one field with a null branch, so a missing partner is stored as SQL
        // NULL and read back as null.
        if (entity.getPartnerId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPartnerId());
        }
        statement.bindString(5, entity.getQrCode());
        final int _tmp_1;
        // runningOrders follows the same 1/0 encoding as active.
        _tmp_1 = entity.getRunningOrders() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
      }
    };
    this.deletionAdapterOfData = new EntityDeletionOrUpdateAdapter<Data>(db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `dinette` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Data entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.updateAdapterOfData = new EntityDeletionOrUpdateAdapter<Data>(db) {
      @Override
      protected String createQuery() {
        // With OR ABORT, a constraint failure throws out of handle, leaving the transaction
        // unmarked so it rolls back.
        return "UPDATE OR ABORT `dinette` SET `active` = ?,`id` = ?,`identifier` = ?,`partnerId` = ?,`qrCode` = ?,`runningOrders` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Data entity) {
        final int _tmp;
        _tmp = entity.getActive() ? 1 : 0;
        statement.bindLong(1, _tmp);
        statement.bindLong(2, entity.getId());
        statement.bindString(3, entity.getIdentifier());
        if (entity.getPartnerId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPartnerId());
        }
        statement.bindString(5, entity.getQrCode());
        final int _tmp_1;
        _tmp_1 = entity.getRunningOrders() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        // Parameter 7 is the WHERE key and uses the same id as parameter 2, so an update rewrites
        // the row in place and never changes its id. An id that is not stored matches no row, and
        // nothing changes.
        statement.bindLong(7, entity.getId());
      }
    };
    this.preparedStmtOfDeleteAllDinettes = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "delete from dinette";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final Data dinette, final Continuation<? super Unit> continuation) {
    // The true flag routes the block to Room's transaction dispatcher. The explicit begin and end
    // below form the transaction itself.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // A row that REPLACE overwrites still lets the transaction commit.
          insertionAdapterOfData.insert(dinette);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<Data> dinettes, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // One transaction covers the list. A thrown error rolls back every row, but rows replaced
          // by REPLACE are not errors.
          insertionAdapterOfData.insert(dinettes);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final Data dinette, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // An unknown id deletes nothing, and the transaction still commits.
          deletionAdapterOfData.handle(dinette);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final Data dinette, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // The count of rows changed by handle is dropped, so the caller cannot tell a missed
          // update from a hit.
          updateAdapterOfData.handle(dinette);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllDinettes(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is taken outside the transaction and released in the outer finally, so it
        // is returned even if beginTransaction or the delete throws.
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAllDinettes.acquire();
        try {
          db.beginTransaction();
          try {
            // Empties the dinette table in one statement. The count of removed rows is discarded.
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            db.endTransaction();
          }
        } finally {
          preparedStmtOfDeleteAllDinettes.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getDinettesCountFromDB(final Continuation<? super Integer> continuation) {
    final String _sql = "SELECT COUNT(*) FROM dinette";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Tied to the coroutine, so cancelling the caller cancels the query. The false flag below
    // marks this as a plain read, with no transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) yields exactly one row, for example 0 for an empty table. The else branch
          // only guards against an empty cursor.
          if(_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAllDinettesFromDB(final Continuation<? super List<Data>> continuation) {
    final String _sql = "SELECT * FROM dinette";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<Data>>() {
      @Override
      public List<Data> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Columns are located by name once, before the loop. A missing column throws rather than
          // reading a wrong index.
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
          final int _cursorIndexOfPartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerId");
          final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
          final int _cursorIndexOfRunningOrders = CursorUtil.getColumnIndexOrThrow(_cursor, "runningOrders");
          // Presized to the row count. An empty table yields an empty list, not null.
          final List<Data> _result = new ArrayList<Data>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Data _item;
            final boolean _tmpActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfActive);
            // Any nonzero value reads as true, so a stored 2 would also give true. Only 0 gives
            // false.
            _tmpActive = _tmp != 0;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpIdentifier;
            _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
            final String _tmpPartnerId;
            // Checked with isNull so that a stored NULL comes back as null rather than as a
            // string.
            if (_cursor.isNull(_cursorIndexOfPartnerId)) {
              _tmpPartnerId = null;
            } else {
              _tmpPartnerId = _cursor.getString(_cursorIndexOfPartnerId);
            }
            final String _tmpQrCode;
            _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
            final boolean _tmpRunningOrders;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfRunningOrders);
            _tmpRunningOrders = _tmp_1 != 0;
            // Arguments go in the order active, id, identifier, partnerId, qrCode, runningOrders,
            // which is the column order used when writing.
            _item = new Data(_tmpActive,_tmpId,_tmpIdentifier,_tmpPartnerId,_tmpQrCode,_tmpRunningOrders);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns an empty list because the booleans are converted to and from integers inline, so no
   * type converters are used.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
