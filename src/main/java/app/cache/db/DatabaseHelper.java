/*
 * Opens the app's SQLite database, named after the package with a -db suffix at schema version 2,
 * and creates both cache tables the first time it is opened.
 */
package app.cache.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        super(context, context.getPackageName() + "-db", null, 2);
    }

    public void createTables(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS dm_cache (id TEXT PRIMARY KEY, providerId TEXT, type INT, body TEXT );");
        db.execSQL("CREATE TABLE IF NOT EXISTS dm_response_cache (id TEXT PRIMARY KEY, time INT, body TEXT );");
    }

    public void dropTables(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS dm_cache");
        db.execSQL("DROP TABLE IF EXISTS dm_response_cache");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        timber.log.Timber.d("database onUpgrade from " + oldVersion + " to " + newVersion);
        // Any version change drops both tables and recreates them, so all cached rows are lost
        // rather than migrated.
        dropTables(db);
        createTables(db);
    }


}
