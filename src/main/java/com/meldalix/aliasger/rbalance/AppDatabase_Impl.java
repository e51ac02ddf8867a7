/*
 * Backs AppDatabase: its open helper creates both tables on first open, drops them when asked, and
 * hooks the invalidation tracker to each opened connection. Each DAO accessor wraps this database
 * in a fresh DAO object. The tracker watches the same two tables that clearAllTables empties.
 */
package com.meldalix.aliasger.rbalance;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;

public class AppDatabase_Impl extends AppDatabase {
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Statistics has no autoincrement, so callers supply the id themselves, and inserting an
        // id that already exists conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Statistics` (`id` INTEGER NOT NULL, `balance` REAL NOT NULL, `lastDepositAmount` REAL NOT NULL, `lastWithdrawAmount` REAL NOT NULL, PRIMARY KEY(`id`))");
        // AUTOINCREMENT keeps SQLite from reusing ids of deleted withdrawals; title may be NULL
        // but amount may not.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Account` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `amount` REAL NOT NULL)");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Statistics`");
        _db.execSQL("DROP TABLE IF EXISTS `Account`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the opened connection and sets up change tracking on it each time the file is
        // opened.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
      }
    }, "rbalance-1");
    return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name).callback(_openCallback).build());
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "Statistics","Account");
  }

  @Override
  public void clearAllTables() {
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Deletes rows only; the tables and the AUTOINCREMENT counter stay.
    _db.execSQL("DELETE FROM `Statistics`");
    _db.execSQL("DELETE FROM `Account`");
  }

  @Override
  public StatisticsDAO statisticsDAO() {
    return new StatisticsDAO_Impl(this);
  }

  @Override
  public AccountDAO accountDAO() {
    return new AccountDAO_Impl(this);
  }
}
