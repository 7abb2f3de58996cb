/*
 * An entity handle of type "RS232AsyncConfig" under an RS232PhysicalHandle, adding an integer id
 * to the inherited group. appendAttrList and extractSelfFromAttrList form a round trip through a
 * Hashtable of Z-typed attributes. The id is written under the name that getRS232AsyncConfigId
 * gives it and read back from that same key.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class RS232AsyncConfigHandle extends EntityHandle {

	static final long serialVersionUID = 1692099141748409189L;

	public RS232AsyncConfigHandle()
    {
        // A bare null is unambiguous here because only one constructor takes three arguments.
        this(0, 0, null);
    }
    
    public RS232AsyncConfigHandle(int group, int ip, RS232PhysicalHandle p)
    {
        super("RS232AsyncConfig", group, p);
        rs232AsyncConfigId = ip;
    }
    
    public RS232AsyncConfigHandle(RS232AsyncConfigHandle h) 
    {
        super(h);
        rs232AsyncConfigId = h.getHandleId();
    }
    
    protected Hashtable appendAttrList(Hashtable p) 
    {
        // A null table gets a new Hashtable. Otherwise entries are put into the caller's table and
        // that table is returned.
        if(p == null) 
        {
            p = new Hashtable();
        }
        
        ZString type = getType();
        p.put(type.getAttrName(), type);     

        ZInteger s = getGroupId();
        p.put(s.getAttrName(), s);

        s = getRS232AsyncConfigId();
        p.put(s.getAttrName(), s);
        
        return p;
    }
    
    public void extractSelfFromAttrList(Hashtable p) 
    {
        // An absent key keeps the current value. A value of another type throws
        // ClassCastException.
        ZInteger s = (ZInteger)p.get("RS232AsyncConfig_Group");
        if (s != null)
        {
            groupId = s.getCurrentValue();
        }
        
        s = (ZInteger)p.get("RS232AsyncConfig_Id");
        if (s != null)
        {
            rs232AsyncConfigId = s.getCurrentValue();
        }
    }
    
    public void setRS232AsyncConfigId(String id) 
    {
        // Non-numeric text throws NumberFormatException and leaves the id unchanged.
        rs232AsyncConfigId = Integer.parseInt(id);
    }
    
    public void setRS232AsyncConfigId(int id)
    {
        rs232AsyncConfigId = id;
    }

    public ZInteger getRS232AsyncConfigId() 
    {
        // A fresh wrapper is built on each call, so the handle's int cannot be changed through it.
        ZInteger zid = new ZInteger("RS232AsyncConfig_Id");
        zid.setCurrentValue(rs232AsyncConfigId);
        return zid;
    }
    
    public ZAnyType getId() 
    {
    	return getRS232AsyncConfigId();    
    }

    public int getHandleId() 
    {
    	return rs232AsyncConfigId;    
    }
    
    public void setHandleId(int id) 
    {
    	setRS232AsyncConfigId(id);    
    }  
    
    public void setParentHandle(RS232PhysicalHandle h)  
    {
        parent = h;
    }

    public Object clone()
    {
    	return new RS232AsyncConfigHandle(this);
    }
    

    /**
     * Stays 0 for the no-argument constructor.
     */
    private int rs232AsyncConfigId = 0;

}
