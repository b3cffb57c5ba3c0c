/*
 * Creates and drops the three tables of AppDatabase's version-1 Room schema and connects the
 * opened database to AppDatabase_Impl. The ring history and music collection tables share one
 * column list, and the search history table keeps only a name and an id. onOpen passes the
 * connection to AppDatabase_Impl and then starts its invalidation tracker. Validation answers
 * valid without reading the database.
 */
package schema;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

/** Creates the three tables of AppDatabase (version 1). */
public final class OpenHelperDelegate extends RoomOpenHelper.Delegate {
    /**
     * Starts with a space and the opening parenthesis so it can follow a table name directly. Both
     * tables built from it get the same eleven columns, with id as the autoincrement key.
     */
    private static final String COLUMNS = " (`musicId` TEXT NOT NULL, `title` TEXT NOT NULL, `artist` TEXT NOT NULL, "
            + "`album` TEXT NOT NULL, `uri` TEXT NOT NULL, `iconUri` TEXT NOT NULL, `duration` INTEGER NOT NULL, "
            + "`playCount` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
            + "`isEditMode` INTEGER NOT NULL, `isSelect` INTEGER NOT NULL)";
    /**
     * onOpen casts this to AppDatabase_Impl, so any other RoomDatabase type fails there with a
     * ClassCastException.
     */
    private final RoomDatabase database;

    public OpenHelperDelegate(RoomDatabase database) {
        super(1);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `ring_history_table`" + COLUMNS);
        db.execSQL("CREATE TABLE IF NOT EXISTS `search_history_table` (`name` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `music_collection_tab`" + COLUMNS);
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `ring_history_table`");
        db.execSQL("DROP TABLE IF EXISTS `search_history_table`");
        db.execSQL("DROP TABLE IF EXISTS `music_collection_tab`");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        com.ralterix.android.humming.db.daobase.AppDatabase_Impl.setDatabase(
                (com.ralterix.android.humming.db.daobase.AppDatabase_Impl) database, db);
        com.ralterix.android.humming.db.daobase.AppDatabase_Impl.initInvalidationTracker(
                (com.ralterix.android.humming.db.daobase.AppDatabase_Impl) database, db);
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
