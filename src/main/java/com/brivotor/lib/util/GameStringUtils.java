/*
 * Reads game text values as trimmed lower case or as a boolean.
 */
package com.brivotor.lib.util;

public class GameStringUtils {

    public static String parseValue(String value) {
        return value.trim().toLowerCase();
    }

    /**
     * True only for "true", in any case, after trimming.
     */
    public static boolean parseBoolean(String value) {
        return Boolean.parseBoolean(value.trim());
    }
}
