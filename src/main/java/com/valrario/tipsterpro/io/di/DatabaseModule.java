/*
 * Supplies the Room database and its currency DAO as singletons. The DAO provider depends on the
 * database provider, and the nested declarations expose the same database under the RoomDatabase
 * type.
 */
package com.valrario.tipsterpro.io.di;

import android.app.Application;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;

import com.valrario.tipsterpro.db.AppDatabase;
import com.valrario.tipsterpro.db.dao.CurrencyDao;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(includes = DatabaseModule.Declarations.class)
class DatabaseModule {

    @Singleton
    @Provides
    AppDatabase provideDatabase(Application application) {
        // Builds the database file named below from the application context, and @Singleton keeps
        // one open instance per component.
        return Room.databaseBuilder(application,
                AppDatabase.class, "ProTipsterDatabase.db").build();
    }

    @Singleton
    @Provides
    CurrencyDao provideCurrencyDao(AppDatabase appDatabase) {
        return appDatabase.getCurrencyDao();
    }

    @Module
    interface Declarations {

        /**
         * Aliases AppDatabase to RoomDatabase without creating a second instance, so both types
         * resolve to the same singleton.
         */
        @Singleton
        @Binds
        RoomDatabase bindRoomDatabase(AppDatabase appDatabase);
    }
}
