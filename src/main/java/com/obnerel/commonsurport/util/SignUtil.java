/*
 * Returns the MD5 of the named package's first signing certificate as 32 lowercase hex characters,
 * or an empty string when the package is unknown or unsigned, or hashing fails.
 */
package com.obnerel.commonsurport.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

public class SignUtil {
    public static String getAppSignatureMD5(Context context, String packageName) {
        StringBuilder md5 = new StringBuilder();
        try {
            Signature sign = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures[0];
            // %02x masks and pads each byte, so 10 prints as 0a and -1 prints as ff.
            for (byte b : MessageDigest.getInstance("MD5").digest(sign.toByteArray())) md5.append(String.format("%02x", b));
        } catch (Exception e) {
            return "";
        }
        return md5.toString();
    }
}
