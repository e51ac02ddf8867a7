/*
 * Declares Room access to the statistics table: insert a row, update it by primary key, and read
 * the row whose id is 1.
 */
package com.meldalix.aliasger.rbalance;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

@Dao
public interface StatisticsDAO {
    @Insert
    void insert(Statistics statistics);

    @Update
    void update(Statistics statistics);

    @Query("SELECT * FROM STATISTICS WHERE Id=1 ORDER BY Id LIMIT 1")
    Statistics getCurrentStat();

}
