/*
 * Concrete Room database that builds its DAO holder on first request, empties all three tables in
 * one transaction, and registers those tables for change tracking. It also supplies the open
 * helper through which Room creates and checks the schema. The static helpers let code outside the
 * RoomDatabase subclass reach its protected callback list, its database field and the start of
 * invalidation tracking.
 */
package com.ralterix.android.humming.db.daobase;

import dao.DaoHolder;
import dao.EntityDao;
import dao.RingHistoryDaoImpl;
import dao.SearchHistoryDaoImpl;

import storage.StorageDao;

import schema.OpenHelperDelegate;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile, so the unlocked read at the top of dao() sees a holder whose fields are fully set.
     */
    public volatile DaoHolder daoHolder;

    // Static accessors for the protected callback list and database fields
    public static List callbacksFirst(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List callbacksSecond(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List callbacksThird(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List callbacksFourth(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List callbacksFifth(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List callbacksSixth(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List callbacksSeventh(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void setDatabase(AppDatabase_Impl impl, SupportSQLiteDatabase mDatabase) {
        impl.mDatabase = mDatabase;
    }

    /** Starts the protected invalidation tracker on the opened database. */
    public static void initInvalidationTracker(AppDatabase_Impl impl, SupportSQLiteDatabase db) {
        impl.internalInitInvalidationTracker(db);
    }

    public static List callbacksEighth(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List callbacksNinth(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    @Override
    public final DaoHolder dao() {
        DaoHolder daoHolder1;
        if (this.daoHolder != null) {
            return this.daoHolder;
        }
        synchronized (this) {
            if (this.daoHolder == null) {
                DaoHolder daoHolder2 = new DaoHolder();
                // The holder gets its database reference before any DAO is made, and the
                // ring-history DAO also receives the holder itself.
                daoHolder2.database = this;
                daoHolder2.ringHistoryDao = new RingHistoryDaoImpl(daoHolder2, this, 0);
                daoHolder2.searchHistoryDao = new SearchHistoryDaoImpl(this, 0);
                // The music-collection DAO reuses the SearchHistoryDaoImpl class; only the second
                // argument, 1 instead of 0, tells it apart from the search-history DAO.
                daoHolder2.musicCollectionDao = new SearchHistoryDaoImpl(this, 1);
                // The field is assigned only after every holder field is set, so a reader on the
                // fast path never sees a half-filled holder.
                this.daoHolder = daoHolder2;
            }
            daoHolder1 = this.daoHolder;
        }
        return daoHolder1;
    }

    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread, unless the database builder allowed main-thread
        // queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase openHelper = super.getOpenHelper().getWritableDatabase();
        try {
            // All three deletes share one transaction, so either every table is emptied or, if one
            // fails, none is.
            super.beginTransaction();
            openHelper.execSQL("DELETE FROM `ring_history_table`");
            openHelper.execSQL("DELETE FROM `search_history_table`");
            openHelper.execSQL("DELETE FROM `music_collection_tab`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint writes logged changes into the
            // main file, and VACUUM then reclaims the freed pages. VACUUM cannot run inside a
            // transaction, so it is skipped while an outer transaction is still open.
            openHelper.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!openHelper.inTransaction()) {
                openHelper.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // Both maps are empty, so no shadow tables or views are declared, and changes to any of
        // the three named tables notify observers.
        return new InvalidationTracker(this, hashMap, hashMap2, "ring_history_table", "search_history_table", "music_collection_tab");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // RoomOpenHelper compares the two strings with the identity hash stored in an existing
        // database to detect a schema change, and the delegate does the table creation and checks.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new OpenHelperDelegate(this), "64a4a42ca916c687b57537e8f0bae0d3", "abea24311eb136096653e7024a68c50c");
        SupportSQLiteOpenHelper.Configuration.Builder callback = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(roomOpenHelper);
        // The configuration's factory builds the actual SQLite helper, so the name set on the
        // builder chooses the database file, and RoomOpenHelper receives its create, open and
        // upgrade callbacks.
        return databaseConfiguration.sqliteOpenHelperFactory.create(callback.build());
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(StorageDao.class, Collections.emptyList());
        hashMap.put(DaoHolder.class, Collections.emptyList());
        hashMap.put(EntityDao.class, Collections.emptyList());
        return hashMap;
    }
}
