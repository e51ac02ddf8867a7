/*
 * Room entity holding one row of account figures: the current balance and the most recent deposit
 * and withdrawal amounts, keyed by an integer id that callers set themselves.
 */
package com.meldalix.aliasger.rbalance;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class Statistics {

    @PrimaryKey
    private int id;

    @ColumnInfo(name = "balance")
    private double balance;

    @ColumnInfo(name = "lastDepositAmount")
    private double lastDepositAmount;

    @ColumnInfo(name = "lastWithdrawAmount")
    private double lastWithdrawAmount;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getBalance() {
        return balance;
    }

    public void setLastDepositAmount(double lastDepositAmount) {
        this.lastDepositAmount = lastDepositAmount;
    }

    public double getLastDepositAmount() {
        return lastDepositAmount;
    }

    public void setLastWithdrawAmount(double lastWithdrawAmount) {
        this.lastWithdrawAmount = lastWithdrawAmount;
    }

    public double getLastWithdrawAmount() {
        return lastWithdrawAmount;
    }

    /**
     * The generated DAO builds objects through this constructor when reading, passing the columns
     * in this order.
     */
    public Statistics(int id, double balance, double lastDepositAmount, double lastWithdrawAmount) {
        this.id = id;
        this.balance = balance;
        this.lastDepositAmount = lastDepositAmount;
        this.lastWithdrawAmount = lastWithdrawAmount;
    }
}
