package dao;

import com.ralterix.android.humming.db.daobase.AppDatabase;

/** The database's DAOs, built once by AppDatabase_Impl.dao(). */
public final class DaoHolder {
    public AppDatabase database;
    public RingHistoryDaoImpl ringHistoryDao;
    public SearchHistoryDaoImpl searchHistoryDao;
    public SearchHistoryDaoImpl musicCollectionDao;
}
