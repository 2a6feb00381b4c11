package com.renderedideas.platform;

import java.util.Hashtable;

/**
 * A key/value table over a Hashtable, which stays reachable as table.
 */
public class Dictionary {
    public final Hashtable table = new Hashtable();

    public Object get(Object key) {
        return table.get(key);
    }

    public void put(Object key, Object value) {
        table.put(key, value);
    }

    public boolean containsKey(Object key) {
        return table.containsKey(key);
    }

    public Object[] keys() {
        // The array is a snapshot: later puts do not change it.
        return table.keySet().toArray();
    }
}
