/*
 * An entity handle of type "RS232OutSignal" under an RS232PhysicalHandle, holding an integer id
 * beside the inherited group. appendAttrList writes the type, group and id attributes into a
 * Hashtable. extractSelfFromAttrList reads the group and id from "RS232OutSignal_Group" and
 * "RS232OutSignal_Id". The id key matches the attribute name that getRS232OutSignalId uses.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class RS232OutSignalHandle extends EntityHandle {
    
	static final long serialVersionUID = 3182221809596620418L;

	public RS232OutSignalHandle()
    {
        this(0, 0, null);
    }
    
    public RS232OutSignalHandle(int group, int ip, RS232PhysicalHandle p)
    {
        super("RS232OutSignal", group, p);
        rs232OutSignalId = ip;
    }
    
    public RS232OutSignalHandle(RS232OutSignalHandle h) 
    {
        super(h);
        // Takes the id through getHandleId, which returns the int field directly.
        rs232OutSignalId = h.getHandleId();
    }
    
    protected Hashtable appendAttrList(Hashtable p) 
    {
        // Creates a table only for null input. A table passed in is filled and returned, with
        // same-named entries overwritten.
        if(p == null) 
        {
            p = new Hashtable();
        }
        
        ZString type = getType();
        p.put(type.getAttrName(), type);     

        ZInteger s = getGroupId();
        p.put(s.getAttrName(), s);

        s = getRS232OutSignalId();
        p.put(s.getAttrName(), s);
        
        return p;
    }
    
    public void extractSelfFromAttrList(Hashtable p) 
    {
        // A missing key leaves the field untouched. A wrong value type throws ClassCastException,
        // and a null table throws NullPointerException.
        ZInteger s = (ZInteger)p.get("RS232OutSignal_Group");
        if (s != null)
        {
            groupId = s.getCurrentValue();
        }
        
        s = (ZInteger)p.get("RS232OutSignal_Id");
        if (s != null)
        {
            rs232OutSignalId = s.getCurrentValue();
        }
    }
    
    public void setRS232OutSignalId(String id) 
    {
        // parseInt rejects text such as "x1" with NumberFormatException, and the old id is kept.
        rs232OutSignalId = Integer.parseInt(id);
    }
    
    public void setRS232OutSignalId(int id)
    {
        rs232OutSignalId = id;
    }

    public ZInteger getRS232OutSignalId() 
    {
        // A new wrapper on each call, filled from the int field.
        ZInteger zid = new ZInteger("RS232OutSignal_Id");
        zid.setCurrentValue(rs232OutSignalId);
        return zid;
    }
    
    public ZAnyType getId() 
    {
    	return getRS232OutSignalId();    
    }

    public int getHandleId() 
    {
    	return rs232OutSignalId;    
    }
    
    public void setHandleId(int id) 
    {
    	setRS232OutSignalId(id);    
    }  
    
    public void setParentHandle(RS232PhysicalHandle h)  
    {
        parent = h;
    }

    public Object clone()
    {
    	return new RS232OutSignalHandle(this);
    }

    /**
     * Remains 0 unless a constructor or setter assigns it.
     */
    private int rs232OutSignalId = 0;
}
