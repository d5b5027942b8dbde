/*
 * Stores and reads JSON-serialized lists in the response-cache table, keyed by a string. init must
 * run first to create the static DatabaseManager that saveList, loadList and close go through.
 * saveList turns the list into JSON with the application's Gson, and loadList parses it back with
 * a Type the caller supplies.
 */
package app.cache.db;

import android.annotation.SuppressLint;
import android.app.Application;

import app.core.MainApplication;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class CacheManager  {

    @SuppressLint("StaticFieldLeak")
    private static DatabaseManager instance;


    public static void init(final Application context) {
        instance = new DatabaseManager(context);
    }

    public static void close() {
        // A close before init does nothing.
        if (instance != null) {
            instance.close();
        }
    }

    private static DatabaseManager getDatabase() {
        return instance;
    }


    public static <T extends Serializable> void saveList(List<T> value,
        String key) {
        DatabaseManager.ResponseCacheEntry entry = new DatabaseManager.ResponseCacheEntry(key);
        // The old row is removed first because inserts ignore conflicts on id; without this delete
        // a new body would not replace the stored one. A null value therefore just clears the key.
        getDatabase().deleteResponseCacheEntry(entry);
        if (value != null) {
            entry.body = MainApplication.getApp().getGson().toJson(value);
            getDatabase().insertResponseCache(entry);
        }
    }

    /**
     * Returns null when the key is absent, when the read fails, or when the stored JSON cannot be
     * parsed into type.
     */
    public static <T extends Serializable> List<T> loadList(String key, Type type) {
        DatabaseManager.ResponseCacheEntry entry = getDatabase().getResponseCacheEntry(key);
        if (entry != null) {
            try {
                return MainApplication.getApp().getGson().fromJson(entry.body, type);
            } catch (Exception e) {
                return null;
            }
        } else {
            return null;
        }
    }

    public static void warmUp() {

    }

}
