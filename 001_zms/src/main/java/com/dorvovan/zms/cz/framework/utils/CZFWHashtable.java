package com.dorvovan.zms.cz.framework.utils;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Implementation of a Hashtable backed by parallel key and value vectors,
 * keeping entries in insertion order. Lookups are linear searches.
 * 
 */
public class CZFWHashtable
{
   
    public CZFWHashtable() {
        elementKeys = new Vector();
        elementValues = new Vector();
    }    

    /**
     * Duplicate keys are not replaced; both stay, and get returns the earliest value.
     */
    public void put(Object key, Object value)
    {
        elementKeys.addElement(key);
        elementValues.addElement(value);
        size++;        
    }

    public void putAll(Map data)
    {   
        Iterator entries = data.entrySet().iterator();
        // Relies on the entry iterator giving exactly size entries, so the map must not change
        // during the call.
        for(int i=0;i<data.size();i++)
        {
            Map.Entry entry = (Map.Entry)entries.next();
            elementKeys.addElement(entry.getKey());
            elementValues.addElement(entry.getValue());
        }
        // The size counter is kept by hand and must move in step with both vectors.
        size += data.size();
        
    }

    public void putAll(CZFWHashtable data)
    {
        for (Enumeration e = data.keys(); e.hasMoreElements();) {
            Object key = e.nextElement();
            elementKeys.addElement(key);
            elementValues.addElement(data.get(key));
        }
        size += data.size();
        
    }

    /** Remove the data AND key */
    public Object remove(Object key)
    {
        int pos = elementKeys.indexOf(key);
        Object returnVal = null;

        if (pos != -1)
        {
            // This removes the first equal key, the same index pos as the value removed below, so
            // the two vectors stay aligned.
            elementKeys.removeElement(key);
            returnVal = elementValues.elementAt(pos);
            elementValues.removeElementAt(pos);
            size--;
        }

        return returnVal;
    }

    public void clear()
    {
        elementKeys.clear();
        elementValues.clear();
        size = 0;
    }

    
    public Object getHeadKey() {
        
        if (elementKeys.size() > 0) {
            
            return elementKeys.elementAt(0);
        }
        return null;
    }
    /**
     * @param key The key to get associate the value with
     * @return The value indexed by the key
     */
    public Object get(Object key)
    {
        int pos = elementKeys.indexOf(key);
        if(pos==-1)
            return null;

        return elementValues.elementAt(pos);
    }

    public int size()
    {
        return size;
    }    
    
    public boolean isEmpty()
    {
        return (size==0);
    }
    private class Enumerator implements Enumeration {
        public Enumerator(boolean getKeys) {
            this.getKeys = getKeys;
        }

        /**
         * Reads size live, so removing entries while enumerating can skip elements.
         */
        public boolean hasMoreElements() {
            return count < CZFWHashtable.this.size;
        }

        public Object nextElement() {
            synchronized(CZFWHashtable.this) {
                if (count < CZFWHashtable.this.size) {
                    if (getKeys)
                        return elementKeys.elementAt(count++);
                    else
                        return elementValues.elementAt(count++);
                }
            }
            throw new NoSuchElementException("CZFWHashtable Enumeration");
        }

        private int count = 0;
        private boolean getKeys;
    }
    
     /**
     * Returns an enumeration of the keys in the hash map.
     * 
     * @return an Enumeration object that can be used to get all the keys of
     * the hash map.
     */
     public Enumeration keys() {
          return new Enumerator(KEYS);
     }

    /**
     * Returns an enumeration of the values in the hash map.
     * 
     * @return an Enumeration object that can be used to get all the values of
     * the hash map.
     */
    public Enumeration elements() {
         return new Enumerator(!KEYS);
    }

    /**
     * Returns an Hashmap of the the hash map.
     * 
     * @return an Hashmap object that can be used to get all the keys and values of
     * the CZFWHashtable.
     */
    synchronized public Map getMap() {
        Enumeration e = keys();
        Map map = new HashMap(size());
        Object key = null;
        
        while (e.hasMoreElements()) {
            key = e.nextElement();
            map.put(key, get(key));
        }
        
        return map;
   }
    /**
     * Tests if some element exists as a value in the hashtable.
     *
     * @param   value   An element value.
     * 
     * @return <code>true</code> if and only if some key maps to the
     *		<code>element</code> argument in this hashtable as
     *	        determined by the <tt>equals</tt> method;
     *          <code>false</code> otherwise.
     */
    synchronized public boolean contains(Object value) {
        int pos = elementValues.indexOf(value);
        if (pos != -1)
          return true;
        return false;
    }
    
     /**
     * Tests if the specified object is a key in the hash map.
     *
     * @param   key   possible key.
     * @return  <code>true</code> if and only if the specified object is the key in the hash map;
     *          <code>false</code> otherwise.
     * 
     */
    synchronized public boolean containsKey(Object key) {
        int pos = elementKeys.indexOf(key);
        if (pos != -1)
          return true;
        return false;
    }
    
    /**
     * Get a key for the specified value.
     *
     * @param   value  The value which needs looking in the hash map.
     * @return  The key if the value exists inside the hash map. Otherwise it
     *          returns null.
     */
	synchronized  public Object getKey(Object value) {
		int pos = elementValues.indexOf(value);
		if (pos != -1)
			return elementKeys.elementAt(pos);
		return null;
	}	
    
    /**
     * After this call the vectors are null and any further use throws.
     */
    public void dispose() {
        CZFWDispose.dispose(elementKeys);
        elementKeys = null;
        CZFWDispose.dispose(elementValues);        
        elementValues = null;
    }

    /**
     * An instance field that is always true; elements() passes its negation to enumerate values.
     */
    private final boolean KEYS = true;

    private Vector elementKeys = null;
    private Vector elementValues = null;
    
    private int size = 0;
    
    
}
