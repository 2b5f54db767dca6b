/*
 * Reads a string meta-data value from the app's own manifest entry; gives null when there is no
 * meta-data, the key is missing, the value is not a string, or the package lookup fails.
 */
package com.obnerel.commonsurport.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class ManifestUtil {
    public static String getMetaData(Context context, String key) {
        try {
            Bundle data = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return data == null ? null : data.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
