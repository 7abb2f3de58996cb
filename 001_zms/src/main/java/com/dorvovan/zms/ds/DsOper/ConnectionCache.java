package com.dorvovan.zms.ds.DsOper;

import com.dorvovan.zms.common.basics.Debug;

import java.util.Hashtable;

/** Connection Cache holds database Connections for objects in ZMS.
 *  This JavaBean uses Hashtable to maintain the Connection objects.
 *  Each connection object is uniquely identified by a transactionID (keys).
 */
public class ConnectionCache
{
	private static long lastTraceTime = 0;
	private final static  int ONE_HOUR = 3600000;
	
	/** Adds the value to the cache.
	 * @param key the key for the value
	 * @param value the value to add
	 */
	public static final void add(Object key, Object value)
	{
		// The size is traced at most once an hour; lastTraceTime starts at 0, so the first add
		// always traces.
		if((System.currentTimeMillis() - lastTraceTime) > ONE_HOUR)
		{
			// trace the ht.size every hour
			lastTraceTime = System.currentTimeMillis();
			Debug.trace("DataService", 1, new StringBuffer()
					.append("ConnectionCache count = ").append(ht.size()).toString());
		}
			
		// A null key or null value is ignored silently, so get returns null for it just as for an
		// unknown key.
		if (key != null)
    	{
    		if (value != null)
    		{
    			ht.put(key, value);
    		}
    	}
    }
 	/** Retrieves the object for an associated key
	 * @param key the key for the object
	 * @return the object with the given key, or <code>null</code>
	 *         if no object associated with the key could be found.
	 */   
    public static final Object get(Object key)
    {
    	Object obj;
    	obj = null;
    	if (key != null)
    	{
    		obj = ht.get(key);
    	}
        
        return obj;
	}
    
    /**
	 * removes the object for an associated key
	 */   
    public static final Object remove(Object key)
    {
    	Object obj = null;
		if (key != null)
		{
			obj = ht.remove(key);
		}
		return obj;  
    }
    
    /**
     * Hashtable used for storing the connections
     */
	private static Hashtable ht = new Hashtable(100, 1);
}
