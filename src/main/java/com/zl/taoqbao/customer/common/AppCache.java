/*
 * One eagerly created instance holds a string-keyed map; put overwrites the value for an equal
 * key, and callers must cast what get returns.
 */
package com.zl.taoqbao.customer.common;

import java.util.HashMap;
import java.util.Map;

/**
 * In-process object cache shared between screens; get returns null for a missing key.
 */
public class AppCache {
    private static final AppCache instance = new AppCache();
    private final Map<String, Object> map = new HashMap<String, Object>();

    public static AppCache getInstance() {
        return instance;
    }

    public void put(String key, Object value) {
        map.put(key, value);
    }

    public Object get(String key) {
        return map.get(key);
    }
}
