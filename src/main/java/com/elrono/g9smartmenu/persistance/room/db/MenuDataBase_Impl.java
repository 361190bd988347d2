/*
 * Room database with two tables, dinette and category, at schema version 1. createOpenHelper hands
 * Room a delegate that creates or drops both tables and, on each open, stores the connection and
 * starts invalidation tracking on both tables. Each DAO is built on first request and then shared
 * for this database instance. clearAllTables empties both tables together.
 */
package com.elrono.g9smartmenu.persistance.room.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.elrono.g9smartmenu.persistance.room.dao.CategoryDao;
import com.elrono.g9smartmenu.persistance.room.dao.CategoryDao_Impl;
import com.elrono.g9smartmenu.persistance.room.dao.DinetteDao;
import com.elrono.g9smartmenu.persistance.room.dao.DinetteDao_Impl;

/**
 * Room loads this by name from Room.databaseBuilder(...).build(). It creates the dinette and
 * category tables with the columns the DAO impls bind and read, and hands out one DAO of each.
 */
public final class MenuDataBase_Impl extends MenuDataBase {
  private volatile DinetteDao _dinetteDao;

  private volatile CategoryDao _categoryDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The version 1 given here and the identity string written into Room's master table are what
    // Room compares on open to spot a schema on disk that differs from this one.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // In dinette only partnerId may be null, and in category no column may, so a row with any
        // other null value fails to insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `dinette` (`active` INTEGER NOT NULL, `id` INTEGER NOT NULL, `identifier` TEXT NOT NULL, `partnerId` TEXT, `qrCode` TEXT NOT NULL, `runningOrders` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `category` (`id` INTEGER NOT NULL, `image` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        db.execSQL(RoomMasterTable.createInsertQuery("g9smartmenu-menu-database-v1"));
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `dinette`");
        db.execSQL("DROP TABLE IF EXISTS `category`");
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // Runs on every open, so the tracker sets up on the live connection for the two tables
        // named in createInvalidationTracker.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }
    }, "g9smartmenu-menu-database-v1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "dinette", "category");
  }

  @Override
  public void clearAllTables() {
    // Calling this on the main thread throws. The transaction makes both deletes take effect
    // together or not at all.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `dinette`");
      _db.execSQL("DELETE FROM `category`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public DinetteDao dinetteDao() {
    // Double-checked locking. The volatile read lets later calls skip the lock, and the second
    // check inside the lock stops two threads from each building a DAO.
    if (_dinetteDao != null) {
      return _dinetteDao;
    }
    synchronized (this) {
      if (_dinetteDao == null) {
        _dinetteDao = new DinetteDao_Impl(this);
      }
      return _dinetteDao;
    }
  }

  @Override
  public CategoryDao categoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    }
    synchronized (this) {
      if (_categoryDao == null) {
        _categoryDao = new CategoryDao_Impl(this);
      }
      return _categoryDao;
    }
  }
}
