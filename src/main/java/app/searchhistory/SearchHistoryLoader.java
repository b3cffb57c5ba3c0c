/*
 * Runs as a two-argument coroutine lambda. invoke builds a fresh instance through create and runs
 * invokeSuspend. invokeSuspend queries search_history_table synchronously through the DAO's
 * database, turns each cursor row into an entity and returns the list. The cursor and the pooled
 * query are released in finally, even if a column lookup or a row read throws.
 */
package app.searchhistory;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.ralterix.android.humming.db.table.SearchHistoryEntity;

import dao.SearchHistoryDaoImpl;
import app.database.DatabaseProvider;
import kotlin.ResultKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that returns every search history row as a list of SearchHistoryEntity, newest
 * first.
 */
public final class SearchHistoryLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; each call gets a new instance with arity 2.
        return new SearchHistoryLoader(2, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SearchHistoryLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure; otherwise the argument is not
        // used.
        ResultKt.throwOnFailure(obj);
        SearchHistoryDaoImpl dao = DatabaseProvider.getInstance().searchHistoryDao();
        dao.getClass();
        // The second argument, 0, is the number of bound parameters.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM search_history_table ORDER BY id DESC", 0);
        ((RoomDatabase) dao.db).assertNotSuspendingTransaction();
        Cursor query = DBUtil.query((RoomDatabase) dao.db, acquire, false, null);
        try {
            // Column indexes are looked up once, before the loop. A missing column throws, and
            // finally still closes the cursor.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "id");
            // Sized from the row count up front; an empty table yields an empty list, never null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // A NULL name in the database becomes a null entity name rather than an error.
                String string = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                SearchHistoryEntity searchHistoryEntity = new SearchHistoryEntity(string);
                searchHistoryEntity.setId(query.getInt(columnIndexOrThrow2));
                arrayList.add(searchHistoryEntity);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    public SearchHistoryLoader(int i, Continuation continuation) {
        super(i, continuation);
    }
}
