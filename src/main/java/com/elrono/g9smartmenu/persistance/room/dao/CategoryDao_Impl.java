/*
 * Room implementation of CategoryDao that stores Category rows in the category table. The
 * constructor builds reusable adapters for REPLACE inserts, deletes by id, updates by id and a
 * shared delete-all statement. Each suspend write runs on Room's transaction dispatcher inside an
 * explicit transaction, which commits only if the work returns normally. Reads run without a
 * transaction and map cursor columns back into Category objects. The cursor and query statement
 * are always released in finally blocks.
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

import com.elrono.g9smartmenu.model.catetories.Category;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CategoryDao_Impl implements CategoryDao {
  private final RoomDatabase db;

  /**
   * Serves both single and list inserts. Its SQL comes from createQuery, and bind fills it for
   * each entity.
   */
  private final EntityInsertionAdapter<Category> insertionAdapterOfCategory;

  /**
   * Matches rows by id alone, so the other fields of the passed Category play no part in what is
   * deleted.
   */
  private final EntityDeletionOrUpdateAdapter<Category> deletionAdapterOfCategory;

  /**
   * Binds the id both as the new value and as the WHERE key, so an update rewrites the row in
   * place and never moves it to another id.
   */
  private final EntityDeletionOrUpdateAdapter<Category> updateAdapterOfCategory;

  /**
   * Compiled once and lent out through acquire and release, which must be paired on every path so
   * the statement goes back for reuse.
   */
  private final SharedSQLiteStatement preparedStmtOfDeleteAllCategories;

  public CategoryDao_Impl(final RoomDatabase db) {
    this.db = db;
    this.insertionAdapterOfCategory = new EntityInsertionAdapter<Category>(db) {
      @Override
      protected String createQuery() {
        // REPLACE, as the DAO declares: a stored id is overwritten with the new row.
        return "INSERT OR REPLACE INTO `category` (`id`,`image`,`name`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Category entity) {
        statement.bindLong(1, entity.getId());
        // Image and name get no null branch, unlike the dinette's partnerId, so a Category is
        // expected to carry non-null strings in both.
        statement.bindString(2, entity.getImage());
        statement.bindString(3, entity.getName());
      }
    };
    this.deletionAdapterOfCategory = new EntityDeletionOrUpdateAdapter<Category>(db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `category` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Category entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.updateAdapterOfCategory = new EntityDeletionOrUpdateAdapter<Category>(db) {
      @Override
      protected String createQuery() {
        // With OR ABORT, a constraint failure throws out of handle, so setTransactionSuccessful is
        // skipped and the transaction rolls back.
        return "UPDATE OR ABORT `category` SET `id` = ?,`image` = ?,`name` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Category entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getImage());
        statement.bindString(3, entity.getName());
        // Parameter 4 is the WHERE key, so a Category whose id is not stored matches no row and
        // nothing changes.
        statement.bindLong(4, entity.getId());
      }
    };
    this.preparedStmtOfDeleteAllCategories = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "delete from category";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final Category category, final Continuation<? super Unit> continuation) {
    // The true flag makes Room run the block on its transaction dispatcher. The explicit begin and
    // end below form the transaction itself.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          insertionAdapterOfCategory.insert(category);
          // Reached only if insert returned normally. If it throws, endTransaction in the finally
          // block rolls back because this flag was never set.
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<Category> categories, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // The whole list goes through one transaction, so an exception on any element undoes the
          // rows written before it. An empty list commits with no change.
          insertionAdapterOfCategory.insert(categories);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final Category category, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // A Category whose id is not stored deletes nothing, and the transaction still commits.
          deletionAdapterOfCategory.handle(category);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final Category category, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // The count of rows changed by handle is dropped, so the caller cannot tell a missed
          // update from a hit.
          updateAdapterOfCategory.handle(category);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllCategories(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is taken before the transaction opens and released in the outer finally,
        // so it is returned even if the transaction or the delete throws.
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAllCategories.acquire();
        try {
          db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            db.endTransaction();
          }
        } finally {
          preparedStmtOfDeleteAllCategories.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getCategoryCountFromDB(final Continuation<? super Integer> continuation) {
    final String _sql = "SELECT COUNT(*) FROM category";
    // The argument 0 means the query has no placeholders. The statement is released inside the
    // callable once the read finishes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Tied to the coroutine, so cancelling the caller cancels the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag marks a plain read, which needs no transaction.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) yields exactly one row, so an empty table reads as 0 from that row. The else
          // branch only guards against an empty cursor.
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
  public Object getAllCategoriesFromDB(final Continuation<? super List<Category>> continuation) {
    final String _sql = "SELECT * FROM category";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<Category>>() {
      @Override
      public List<Category> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before the loop. A missing column throws
          // instead of reading a wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // Presized to the row count. An empty table returns an empty list, not null.
          final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Category _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            // Arguments go in the order id, image, name, matching the order the insert binds them.
            _item = new Category(_tmpId,_tmpImage,_tmpName);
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
   * Returns an empty list because every column is read and written directly as an int or a string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
