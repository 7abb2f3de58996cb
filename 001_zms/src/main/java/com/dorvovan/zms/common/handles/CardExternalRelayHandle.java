/*
 * Identifies one "CardExternalRelay" entry under a card handle by a group number and an integer
 * id, and converts that pair to and from attribute tables. appendAttrList adds the type, group and
 * id as typed values, and extractSelfFromAttrList reads group and id back from
 * "CardExternalRelay_Group" and "CardExternalRelay_Id". The id can also be set as an int or parsed
 * from a string.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

/**
 * This is the handle for the CardExternalRelay table
 * 
 * 
 */
public class CardExternalRelayHandle extends EntityHandle
{
	
    /** 
     * Empty constructor
     *
     */
    public CardExternalRelayHandle()
    {
        this(0, 0, null);
    }
    
	/**
	 * The arguments come as group, id, then parent, and the parent must be a CardHandle. This
	 * order differs from device-level handles such as CardDefaultHandle, which take the parent
	 * first.
	 */
	public CardExternalRelayHandle(int groupId, int id, CardHandle parent)
	{
		super("CardExternalRelay", groupId, parent);
        this.cardExternalRelayId = id;
	}
	
    /**
     * copy constructor
     */
    protected CardExternalRelayHandle(CardExternalRelayHandle handle)
    {
        super(handle);
        
        // The id is read through getHandleId, so an override of that method decides the copied
        // value.
        this.cardExternalRelayId = handle.getHandleId();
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
		zInt = getCardExternalRelayId();
		attrList.put(zInt.getAttrName(), zInt);
		return attrList;
    }

	/**
	 * extract my own handle info from the given Hashtable.
	 */	
	public void extractSelfFromAttrList(Hashtable ht)
	{
		// The cast expects a ZInteger under this key, so a value of another type throws
		// ClassCastException. A missing key leaves groupId as it was.
		ZInteger field = (ZInteger) ht.get("CardExternalRelay_Group");
		if(field != null)
		{
			this.groupId = field.getCurrentValue();
		}
		field = (ZInteger) ht.get("CardExternalRelay_Id");
		if(field != null)
		{
			this.cardExternalRelayId = field.getCurrentValue();
		}
	}
	
    public void setCardExternalRelayId(String id)
    {
        // "7" becomes 7. A null or non-numeric string throws NumberFormatException before
        // assignment, leaving the old id in place.
        this.cardExternalRelayId = Integer.parseInt(id);
    }
	
    public void setCardExternalRelayId(int id)
    {
        this.cardExternalRelayId = id;
    }
    
    public ZInteger getCardExternalRelayId()
    {
		ZInteger id = new ZInteger("CardExternalRelay_Id");
		id.setCurrentValue(this.cardExternalRelayId);
        return id;
    }

    public ZAnyType getId()
    {
    	return getCardExternalRelayId();
    }
    
    public int getHandleId()
    {
        return this.cardExternalRelayId;
    }

    public void setHandleId(int id) {
    	setCardExternalRelayId(id);
    }
    
	public void setParentHandle(CardHandle handle)
	{
	    this.parent = handle;
	}
	
	public Object clone()
    {
		return new CardExternalRelayHandle(this);
    }
	
    private int  cardExternalRelayId  = 0;
    
    static final long serialVersionUID = 1373467889109322486L;
}
