/*
 * An entity handle of type "PweStdConfig" that adds an integer id to the group kept by
 * EntityHandle. appendAttrList writes the type, group and id into a Hashtable as Z-typed
 * attributes keyed by attribute name. extractSelfFromAttrList reads the group and id back from
 * "PweStdConfig_Group" and "PweStdConfig_Id". The id makes the round trip because
 * getPweStdConfigId names its attribute "PweStdConfig_Id", the same key that is read back.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class PweStdConfigHandle extends EntityHandle {
	
    public PweStdConfigHandle()
    {
        // The cast picks the PhysicalHandle overload, which receives the null parent.
        this (0,0,(PhysicalHandle)null);
    }
    
    public PweStdConfigHandle(int group, int pweStdConfigId, PhysicalHandle p )
    {
        super("PweStdConfig",group , p);
        this.pweStdConfigId = pweStdConfigId;
    }

    public PweStdConfigHandle(int group, int pweStdConfigId, DeviceHandle device )
    {
        super("PweStdConfig",group , device);
        this.pweStdConfigId = pweStdConfigId;
    }
    
    
    public PweStdConfigHandle(PweStdConfigHandle phe)
    {
        super(phe);
        // Copies the raw int through getHandleId rather than the ZInteger wrapper.
        this.pweStdConfigId = phe.getHandleId();
    }
    
    
    protected Hashtable appendAttrList(Hashtable p) 
    {
    	// A null table gets a new Hashtable. Otherwise the entries go into the caller's table,
    	// replacing any that share an attribute name, and the same table is returned.
    	if(p == null) 
        {
    		p = new Hashtable();
    	}

        ZString type = getType();
        p.put(type.getAttrName(), type);     

        ZInteger s = getGroupId();
        p.put(s.getAttrName(), s);
        
        s = getPweStdConfigId();
        p.put(s.getAttrName(), s);

        return p;
    }
    

    /**
     * Extracts handle from table
     */
    public void extractSelfFromAttrList(Hashtable p) 
    {
        // An absent key leaves the field as it was. A non-ZInteger value under the key throws
        // ClassCastException, and a null table throws NullPointerException.
        ZInteger s = (ZInteger)p.get("PweStdConfig_Group");
        if (s != null)
        {
            groupId = s.getCurrentValue();
        }

        s = (ZInteger)p.get("PweStdConfig_Id");
        if (s != null)
        {
            pweStdConfigId = s.getCurrentValue();
        }
    }

    
    public void setPweStdConfigId(String id)
    {
        // parseInt accepts "7" and sets the id to 7. Text such as "7x" or null throws
        // NumberFormatException and leaves the id unchanged.
        pweStdConfigId = Integer.parseInt(id);
    }

    public void setPweStdConfigId(int id)
    {
        pweStdConfigId = id;
    }
    
    public ZInteger getPweStdConfigId()
    {
        // Builds a new ZInteger from the int field on each call, so changing the returned object
        // does not change this handle.
        ZInteger zpe_id = new ZInteger("PweStdConfig_Id");
        zpe_id.setCurrentValue(pweStdConfigId);
        return zpe_id;
    }

    public ZAnyType getId()
    {
    	return getPweStdConfigId();	
    }

    public int getHandleId()
    {
    	return pweStdConfigId;	
    }
    
    public void setHandleId(int id)
    {
    	setPweStdConfigId(id);	
    }
    
    
    /**
     * Replaces only the inherited parent reference. The group and id stay as they were.
     */
    public void setParentHandle(DS1PhysicalHandle parentHandle)  
    {
        parent = parentHandle;
    }
    
    public Object clone()
    {
    	return new PweStdConfigHandle(this);
    }

    /**
     * Set to 0 once the superclass constructor returns, then overwritten in each constructor body.
     */
    private int pweStdConfigId = 0;
}
