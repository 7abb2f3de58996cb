/*
 * Abstract base for an action run against one pseudo device. It takes its group from the parent
 * device handle and keeps a numeric id of its own. Its attribute list holds three entries keyed by
 * the handle's type string plus the suffixes _Type, _Group and _Id. extractSelfFromAttrList reads
 * the _Group and _Id entries back under the same keys, so what appendAttrList writes can be
 * restored. Each subclass supplies createData to build its own data object.
 */
package com.dorvovan.zms.common.handles.PseudoDevice;

import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSEntityData;

import java.util.Hashtable;

public abstract class PseudoDevActionHandle extends EntityHandle
{
    protected PseudoDevActionHandle(String zmsObjType, PseudoDeviceHandle parent, int id)
    {
        // A null parent gives group 0. The group changes only here or in extractSelfFromAttrList,
        // so calling setParentHandle later leaves it as it was.
        super(zmsObjType, (parent != null) ? parent.getGroup() : 0, parent);
        this.handleId = id;
    }
    
    protected PseudoDevActionHandle(PseudoDevActionHandle handle)
    {
        super(handle);
        this.handleId = handle.getHandleId();
    }
    
    @Override
	protected Hashtable appendAttrList(Hashtable ht)
    {
        // A null table is replaced by a new one; otherwise entries go into the caller's table, and
        // that same table is returned.
        if (ht == null) ht = new Hashtable();
        
        ZAnyType zType = getType();
        ht.put(zType.getAttrName(), zType);

        zType = getGroupId();
        ht.put(zType.getAttrName(), zType);

        zType = getId();
        ht.put(zType.getAttrName(), zType);

        return ht;
    }
    
    @Override
	public void extractSelfFromAttrList(Hashtable ht)
    {
        ZInteger i;
        
        // Keys follow the type string, e.g. "PDevSysOperations_Group". A missing entry keeps the
        // current value.
        i = (ZInteger) ht.get(type+"_Group");
        if (i != null) groupId = i.getCurrentValue();          
        
        i = (ZInteger) ht.get(type+"_Id");
        if (i != null) handleId = i.getCurrentValue();       
    }
    
    @Override
	public ZString getType()
    {
        ZString z = new ZString(type+"_Type");
        z.setCurrentValue(type);
        return z;
    }
    
    @Override
	public ZInteger getGroupId()
    {
        ZInteger z = new ZInteger(type+"_Group");
        z.setCurrentValue(this.groupId);
        return z;
    }
    
    public ZAnyType getId()
    {
        ZInteger z = new ZInteger(type+"_Id");
        z.setCurrentValue(handleId);
        return z;
    }
    
    public int getHandleId()
    {
        return handleId;
    }
    
    public void setHandleId(int id)
    {
        this.handleId = id;
    }
    
    public void setParentHandle(PseudoDeviceHandle handle)
    {
        this.parent = handle;
    }
    
    public abstract CSEntityData createData();
    
    @Override
	public String getSuperType()
    {
    	return "PDevAction";
    }

    /**
     * Stays 0 until set by the constructor, setHandleId or extractSelfFromAttrList; it is written
     * as the _Id attribute.
     */
    protected int handleId = 0;

}
