/*
 * Writes Account rows through one reusable insert statement, binding each entity's id, title and
 * amount in column order and running every insert inside its own transaction.
 */
package com.meldalix.aliasger.rbalance;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;

@SuppressWarnings("unchecked")
public class AccountDAO_Impl implements AccountDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfAccount;

  public AccountDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccount = new EntityInsertionAdapter<Account>(__db) {
      @Override
      public String createQuery() {
        // nullif makes the unset id 0 NULL, so SQLite generates it.
        return "INSERT OR ABORT INTO `Account`(`id`,`title`,`amount`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Account value) {
        // Bind positions are 1-based and follow the column order of the query above.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getTitle());
        stmt.bindDouble(3, value.getAmount());
      }
    };
  }

  @Override
  public void insert(Account account) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the row
    // back, so a failed insert leaves no partial write.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAccount.insert(account);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
