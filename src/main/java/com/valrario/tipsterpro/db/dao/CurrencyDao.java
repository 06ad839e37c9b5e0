package com.valrario.tipsterpro.db.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.valrario.tipsterpro.db.entity.CurrencyEntity;

/**
 * The currency table holds one row per user balance; a new balance replaces the row of its id.
 */
@Dao
public interface CurrencyDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCurrency(CurrencyEntity currency);

    @Query("DELETE FROM currency")
    void deleteAll();

    @Query("SELECT * FROM currency WHERE id = :rowId")
    LiveData<CurrencyEntity> getCurrency(int rowId);
}
