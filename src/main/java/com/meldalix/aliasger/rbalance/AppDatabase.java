/*
 * Ties the Statistics and Account tables to one schema at version 1, stored in the file named by
 * NAME.
 */
package com.meldalix.aliasger.rbalance;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;

@Database(entities = {Statistics.class, Account.class}, version = 1)
public abstract class AppDatabase extends RoomDatabase {

    public static final String NAME = "rbalance.db";

    public abstract StatisticsDAO statisticsDAO();

    public abstract AccountDAO accountDAO();
}
