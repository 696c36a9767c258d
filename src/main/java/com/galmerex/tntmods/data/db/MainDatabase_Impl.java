/*
 * Gives Room the wiring for the favourites database. createOpenHelper pairs a version 1 delegate
 * with the schema's identity hash, createInvalidationTracker watches the single favourites table,
 * and dao lazily builds one FavouritesDaoImpl and hands it out. The delegate calls back into
 * onCreated and onOpened. onOpened keeps the open database and starts the tracker before any
 * builder callback runs.
 */
package com.galmerex.tntmods.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import h.e.a.b.favourites.FavouritesOpenHelperDelegate;
import h.e.a.b.favourites.dao.FavouritesDao;
import h.e.a.b.favourites.dao.FavouritesDaoImpl;

import java.util.HashMap;
import java.util.Set;

/**
 * MainDatabase in the form Room generates it, with the favourites table's delegate and DAO.
 */
public final class MainDatabase_Impl extends MainDatabase {
  /**
   * Volatile, so that the unlocked read in dao sees a fully built DAO once another thread has set
   * it.
   */
  private volatile FavouritesDao _favouritesDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The same identity hash that createAllTables stores in room_master_table.
    final String identityHash = "e19b1a24f54e518246e60deb6e88cf70";
    // On open, RoomOpenHelper checks the stored hash against this value and fails on a mismatch.
    // The same value fills both the identity and the legacy hash slot.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration,
            new FavouritesOpenHelperDelegate(this, 1), identityHash, identityHash);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // With no shadow tables and no views, only writes to favourites itself count as changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "favourites");
  }

  @Override
  public void clearAllTables() {
    // The delete, checkpoint and VACUUM below block, so a call from the main thread is refused.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `favourites`");
      super.setTransactionSuccessful();
    } finally {
      // VACUUM can't run inside a transaction, so it comes after endTransaction and only if no
      // outer transaction is still open. The full checkpoint first moves the WAL contents into the
      // main file.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /** The delegate's onCreate: runs the builder's callbacks. */
  public void onCreated(SupportSQLiteDatabase db) {
    // The list is null when the builder was given no callbacks, as in App.
    if (mCallbacks != null) {
      for (RoomDatabase.Callback callback : mCallbacks) {
        callback.onCreate(db);
      }
    }
  }

  /** The delegate's onOpen: keeps the open database, starts the invalidation tracker, runs the callbacks. */
  public void onOpened(SupportSQLiteDatabase db) {
    mDatabase = db;
    // The tracker is started before the callbacks run, so their onOpen finds it ready.
    internalInitInvalidationTracker(db);
    if (mCallbacks != null) {
      for (RoomDatabase.Callback callback : mCallbacks) {
        callback.onOpen(db);
      }
    }
  }

  @Override
  public FavouritesDao dao() {
    if (_favouritesDao != null) {
      return _favouritesDao;
    }
    // Double-checked locking: the lock is taken only while the DAO is unset, and the inner check
    // stops two threads from each building one.
    synchronized (this) {
      if (_favouritesDao == null) {
        _favouritesDao = new FavouritesDaoImpl(this);
      }
      return _favouritesDao;
    }
  }
}
