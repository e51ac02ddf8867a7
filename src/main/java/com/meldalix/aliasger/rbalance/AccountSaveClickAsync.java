/*
 * Records one withdrawal in the background: it opens the database file, inserts the Account row,
 * then creates or updates the single Statistics row that holds the running balance, closing the
 * database in every case.
 */
package com.meldalix.aliasger.rbalance;

import android.arch.persistence.room.Room;
import android.content.Context;
import android.os.AsyncTask;

/**
 * Saves a withdrawal off the main thread, as Room requires.
 */
public class AccountSaveClickAsync extends AsyncTask<Void, Void, Void> {

    private final Context context;
    private final String title;
    private final Double amount;

    public AccountSaveClickAsync(Context context, String title, Double amount) {
        // Keeps only the application context, so a queued task never holds the calling activity.
        this.context = context.getApplicationContext();
        this.title = title;
        this.amount = amount;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        AppDatabase db = Room.databaseBuilder(context, AppDatabase.class, AppDatabase.NAME).build();
        try {
            db.accountDAO().insert(new Account(title, amount));

            StatisticsDAO statisticsDAO = db.statisticsDAO();
            Statistics stat = statisticsDAO.getCurrentStat();
            if (stat == null) {
                // First save creates row 1: amount -25 gives balance -25 and last withdrawal -25.
                statisticsDAO.insert(new Statistics(1, amount, 0, amount));
            } else {
                stat.setBalance(stat.getBalance() + amount);
                stat.setLastWithdrawAmount(amount);
                statisticsDAO.update(stat);
            }
        } finally {
            db.close();
        }
        return null;
    }
}
