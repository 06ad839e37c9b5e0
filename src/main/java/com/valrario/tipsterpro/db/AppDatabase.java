/*
 * Room database with one table, currency, at schema version 1, and no schema export.
 */
package com.valrario.tipsterpro.db;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;

import com.valrario.tipsterpro.db.dao.CurrencyDao;
import com.valrario.tipsterpro.db.entity.CurrencyEntity;

/**
 * The app's local cache; DatabaseModule opens it as "ProTipsterDatabase.db".
 */
@Database(entities = {CurrencyEntity.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    // Room implements this accessor; it is the only way in to the currency table.
    public abstract CurrencyDao getCurrencyDao();
}
