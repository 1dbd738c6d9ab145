/*
 * Holds a user record's text values by key.
 */
package com.brivotor.lib.userrecord;

import java.util.HashMap;

/**
 * A user record: text values by key.
 */
public class A5UserRecordData {

    private final HashMap<String, String> data = new HashMap<String, String>();

    /**
     * A repeated key replaces the earlier value.
     */
    public void addData(String key, String value) {
        data.put(key, value);
    }

    /**
     * Null for a key that was never added.
     */
    public String getData(String key) {
        return data.get(key);
    }
}
