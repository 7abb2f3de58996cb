/*
 * Identifies one "CardGroup" entry under a device handle by a group number and an integer id, and
 * converts that pair to and from attribute tables keyed "CardGroup_Group" and "CardGroup_Id". The
 * id can be set as an int or parsed from a string, and getHandleId and setHandleId expose it as a
 * plain int for generic handle code.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

/**
 * This is the handle for the CardGroup table
 * 
 * 
 */
public class CardGroupHandle extends EntityHandle
{
	
    /** 
     * Empty constructor
     *
     */
    public CardGroupHandle()
    {
        // The arguments are group 0, id 0 and no parent, in the group, id, parent order of the
        // three-argument constructor.
        this(0, 0, null);
    }
    
	public CardGroupHandle(int groupId, int id, DeviceHandle parent)
	{
		super("CardGroup", groupId, parent);
        this.cardGroupId = id;
	}
	
    /**
     * copy constructor
     */
    protected CardGroupHandle(CardGroupHandle handle)
    {
        super(handle);
        
        // The id is taken through getHandleId, so an override of that method decides which value
        // the copy receives.
        this.cardGroupId = handle.getHandleId();
    }
    
    protected Hashtable appendAttrList(Hashtable attrList)
    {
        if(attrList == null) {
            attrList = new Hashtable();
        }
		ZString type = getType();
        attrList.put(type.getAttrName(), type);
		ZInteger zInt = getGroupId();
		attrList.put(zInt.getAttrName(), zInt);
		zInt = getCardGroupId();
		attrList.put(zInt.getAttrName(), zInt);
		return attrList;
    }

	/**
	 * extract my own handle info from the given Hashtable.
	 */	
	public void extractSelfFromAttrList(Hashtable ht)
	{
		ZInteger field = (ZInteger) ht.get("CardGroup_Group");
		if(field != null)
		{
			this.groupId = field.getCurrentValue();
		}
		field = (ZInteger) ht.get("CardGroup_Id");
		if(field != null)
		{
			this.cardGroupId = field.getCurrentValue();
		}
	}
	
    public void setCardGroupId(String id)
    {
        // "3" becomes 3. A null or non-numeric string throws NumberFormatException before the
        // field changes.
        this.cardGroupId = Integer.parseInt(id);
    }
	
    public void setCardGroupId(int id)
    {
        this.cardGroupId = id;
    }
    
    public ZInteger getCardGroupId()
    {
		ZInteger id = new ZInteger("CardGroup_Id");
		id.setCurrentValue(this.cardGroupId);
        return id;
    }

    public ZAnyType getId()
    {
    	return getCardGroupId();
    }
    
    public int getHandleId()
    {
        return this.cardGroupId;
    }

    public void setHandleId(int id) {
    	setCardGroupId(id);
    }
    
	/**
	 * The parent must be a DeviceHandle. Only the parent reference is stored here.
	 */
	public void setParentHandle(DeviceHandle handle)
	{
	    this.parent = handle;
	}
	
	public Object clone()
    {
		return new CardGroupHandle(this);
    }
	
    private int  cardGroupId  = 0;
    
    static final long serialVersionUID = 4139908000742652972L;
}
