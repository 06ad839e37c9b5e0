/*
 * Immutable Room row of the currency table: an int primary key and two double balances, made from
 * raw values or from a JsonCurrency.
 */
package com.valrario.tipsterpro.db.entity;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;

import com.valrario.tipsterpro.io.model.JsonCurrency;

/**
 * The cached diamond and earning balances of the signed-in user.
 */
@Entity(tableName = "currency")
public class CurrencyEntity {

    @PrimaryKey
    private final int id;

    private final double diamond;

    private final double earn;

    public CurrencyEntity(int id, double diamond, double earn) {
        this.id = id;
        this.diamond = diamond;
        this.earn = earn;
    }

    @Ignore
    public CurrencyEntity(int id, JsonCurrency currency) {
        // A null currency throws NullPointerException here.
        this(id, currency.getDiamond(), currency.getEarn());
    }

    public int getId() {
        return id;
    }

    public double getDiamond() {
        return diamond;
    }

    public double getEarn() {
        return earn;
    }
}
