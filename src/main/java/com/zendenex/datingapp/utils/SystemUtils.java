/*
 * Returns the package name of the given context's application.
 */
package com.zendenex.datingapp.utils;

import android.content.Context;

public class SystemUtils {

    public static String getAppPackageName(Context context) {
        return context.getPackageName();
    }
}
