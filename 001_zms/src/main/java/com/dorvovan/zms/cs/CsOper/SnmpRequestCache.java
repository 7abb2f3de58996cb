package com.dorvovan.zms.cs.CsOper;

import java.util.Hashtable;

/**
 * Process-wide static cache shared by every caller; Hashtable methods are synchronized.
 */
public class SnmpRequestCache
{
	/**
	 * Add the request in the cache; null keys or values are ignored
	 */
	public static final void add(Object handle, Object data)
	{
		if (handle != null && data != null) {
			ht.put(handle, data);
		}
	}

	/**
	 * Get particular snmp request using the handle
	 */
	public static final Object get(Object handle)
	{
		Object obj = null;
		if (handle != null) {
			obj = ht.get(handle);
		}
		return obj;
	}

	/**
	 * Remove the request from the cache
	 */
	public static final Object remove(Object handle)
	{
		Object obj = null;
		if (handle != null) {
			obj = ht.remove(handle);
		}
		return obj;
	}

	/**
	 * Initial capacity 10 with load factor 1, so the table first grows after the eleventh entry.
	 */
	private static Hashtable ht = new Hashtable(10, 1F);
}
