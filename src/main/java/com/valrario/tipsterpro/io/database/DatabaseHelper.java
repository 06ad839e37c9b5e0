/*
 * Opens the SQLite database that stores feedback through ORMLite, at version 1 with a single
 * FeedbackEntity table. The table is created on first open and is dropped and recreated on any
 * upgrade. The DAO is built lazily and cached per helper instance.
 */
package com.valrario.tipsterpro.io.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.valrario.tipsterpro.io.database.table.FeedbackEntity;

import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    private static final String DATABASE_NAME = "database";
    private static final int DATABASE_VERSION = 1;

    private Dao<FeedbackEntity, String> mFeedbackDao;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Builds the DAO on first use and returns the same instance on later calls through this
     * helper.
     */
    public Dao<FeedbackEntity, String> getFeedbackDao() throws SQLException {
        if (mFeedbackDao == null) {
            mFeedbackDao = DaoManager.createDao(getConnectionSource(), FeedbackEntity.class);
        }
        return mFeedbackDao;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // A failure here is only printed, not thrown, so the database still opens without the
            // table and later DAO queries will fail.
            TableUtils.createTable(connectionSource, FeedbackEntity.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * An upgrade drops the table and builds it again, so any feedback still waiting to be sent is
     * lost when the version changes.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            TableUtils.dropTable(connectionSource, FeedbackEntity.class, true);
            onCreate(sqLiteDatabase, connectionSource);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
