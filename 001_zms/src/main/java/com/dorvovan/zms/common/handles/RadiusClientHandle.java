/*
 * An entity handle of type "RadiusClient" under a device handle, with an integer client id kept
 * apart from the inherited group. appendAttrList writes the type, group and id into a Hashtable.
 * extractSelfFromAttrList reads the group and id back from "RadiusClient_Group" and
 * "RadiusClient_Id". The id key matches the name built in getRadiusClientId.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class RadiusClientHandle extends EntityHandle
{
    public RadiusClientHandle()
    {
       // Calls the superclass directly with group 0 and no parent. The id keeps its initial value
       // of 0.
       super("RadiusClient", 0, null);
    }
    
    public RadiusClientHandle(DeviceHandle dh)
    {
    	// Takes the group from the device, so a null device throws NullPointerException before the
    	// superclass runs.
    	super("RadiusClient", dh.getGroup(), dh);
    	RadiusClientId = 0;
    }
    
    public RadiusClientHandle(DeviceHandle dh, int group, int id)
    {
    	super("RadiusClient", group, dh);
        RadiusClientId = id;
    }
    
    
    public RadiusClientHandle (RadiusClientHandle h)
    {
    	super(h);
        RadiusClientId = h.getHandleId();
    }
    
    protected Hashtable appendAttrList(Hashtable p) 
    {
        // A null table is replaced by a new Hashtable. Either way the table holding the entries is
        // returned.
        if(p == null) 
        {
            p = new Hashtable();
        }

        ZString type = getType();
        p.put(type.getAttrName(), type);     

        ZInteger s = getGroupId();
        p.put(s.getAttrName(), s);

        s = getRadiusClientId();
        p.put(s.getAttrName(), s);
        
        return p;
    }
    
//  Extracts handle from table
    public void extractSelfFromAttrList(Hashtable p) 
    {
        // Fields whose keys are absent keep their values. A non-ZInteger value throws
        // ClassCastException.
        ZInteger s = (ZInteger)p.get("RadiusClient_Group");
        if (s != null)
        {
            groupId = s.getCurrentValue();
        }
        
        s = (ZInteger)p.get("RadiusClient_Id");
        if (s != null)
        {
        	RadiusClientId = s.getCurrentValue();
        }
    }
    
    
    public ZInteger getRadiusClientId()
    {
        // Builds a new ZInteger on each call, so the returned object is separate from the handle's
        // int.
        ZInteger dhID = new ZInteger("RadiusClient_Id");
        dhID.setCurrentValue(RadiusClientId);
        return dhID;
    }

    public void setRadiusClientId(int rcid)
    {
        
    	RadiusClientId = rcid;
    }
    
    public ZAnyType getId()
    {
        return getRadiusClientId();
    }
    
    public int getHandleId()
    {
    	return RadiusClientId;
    }
    public void setHandleId(int id)
    {
    	setRadiusClientId(id);   
    }
    
    /**
     * Replaces only the inherited parent reference. The group and id are unchanged.
     */
    public void setParentHandle(DeviceHandle rh)
    {
        parent = rh;
    }
    
    public Object clone()
    {
        return new RadiusClientHandle(this);
    }
    
    
    private int RadiusClientId = 0;
}
