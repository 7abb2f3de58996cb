package com.dorvovan.zms.ds.DsData;

import com.dorvovan.zms.common.utils.TypeUtils;

import java.util.Hashtable;

/**
 * Static cache of metadata objects, keyed by metadata name.
 */
public class MetaDataCache
{        
	public static final void add(Object key, Object value)
    {
    	if (key != null)
    	{
    		if (value != null)
    		{
    			ht.put(key, value);
    		}
    	}
    }
    
    public static final Object get(Object key)
    {
    	Object obj = null;
    	if (key != null)
    	{
    		obj = ht.get(key);
    	}
        
        // On a miss, card keys fall back to shared entries; GigaMux keys get "_" before "CardMD",
        // e.g. "XCardMD" becomes "X_CardMD", and that result is not cached.
        if ((obj == null) && (key != null))
        {
            // Only reached with a non-null key, which must be a String here or the cast fails.
            String keystr = (String)key;
            
            // a card 
            int cardIdx = keystr.indexOf("CardMD");
            if (cardIdx >= 0)
            {
                if (TypeUtils.isGigaMuxObject(keystr))
                {
                    String cardKey = new StringBuffer().append(keystr.substring(0, cardIdx))
                                                       .append('_').append(keystr.substring(cardIdx)).toString();
                    
                    obj = ht.get(cardKey);
                }
                else if (keystr.startsWith("CS"))
                {
                    obj = ht.get("CSCardMD");
                    // If "CSCardMD" is absent, obj stays null and add ignores it, so the fallback
                    // runs again on the next call.
                    add(key, obj);  // since this condition is hit only the 1st time, add the md to the cache
                }
                else if (keystr.startsWith("PS"))
                {
                    obj = ht.get("PSCardMD");
                    add(key, obj);  // since this condition is hit only the 1st time, add the md to the cache
                }
            }
            else if (keystr.endsWith("CardTemplateMD"))  // Card Template 
            {
                obj = ht.get("CSCardTemplateMD");
                add(key, obj);  // since this condition is hit only the 1st time, add the md to the cache
            }
        }
        return obj;
	}
        
	public static final Object remove(Object key)
	{
		Object obj = null;
		if (key != null)
		{
			obj = ht.remove(key);
		}
		return obj;  
	}
    
    public static Hashtable getMetadata()
    {
    	return ht;
    }
    
	/**
	 * Load factor 1 means the table only grows once it holds more than 600 entries.
	 */
	private static Hashtable ht = new Hashtable(600, 1);
}
