/*
 * Keeps one TPTrapSequencer per device in a static table keyed by the device IP string, so every
 * trap from a device goes through the same sequencing state. Callers register sequencers with add,
 * look them up from a raw trap or an IP, and drop them with remove. Only the String lookup creates
 * a missing sequencer, from the device data that TPUtil returns for that IP.
 */
package com.dorvovan.zms.fm.tp.TpOper;

import com.adventnet.snmp.beans.TrapEvent;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.cs.CsData.CSDeviceData;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * A holding place for all of the TrapSequencers. 
 */
public class TrapSequencerCache
{
    public static final void add(String devIP, TPTrapSequencer ts)
    {
        if (devIP != null && ts != null)
        {
            ht.put(devIP, ts);
        }
    }
    
    /**
     * Checks only the table, so a device that has not been cached yet reports false even if
     * get(String) could create it.
     */
    public static final boolean doesDeviceExist(String devIP)
    {
        if (devIP != null && ht.get(devIP) != null)
        {
        	return true;
        }
        return false;
    }
    
    /**
     * Keys on the trap's remote host and never creates an entry; it returns null for a null trap,
     * a rejected port or an uncached device.
     */
    public static final TPTrapSequencer get(TrapEvent trap)
    {
        if (trap == null)
        {
            return null;
        }
        
        // Traps whose source port lies in this range are rejected.
        if (trap.getRemotePort() >= 47001 && trap.getRemotePort() <= 56250 )
        {
         	return null;
        }        
        return (TPTrapSequencer) ht.get(trap.getRemoteHost());        
    }
    
    public static final TPTrapSequencer get(String devIP)
    {
    	TPTrapSequencer ts = null;
    	if (devIP != null)
        {
	        ts = (TPTrapSequencer) ht.get(devIP);
    	}
    	
        // On a cache miss it builds and stores a new sequencer; if the lookup returns null or
        // throws, the result stays null and nothing is cached.
        if (ts == null)
        {
        	try
        	{
	            CSDeviceData data = TPUtil.getDeviceData(devIP);
	            if (data != null)
	            {
			        ts = new TPTrapSequencer(data);
			        ht.put(devIP, ts);
	            }
        	}
        	catch (Exception e)
        	{
        		Debug.katch("FaultService", e);
        	}
        }
        
        return ts;
    }
    
    
    public static final TPTrapSequencer remove(String devIP)
    {
    	TPTrapSequencer ts = null;
        if (devIP != null)
        {
        	ts = (TPTrapSequencer) ht.remove(devIP);
        }            
        return ts;
    }
    
    public static final Vector list(RegionHandle region)
    {
    	Vector list = new Vector();
    	
    	int regionId = region.getHandleId();
    	Iterator iter = ht.values().iterator();
    	TPTrapSequencer ts = null;
    	while (iter.hasNext())
    	{
    		ts = (TPTrapSequencer) iter.next();
    		// A device belongs to the region when its handle's parent id equals the region handle
    		// id.
    		if (ts.getDeviceHandle().getParentHandle().getHandleId() == regionId)
    		{
    			list.add(ts);
    		}
    	}
    	return list;
    }
    
    
    private static Hashtable ht;

    static
    {
    	// With capacity 50 and load factor 1.0, the table grows only when a 51st entry is added.
    	ht = new Hashtable(50, (float) 1.0);
    }
}
