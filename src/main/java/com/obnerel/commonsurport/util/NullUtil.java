/*
 * True for null or zero length; whitespace-only strings count as non-empty.
 */
package com.obnerel.commonsurport.util;

public class NullUtil {
    public static boolean isNull(String str) {
        return str == null || str.length() == 0;
    }
}
