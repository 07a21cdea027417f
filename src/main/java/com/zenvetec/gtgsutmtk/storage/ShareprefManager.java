/*
 * Reads and writes strings in one private preferences file that every caller shares, under the
 * caller's own key names.
 */
package com.zenvetec.gtgsutmtk.storage;

import android.content.Context;

/** The app's saved values: the session and what the dashboard hands on to other screens. */
public class ShareprefManager {
    private static final String PREFS = "ZENVETEC";

    public static void setExamData(String key, String value, Context context) {
        // apply() updates memory at once and writes to disk later, so a read right after the write
        // sees the value.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getExamData(String key, Context context) {
        // A missing key reads as "", so a cleared value and one never set look the same.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, "");
    }
}
