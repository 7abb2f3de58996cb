/*
 * Handle for a card under a pseudo device, with the type "PseudoDevice_Card" unless a subclass
 * passes its own through the protected constructor. It replaces the card base class's attribute
 * names with the fixed keys "PseudoDevCard_Group" and "PseudoDevCard_Id". getGroupId, getCardId
 * and extractSelfFromAttrList all go through those two names, so the values written and read back
 * use matching keys.
 */
package com.dorvovan.zms.common.handles.PseudoDevice;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.types.ZInteger;

import java.util.Hashtable;

public class PseudoDeviceCardHandle extends CardHandle
{
    public PseudoDeviceCardHandle()
    { 
        // No parent, and zeros for the group and the card id.
        this(null, 0, 0);
    }
    
    public PseudoDeviceCardHandle(PseudoDeviceHandle parent, int groupId, int id)
    {
        super("PseudoDevice_Card", groupId, id, parent);
    }
    
    protected PseudoDeviceCardHandle(PseudoDeviceHandle parent, int groupId, int id, String objType)
    {
        super(objType, groupId, id, parent);
    }
    
    public PseudoDeviceCardHandle(PseudoDeviceCardHandle handle)
    {
        super(handle);
    }

    @Override
	public Object clone()
    {
        return new PseudoDeviceCardHandle(this);
    }
    
    /**
     * Stays "PseudoDevice_Card" even when a subclass passes another object type.
     */
    @Override
	public String getSuperType()
    {
        return "PseudoDevice_Card";
    }

    @Override
	public void extractSelfFromAttrList(Hashtable ht)
    {
        ZInteger i;
        
        // A missing entry keeps the current group or card id, so a partial table updates only what
        // it holds.
        i = (ZInteger) ht.get(this.getGroupAttrName());
        if (i != null) groupId = i.getCurrentValue();          
        
        i = (ZInteger) ht.get(this.getIdAttrName());
        if (i != null) cardId = i.getCurrentValue();       
    }
    
    @Override
	public ZInteger getGroupId()
    {
        ZInteger z = new ZInteger(this.getGroupAttrName());
        z.setCurrentValue(this.groupId);
        return z;
    }
       
    @Override
	public ZInteger getCardId()
    {
        ZInteger z = new ZInteger(this.getIdAttrName());
        z.setCurrentValue(this.cardId);
        return z;
    }
    
    @Override
	public String getIdAttrName()
    {
        return "PseudoDevCard_Id";
    }

    @Override
	public String getGroupAttrName()
    {
        return "PseudoDevCard_Group";
    }

}
