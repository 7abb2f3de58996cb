/*
 * An entity handle of type "RS232InSignal" under an RS232PhysicalHandle. It carries an integer
 * signal id next to the inherited group. appendAttrList adds the type, group and id to a
 * Hashtable. extractSelfFromAttrList restores the group and id from "RS232InSignal_Group" and
 * "RS232InSignal_Id". "RS232InSignal_Id" is the same name getRS232InSignalId writes, so the id
 * survives the round trip.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class RS232InSignalHandle extends EntityHandle {
	
    static final long serialVersionUID = -256255017151779469L;

    public RS232InSignalHandle()
    {
        this(0, 0, null);
    }
    
    public RS232InSignalHandle(int group, int rsPairId, RS232PhysicalHandle p)
    {
        super("RS232InSignal", group, p);
        rs232InSignalId = rsPairId;
    }
    
    public RS232InSignalHandle(RS232InSignalHandle h) 
    {
        super(h);
        // Copies the id as a plain int. The inherited fields are copied by the superclass
        // constructor.
        rs232InSignalId = h.getHandleId();
    }
    
    protected Hashtable appendAttrList(Hashtable p) 
    {
        // When no table is passed in, a new one is created and returned with the three entries.
        if(p == null) 
        {
            p = new Hashtable();
        }
        
        ZString type = getType();
        p.put(type.getAttrName(), type);     

        ZInteger s = getGroupId();
        p.put(s.getAttrName(), s);

        s = getRS232InSignalId();
        p.put(s.getAttrName(), s);
        
        return p;
    }
    
    public void extractSelfFromAttrList(Hashtable p) 
    {
        // Each key is optional. If the table lacks one, that field keeps its earlier value rather
        // than being reset.
        ZInteger s = (ZInteger)p.get("RS232InSignal_Group");
        if (s != null)
        {
            groupId = s.getCurrentValue();
        }
        
        s = (ZInteger)p.get("RS232InSignal_Id");
        if (s != null)
        {
            rs232InSignalId = s.getCurrentValue();
        }
    }
    
    public void setRS232InSignalId(String id) 
    {
        // For example "3" sets the id to 3. Text that does not parse throws NumberFormatException
        // before any assignment.
        rs232InSignalId = Integer.parseInt(id);
    }
    
    public void setRS232InSignalId(int id)
    {
        rs232InSignalId = id;
    }

    public ZInteger getRS232InSignalId() 
    {
        // The returned ZInteger is new on every call, so later changes to it do not reach this
        // handle.
        ZInteger zid = new ZInteger("RS232InSignal_Id");
        zid.setCurrentValue(rs232InSignalId);
        return zid;
    }
    
    public ZAnyType getId() 
    {
    	return getRS232InSignalId();    
    }

    public int getHandleId() 
    {
    	return rs232InSignalId;    
    }
    
    public void setHandleId(int id) 
    {
    	setRS232InSignalId(id);    
    }  
    
    public void setParentHandle(RS232PhysicalHandle h)  
    {
        parent = h;
    }

    public Object clone()
    {
    	return new RS232InSignalHandle(this);
    }
    
    /**
     * The default of 0 stays in place for the no-argument constructor.
     */
    private int rs232InSignalId = 0;
}
