/*
 * Saves one search term as the newest history entry and trims the table. invokeSuspend first finds
 * and deletes a stored row with the same name. It then inserts the entity, counts the rows and, if
 * there are more than 10, deletes the row with the smallest id. Only the insert runs inside a
 * transaction; the other steps are separate database calls. Each query releases its cursor and
 * RoomSQLiteQuery in finally.
 */
package app.searchhistory;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.ralterix.android.humming.db.table.SearchHistoryEntity;

import dao.SearchHistoryDaoImpl;
import app.database.DatabaseProvider;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SearchHistorySaver extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The entry to store; create passes this same reference to each new instance.
     */
    public final SearchHistoryEntity entity;

    public SearchHistorySaver(SearchHistoryEntity searchHistoryEntity, Continuation continuation) {
        super(2, continuation);
        this.entity = searchHistoryEntity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new SearchHistorySaver(this.entity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SearchHistorySaver) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        SearchHistoryDaoImpl dao = DatabaseProvider.getInstance().searchHistoryDao();
        String name = this.entity.getName();
        dao.getClass();
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM search_history_table where name = ? ", 1);
        // A null name is bound as SQL NULL. Because name = NULL matches no row, a null name never
        // finds an earlier duplicate.
        if (name == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, name);
        }
        ((RoomDatabase) dao.db).assertNotSuspendingTransaction();
        RoomDatabase roomDatabase = (RoomDatabase) dao.db;
        SearchHistoryEntity searchHistoryEntity = null;
        Cursor query = DBUtil.query(roomDatabase, acquire, false, null);
        SearchHistoryEntity searchHistoryEntity2;
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "id");
            // Only the first matching row is read, so only one earlier row with this name can be
            // removed per save.
            if (query.moveToFirst()) {
                String string = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                SearchHistoryEntity searchHistoryEntity3 = new SearchHistoryEntity(string);
                searchHistoryEntity3.setId(query.getInt(columnIndexOrThrow2));
                searchHistoryEntity2 = searchHistoryEntity3;
            } else {
                searchHistoryEntity2 = null;
            }
        } finally {
            query.close();
            acquire.release();
        }
        // Drop an existing entry with the same name so the new one is stored as the latest
        if (searchHistoryEntity2 != null) {
            DatabaseProvider.getInstance().searchHistoryDao().deleteById(searchHistoryEntity2.getId());
        }
        SearchHistoryDaoImpl insertDao = DatabaseProvider.getInstance().searchHistoryDao();
        // The insertion adapter takes an array; this one-element array inserts just this.entity.
        SearchHistoryEntity[] entities = {this.entity};
        ((RoomDatabase) insertDao.db).assertNotSuspendingTransaction();
        ((RoomDatabase) insertDao.db).beginTransaction();
        try {
            // setTransactionSuccessful is reached only if the insert does not throw; otherwise
            // endTransaction rolls the insert back.
            insertDao.insertionAdapter.insert(entities);
            ((RoomDatabase) insertDao.db).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) insertDao.db).endTransaction();
        }
        SearchHistoryDaoImpl countDao = DatabaseProvider.getInstance().searchHistoryDao();
        countDao.getClass();
        RoomSQLiteQuery acquire2 = RoomSQLiteQuery.acquire("select count(*) from search_history_table", 0);
        ((RoomDatabase) countDao.db).assertNotSuspendingTransaction();
        Cursor query2 = DBUtil.query((RoomDatabase) countDao.db, acquire2, false, null);
        int count;
        try {
            // An empty result counts as 0.
            count = query2.moveToFirst() ? query2.getInt(0) : 0;
        } finally {
            query2.close();
            acquire2.release();
        }
        // Keep at most 10 entries: remove the oldest one
        if (count > 10) {
            // Only one row is removed per save. Example: 10 rows plus the new one gives 11, and 11
            // > 10, so the smallest id is deleted and 10 remain. A table holding 13 rows would
            // drop to 12.
            SearchHistoryDaoImpl oldestDao = DatabaseProvider.getInstance().searchHistoryDao();
            oldestDao.getClass();
            RoomSQLiteQuery acquire3 = RoomSQLiteQuery.acquire("SELECT * FROM search_history_table  order by id ASC limit 1", 0);
            ((RoomDatabase) oldestDao.db).assertNotSuspendingTransaction();
            Cursor query3 = DBUtil.query((RoomDatabase) oldestDao.db, acquire3, false, null);
            try {
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query3, "name");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query3, "id");
                if (query3.moveToFirst()) {
                    String string2 = query3.isNull(columnIndexOrThrow3) ? null : query3.getString(columnIndexOrThrow3);
                    SearchHistoryEntity searchHistoryEntity4 = new SearchHistoryEntity(string2);
                    searchHistoryEntity4.setId(query3.getInt(columnIndexOrThrow4));
                    searchHistoryEntity = searchHistoryEntity4;
                }
            } finally {
                query3.close();
                acquire3.release();
            }
            // searchHistoryEntity stays null unless the query returned a row, so the delete runs
            // only for a row that was actually read.
            if (searchHistoryEntity != null) {
                DatabaseProvider.getInstance().searchHistoryDao().deleteById(searchHistoryEntity.getId());
            }
        }
        // Returns Unit; the caller gets no result value.
        return Unit.INSTANCE;
    }
}
