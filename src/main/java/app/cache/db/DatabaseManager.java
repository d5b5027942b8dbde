/*
 * Gives row-level access to dm_response_cache on top of DatabaseHelper. ResponseCacheEntry maps
 * one row, and toContentValues and readCacheEntry convert it to and from columns. The get, insert
 * and delete methods open the database through the helper on each call. Database errors are logged
 * and turned into null or -1 instead of being thrown. close releases the helper, after which no
 * other method can be used.
 */
package app.cache.db;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Build;

public class DatabaseManager {

    private DatabaseHelper dbHelper = null;
    private Context        context;

    public DatabaseManager(Context ctx) {
        this.context = ctx;
        dbHelper = new DatabaseHelper(context);
    }

    public void close() {
        dbHelper.close();
        dbHelper = null;
    }

    /**
     * These column names must match the dm_response_cache schema created in DatabaseHelper.
     */
    ContentValues toContentValues(ResponseCacheEntry entry) {
        ContentValues values = new ContentValues();
        values.put("id", entry.id);
        values.put("time", entry.time);
        values.put("body", entry.body);
        return values;
    }

    public long insertResponseCache(ResponseCacheEntry item) {
        ContentValues values = toContentValues(item);
        // With CONFLICT_IGNORE an existing row with the same id is kept unchanged, so callers
        // delete first when they want to replace an entry.
        return insert("dm_response_cache", values, false, SQLiteDatabase.CONFLICT_IGNORE);
    }


    ResponseCacheEntry readCacheEntry(Cursor cur) {
        String id = cur.getString(cur.getColumnIndex("id"));
        ResponseCacheEntry entry = new ResponseCacheEntry(id);
        entry.time = cur.getLong(cur.getColumnIndex("time"));
        entry.body = cur.getString(cur.getColumnIndex("body"));
        return entry;
    }

    public ResponseCacheEntry getResponseCacheEntry(String id) {
        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            // The id is bound as a selection argument rather than concatenated into the SQL.
            Cursor cur = db.query("dm_response_cache", null, "id=?", new String[] {
                id
            }, null, null, null);
            ResponseCacheEntry ret = null;
            try {
                // id is the primary key, so at most one row matches; the loop keeps the last row
                // read, or null when there is none.
                while (cur.moveToNext()) {
                    ret = readCacheEntry(cur);
                }
            } finally {
                // Closed in finally so the cursor is released even if reading a column throws.
                cur.close();
            }
            return ret;
        } catch (SQLiteException e) {
            timber.log.Timber.e("SQLiteException in DatabaseManager.getResponseCacheItem", e);
        }
        return null;
    }

    public long deleteResponseCacheEntry(ResponseCacheEntry entry) {
        return delete("dm_response_cache", "id=?", new String[] {
            entry.id
        });
    }

    protected long delete(String dbTable, String whereClause, String[] whereArgs) {
        long ret = -1;

        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();

            // Returns the number of rows removed, which is 0 when the id is absent.
            ret = db.delete(dbTable, whereClause, whereArgs);
        } catch (SQLiteException e) {
            timber.log.Timber.d("SQLiteException in DatabaseManager.delete", e);
            return -1;
        }

        return ret;
    }

    @SuppressLint("NewApi")
    protected long insert(String dbTable, ContentValues cv, boolean exceptionOnConflict,
                          int onConflict) {
        SQLiteDatabase db;
        long ret = -1;

        try {
            db = dbHelper.getWritableDatabase();

            // If onConflict is -1 or the SDK is below 8, this falls back to insertOrThrow or a
            // plain insert, depending on exceptionOnConflict. Any exception is caught and logged,
            // and the method returns -1.
            if (onConflict != -1 && Build.VERSION.SDK_INT >= 8)
                ret = db.insertWithOnConflict(dbTable, null, cv, onConflict);
            else if (exceptionOnConflict)
                ret = db.insertOrThrow(dbTable, null, cv);
            else
                ret = db.insert(dbTable, null, cv);
        } catch (Exception e) {
            timber.log.Timber.d(e);
        }

        return ret;
    }

    public static class ResponseCacheEntry {

        public ResponseCacheEntry(String id) {
            this.id = id;
        }

        public String id;
        /**
         * Holds the JSON text written by CacheManager.saveList.
         */
        public String body;
        /**
         * Stays 0 unless a caller assigns it; CacheManager.saveList does not.
         */
        public long   time;

    }


}
