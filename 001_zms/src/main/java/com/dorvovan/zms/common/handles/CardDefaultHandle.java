/*
 * Identifies one "CardDefault" entry under a device handle by a group number and an integer id,
 * and turns that pair into and out of attribute tables keyed "CardDefault_Group" and
 * "CardDefault_Id". The id can be set as an int or parsed from a string. getHandleId and
 * setHandleId expose it as a plain int, and clone copies it through the copy constructor.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class CardDefaultHandle extends EntityHandle
{
	
	public CardDefaultHandle()
	{
		// Gives a handle with no parent, group 0 and id 0.
		this(null, 0, 0);
	}
	
	/** 
	 * create a CardDefault handle under the given device handle
	 */
	public CardDefaultHandle(DeviceHandle parentHandle, int grpId, int cardDefaultId)
	{
		super("CardDefault", grpId,parentHandle);
        this.cardDefaultId = cardDefaultId;
	}
	
    /**
     * copy constructor
     */
    protected CardDefaultHandle(CardDefaultHandle handle)
    {
        super(handle);
        
        // The id is read through getHandleId, so a subclass that overrides that method decides
        // which value the copy gets.
        this.cardDefaultId = handle.getHandleId();
    }
    
    protected Hashtable appendAttrList(Hashtable attrList)
    {
        // A null table is replaced by a new one, so a caller can pass null to start a fresh table
        // or pass an existing table to add to it.
        if(attrList == null) {
            attrList = new Hashtable();
        }
		ZString type = getType();
        attrList.put(type.getAttrName(), type);
		ZInteger zInt = getGroupId();
		attrList.put(zInt.getAttrName(), zInt);
		zInt = getCardDefaultId();
		attrList.put(zInt.getAttrName(), zInt);
		return attrList;
    }

	/**
	 * extract my own handle info from the given Hashtable.
	 */	
	public void extractSelfFromAttrList(Hashtable ht)
	{
		ZInteger field = (ZInteger) ht.get("CardDefault_Group");
		if(field != null)
		{
			this.groupId = field.getCurrentValue();
		}
		field = (ZInteger) ht.get("CardDefault_Id");
		if(field != null)
		{
			this.cardDefaultId = field.getCurrentValue();
		}
	}
	
    public void setCardDefaultId(String cardDefaultId)
    {
        // Integer.parseInt turns "42" into 42. A null or non-numeric string throws
        // NumberFormatException before the field is assigned, so the old id stays.
        this.cardDefaultId = Integer.parseInt(cardDefaultId);
    }
	
    public void setCardDefaultId(int cardDefaultId)
    {
        this.cardDefaultId = cardDefaultId;
    }
    
    public ZInteger getCardDefaultId()
    {
		ZInteger id = new ZInteger("CardDefault_Id");
		id.setCurrentValue(this.cardDefaultId);
        return id;
    }

    public ZAnyType getId()
    {
    	return getCardDefaultId();
    }
    
    public int getHandleId()
    {
        return cardDefaultId;
    }

    public void setHandleId(int id) {
        setCardDefaultId(id);
    }
    
	public void setParentHandle(DeviceHandle handle)
	{
	    this.parent = handle;
	}
	
	public Object clone()
    {
		return new CardDefaultHandle(this);
    }
	
    protected int  cardDefaultId  = 0;
    
    static final long serialVersionUID = -5460136677850302617L;
}
