/*
 * Identifies one "CardGroupEntry" entry under a card group handle by a group number and an integer
 * id, and converts that pair to and from attribute tables. appendAttrList writes the type, group
 * and id as typed values, and extractSelfFromAttrList reads group and id back from
 * "CardGroupEntry_Group" and "CardGroupEntry_Id". The id can be set as an int or parsed from a
 * string.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

/**
 * This is the handle for the CardGroupEntry table
 * 
 * 
 */
public class CardGroupEntryHandle extends EntityHandle
{
	
    /** 
     * Empty constructor
     *
     */
    public CardGroupEntryHandle()
    {
        this(0, 0, null);
    }
    
	/**
	 * The arguments come as group, id, then parent, and the parent must be a CardGroupHandle. The
	 * empty constructor passes 0, 0 and null.
	 */
	public CardGroupEntryHandle(int groupId, int id, CardGroupHandle parent)
	{
		super("CardGroupEntry", groupId, parent);
        this.cardGroupEntryId = id;
	}
	
    /**
     * copy constructor
     */
    protected CardGroupEntryHandle(CardGroupEntryHandle handle)
    {
        super(handle);
        
        this.cardGroupEntryId = handle.getHandleId();
    }
    
    protected Hashtable appendAttrList(Hashtable attrList)
    {
        // A null table is replaced by a new one, so the method can either start a table or add to
        // one the caller already holds.
        if(attrList == null) {
            attrList = new Hashtable();
        }
		ZString type = getType();
        attrList.put(type.getAttrName(), type);
		ZInteger zInt = getGroupId();
		attrList.put(zInt.getAttrName(), zInt);
		zInt = getCardGroupEntryId();
		attrList.put(zInt.getAttrName(), zInt);
		return attrList;
    }

	/**
	 * extract my own handle info from the given Hashtable.
	 */	
	public void extractSelfFromAttrList(Hashtable ht)
	{
		ZInteger field = (ZInteger) ht.get("CardGroupEntry_Group");
		if(field != null)
		{
			this.groupId = field.getCurrentValue();
		}
		// Each key is optional: if it is absent, the matching field keeps its current value rather
		// than resetting to 0.
		field = (ZInteger) ht.get("CardGroupEntry_Id");
		if(field != null)
		{
			this.cardGroupEntryId = field.getCurrentValue();
		}
	}
	
    public void setCardGroupEntryId(String id)
    {
        this.cardGroupEntryId = Integer.parseInt(id);
    }
	
    public void setCardGroupEntryId(int id)
    {
        this.cardGroupEntryId = id;
    }
    
    public ZInteger getCardGroupEntryId()
    {
		// A new value object is made on each call from the int field, so changing the returned
		// object leaves cardGroupEntryId as is.
		ZInteger id = new ZInteger("CardGroupEntry_Id");
		id.setCurrentValue(this.cardGroupEntryId);
        return id;
    }

    public ZAnyType getId()
    {
    	return getCardGroupEntryId();
    }
    
    public int getHandleId()
    {
        return this.cardGroupEntryId;
    }

    public void setHandleId(int id) {
    	setCardGroupEntryId(id);
    }
    
	public void setParentHandle(CardGroupHandle handle)
	{
	    this.parent = handle;
	}
	
	public Object clone()
    {
		return new CardGroupEntryHandle(this);
    }
	
    private int  cardGroupEntryId  = 0;
    
    static final long serialVersionUID = 8467566526861114834L;
}
