package com.dorvovan.zms.common.events;

import java.util.Hashtable;

/**
 * A static hashtable used as a simple key/value cache.
 */
 

public class EventCache{
    
    /** Add a key, value pair to the cache.
     */

	public static final void add (Object key, Object value) {
		// Null keys or values are ignored silently, since Hashtable rejects null.
		if (key != null && value != null)
			ht.put (key, value);
    }
    
    /** Get an object from the cache.
     */

	public static final Object get (Object key) {
		Object obj = null;
		if (key != null)
			obj = ht.get (key);
		return obj;
    }

    /** Remove an object from the cache.
     */

	public static final Object remove (Object key) {
		Object obj = null;
		if (key != null)
			obj = ht.remove (key);
		return obj;
	}

	/**
	 * Shared by the whole process; load factor 1.0 delays resizing until it holds as many entries
	 * as its capacity.
	 */
	static private Hashtable ht = new Hashtable (10, 1.0F);
}
