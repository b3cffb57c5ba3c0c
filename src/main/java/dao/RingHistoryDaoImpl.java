/*
 * Holds the DAO holder and the Room database it was built with, and defines no queries of its own.
 */
package dao;

import androidx.room.RoomDatabase;

import storage.StorageDao;

/** DAO of ring_history_table; nothing queries it yet. */
public final class RingHistoryDaoImpl implements StorageDao {
    public final DaoHolder holder;
    public final RoomDatabase db;

    public RingHistoryDaoImpl(DaoHolder holder, RoomDatabase db, int kind) {
        this.holder = holder;
        this.db = db;
    }
}
