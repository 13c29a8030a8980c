// Stand-in for Tencent's MMKV, whose native library is built for Android and can't load here:
// a key-value store kept in SharedPreferences, written from this app's callers only.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A named key-value store that keeps its values across runs. Call {@link #initialize} once, from
 * the Application, before the first store is opened.
 */
public class MMKV {
    private static final String DEFAULT_ID = "mmkv.default";

    @Nullable
    private static Context appContext;

    @NonNull
    private final SharedPreferences preferences;

    private MMKV(@NonNull SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** Keeps the application context that every store is opened with; returns the root folder. */
    @NonNull
    public static String initialize(@NonNull Context context) {
        appContext = context.getApplicationContext();
        return appContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    @NonNull
    public static MMKV defaultMMKV() {
        return open(DEFAULT_ID);
    }

    /** The store named [mmapID]; each name keeps its own values. */
    @NonNull
    public static MMKV mmkvWithID(@NonNull String mmapID) {
        return open("mmkv." + mmapID);
    }

    @NonNull
    private static MMKV open(@NonNull String name) {
        Context context = appContext;
        if (context == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        // Values live in a SharedPreferences file of this name, not in MMKV's memory-mapped files,
        // so data written by the real MMKV is not seen here.
        return new MMKV(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public boolean encode(@NonNull String key, int value) {
        return preferences.edit().putInt(key, value).commit();
    }

    public boolean encode(@NonNull String key, long value) {
        return preferences.edit().putLong(key, value).commit();
    }

    public boolean encode(@NonNull String key, @Nullable String value) {
        return preferences.edit().putString(key, value).commit();
    }

    /** The string under [key], or null when there is none. */
    @Nullable
    public String decodeString(@NonNull String key) {
        return preferences.getString(key, null);
    }

    public void remove(@NonNull String key) {
        preferences.edit().remove(key).commit();
    }
}
