/*
 * Declares the single write path for Account rows: insert one withdrawal.
 */
package com.meldalix.aliasger.rbalance;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;

@Dao
public interface AccountDAO {
    @Insert
    void insert(Account account);
}
