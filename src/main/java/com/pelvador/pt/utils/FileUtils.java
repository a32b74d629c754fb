/*
 * Gives the app's internal cache directory for the given context.
 */
package com.pelvador.pt.utils;

import android.content.Context;

import java.io.File;

public class FileUtils {

    public static File getCacheDir(Context context) {
        return context.getCacheDir();
    }
}
