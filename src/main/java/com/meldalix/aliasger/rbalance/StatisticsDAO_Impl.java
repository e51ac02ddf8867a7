/*
 * Implements StatisticsDAO over a RoomDatabase. The constructor builds two prepared-statement
 * adapters. insert and update each run one adapter inside its own transaction. getCurrentStat maps
 * the first cursor row into a Statistics object, or returns null when there is no row.
 */
package com.meldalix.aliasger.rbalance;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

@SuppressWarnings("unchecked")
public class StatisticsDAO_Impl implements StatisticsDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfStatistics;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfStatistics;

  public StatisticsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStatistics = new EntityInsertionAdapter<Statistics>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR ABORT, inserting an id that already exists fails with a constraint error
        // instead of replacing the row, so id 1 should be inserted once and updated afterwards.
        return "INSERT OR ABORT INTO `Statistics`(`id`,`balance`,`lastDepositAmount`,`lastWithdrawAmount`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Statistics value) {
        // Parameter positions 1 to 4 follow the column order of the INSERT statement.
        stmt.bindLong(1, value.getId());
        stmt.bindDouble(2, value.getBalance());
        stmt.bindDouble(3, value.getLastDepositAmount());
        stmt.bindDouble(4, value.getLastWithdrawAmount());
      }
    };
    this.__updateAdapterOfStatistics = new EntityDeletionOrUpdateAdapter<Statistics>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Statistics` SET `id` = ?,`balance` = ?,`lastDepositAmount` = ?,`lastWithdrawAmount` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Statistics value) {
        stmt.bindLong(1, value.getId());
        stmt.bindDouble(2, value.getBalance());
        stmt.bindDouble(3, value.getLastDepositAmount());
        stmt.bindDouble(4, value.getLastWithdrawAmount());
        // The fifth parameter fills the WHERE clause, so the row is matched by the id the object
        // carries; if no row has that id, nothing changes.
        stmt.bindLong(5, value.getId());
      }
    };
  }

  @Override
  public void insert(Statistics statistics) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfStatistics.insert(statistics);
      // Without this mark, endTransaction rolls back, so an exception thrown by the adapter leaves
      // the table unchanged.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Statistics statistics) {
    __db.beginTransaction();
    try {
      __updateAdapterOfStatistics.handle(statistics);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Statistics getCurrentStat() {
    final String _sql = "SELECT * FROM STATISTICS WHERE Id=1 ORDER BY Id LIMIT 1";
    // No bind arguments are needed because the id is fixed in the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each column index is looked up by name once, before the row is read; a missing column
      // throws IllegalArgumentException.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfBalance = _cursor.getColumnIndexOrThrow("balance");
      final int _cursorIndexOfLastDepositAmount = _cursor.getColumnIndexOrThrow("lastDepositAmount");
      final int _cursorIndexOfLastWithdrawAmount = _cursor.getColumnIndexOrThrow("lastWithdrawAmount");
      final Statistics _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final double _tmpBalance;
        _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
        final double _tmpLastDepositAmount;
        _tmpLastDepositAmount = _cursor.getDouble(_cursorIndexOfLastDepositAmount);
        final double _tmpLastWithdrawAmount;
        _tmpLastWithdrawAmount = _cursor.getDouble(_cursorIndexOfLastWithdrawAmount);
        _result = new Statistics(_tmpId,_tmpBalance,_tmpLastDepositAmount,_tmpLastWithdrawAmount);
      } else {
        // Null when no row with id 1 exists yet, for example before any insert of id 1.
        _result = null;
      }
      return _result;
    } finally {
      // Both are freed even if reading throws; release hands the query object back to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }
}
