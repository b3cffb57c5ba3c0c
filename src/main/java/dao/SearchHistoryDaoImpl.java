/*
 * Room DAO for a name-and-id table, shared by two tables that are picked by kind. The constructor
 * builds an insert adapter and a reusable delete statement. deleteById acquires that statement,
 * binds the id, runs it in a transaction and then releases it.
 */
package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralterix.android.humming.db.table.SearchHistoryEntity;

/** DAO of search_history_table (kind 0) or music_collection_tab (kind 1): insert and delete by id. */
public final class SearchHistoryDaoImpl implements EntityDao {
    public final RoomDatabase db;
    public final EntityInsertionAdapter<SearchHistoryEntity> insertionAdapter;
    private final SharedSQLiteStatement deleteStatement;

    public SearchHistoryDaoImpl(RoomDatabase db, int kind) {
        this.db = db;
        final String table = kind == 0 ? "search_history_table" : "music_collection_tab";
        this.insertionAdapter = new EntityInsertionAdapter<SearchHistoryEntity>(db) {
            @Override
            protected String createQuery() {
                // nullif stores NULL when the entity's id is 0, and with OR REPLACE a row that
                // clashes on a unique key is overwritten instead of the insert failing.
                return "INSERT OR REPLACE INTO `search_history_table` (`name`,`id`) VALUES (?,nullif(?, 0))";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, SearchHistoryEntity entity) {
                statement.bindString(1, entity.getName());
                statement.bindLong(2, entity.getId());
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `" + table + "` WHERE id = ?";
            }
        };
    }

    public void deleteById(int id) {
        // Room throws here when this is called from within a suspending transaction's context.
        db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteStatement.acquire();
        statement.bindLong(1, id);
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            // The release runs even when the delete throws, so the shared statement is always
            // returned for reuse.
            deleteStatement.release(statement);
        }
    }
}
