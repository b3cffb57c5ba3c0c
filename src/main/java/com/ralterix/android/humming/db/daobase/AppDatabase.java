/*
 * Declares the Room database over the ring-history, search-history and music-collection entities.
 * It exposes one DAO holder, and the search-history DAO is read from that holder.
 */
package com.ralterix.android.humming.db.daobase;

import dao.DaoHolder;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.ralterix.android.humming.db.table.MusicCollectionEntity;
import com.ralterix.android.humming.db.table.RingHistoryEntity;
import com.ralterix.android.humming.db.table.SearchHistoryEntity;

@Database(version = 1, exportSchema = false, entities = {RingHistoryEntity.class, SearchHistoryEntity.class, MusicCollectionEntity.class})
public abstract class AppDatabase extends RoomDatabase {

    public static final Object LOCK = new Object();
    // Volatile, so a reference written by one thread is seen by readers on other threads.
    public static volatile AppDatabase INSTANCE;

    public abstract DaoHolder dao();

    public final dao.SearchHistoryDaoImpl searchHistoryDao() {
        // Goes through dao(), so the first call here also builds the holder.
        return dao().searchHistoryDao;
    }
}
