/*
 * Holds one withdrawal's title and signed amount, written to the Account table by the insert DAO.
 */
package com.meldalix.aliasger.rbalance;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * Room entity: one row for each saved withdrawal.
 */
@Entity
public class Account {

    /**
     * Never assigned here, so it stays 0 until stored; the insert maps 0 to a new row id.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    @ColumnInfo(name = "title")
    private String title;

    @ColumnInfo(name = "amount")
    private double amount;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public double getAmount() {
        return amount;
    }

    public Account(String title, double amount) {
        this.title = title;
        this.amount = amount;
    }
}
