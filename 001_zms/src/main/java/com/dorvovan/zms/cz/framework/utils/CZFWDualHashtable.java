package com.dorvovan.zms.cz.framework.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Allows fast retrieval of key->value and value->key from a single collection.
 * 
 */
public class CZFWDualHashtable
{
    public CZFWDualHashtable()
    {
        hash1 = new HashMap();
        hash2 = new HashMap();
    }

    public CZFWDualHashtable(int initialCapacity)
    {
        hash1 = new HashMap(initialCapacity);
        hash2 = new HashMap(initialCapacity);
    }

    public CZFWDualHashtable(int initialCapacity, float loadFactor)
    {
        hash1 = new HashMap(initialCapacity, loadFactor);
        hash2 = new HashMap(initialCapacity, loadFactor);
    }

    public int size()
    {
        return hash1.size();
    }

    public boolean isEmpty()
    {
        return hash1.isEmpty();
    }

    public boolean containsKey(Object key)
    {
        return hash1.containsKey(key) || hash2.containsKey(key);
    }

    /**
     * @param key
     * @return The value associated with key
     */
    public Object get(Object key)
    {
        Object o = hash1.get(key);
        // Forward lookups win; a value is found through the reverse map only when no key of that
        // name exists.
        if (o != null) return o;
        return hash2.get(key);
    }

    /**
     * @param key1 the key
     * @param key2 the value, which also becomes a key for key1
     * @return The previous value keyed with key1
     */
    public Object put(Object key1, Object key2)
   {
        Map h1, h2;
        // When key1 is already stored as a value, the reverse side is updated, so put(b, c) after
        // put(a, b) replaces a with c.
        if (hash2.containsKey(key1))
        {
            h1 = hash2;
            h2 = hash1;
        }
        else
        {
            h1 = hash1;
            h2 = hash2;
        }
        Object o = h1.put(key1, key2);
        // Removing the old counterpart keeps the two maps one to one; a value reused for a second
        // key still leaves its first key pointing to it.
        if (o != null) h2.remove(o);
        h2.put(key2, key1);
        return o;
    }

    /**
     * Removes a key and value from the collection
     * @param key either a valid key or value
     * @return Either a valid value or key
     */
    public Object remove(Object key) {
        Map h1, h2;
        
        // Removal works from either side, and the entry is cleared from both maps.
        if (hash2.containsKey(key))
        {
            h1 = hash2;
            h2 = hash1;
        }
        else
        {
            h1 = hash1;
            h2 = hash2;
        }
        Object o = h1.remove(key);
        if (o != null) h2.remove(o);
        return o;
    }

    public void clear() {
        hash1.clear();
        hash2.clear();
    }

    private Map hash1;
    private Map hash2;
}
