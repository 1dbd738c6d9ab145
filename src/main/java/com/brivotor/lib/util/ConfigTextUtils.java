/*
 * Trims and lower-cases config text; a null value throws NullPointerException.
 */
package com.brivotor.lib.util;

public class ConfigTextUtils {

    public static String normalize(String value) {
        return value.trim().toLowerCase();
    }
}
