/*
 * Returns the one Room database, opening it on first use. It does a fast unlocked read of the
 * shared instance, then re-checks under the lock so concurrent first callers build it only once.
 */
package app.database;

import android.content.Context;

import androidx.room.Room;

import com.ralterix.android.humming.db.daobase.AppDatabase;

import org.koin.java.KoinJavaComponent;

/** Opens the app's Room database once, on the application context Koin holds. */
public final class DatabaseProvider {
    public static AppDatabase getInstance() {
        AppDatabase db = AppDatabase.INSTANCE;
        if (db != null) {
            return db;
        }
        synchronized (AppDatabase.LOCK) {
            if (AppDatabase.INSTANCE == null) {
                Context context = KoinJavaComponent.get(Context.class);
                // The application context is used so the database does not keep a reference to
                // whichever context Koin handed back.
                AppDatabase.INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "humming.db").build();
            }
            return AppDatabase.INSTANCE;
        }
    }
}
