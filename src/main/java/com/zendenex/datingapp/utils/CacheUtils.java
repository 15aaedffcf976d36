/*
 * Keeps the version record JSON in the private "cache" preferences. getVersion returns null when
 * nothing is stored, and setVersion(null) removes the entry. apply() writes to disk later, but
 * readers see the new value at once.
 */
package com.zendenex.datingapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zendenex.datingapp.app.App;

public class CacheUtils {
    private static final String VERSION = "version";

    private static SharedPreferences getPreferences() {
        return App.getInstance().getSharedPreferences("cache", Context.MODE_PRIVATE);
    }

    //缓存的版本更新记录(JSON)
    public static String getVersion() {
        return getPreferences().getString(VERSION, null);
    }

    public static void setVersion(String version) {
        getPreferences().edit().putString(VERSION, version).apply();
    }
}
