/*
 * Identifies a Customer entity under a root handle by group id and customer id, and converts that
 * identity to and from a Hashtable of typed values keyed by attribute name, reading group and id
 * back from the Customer_Group and Customer_Id keys. clone goes through the copying constructor.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

/**
 * Customer class handle definition
 */
public class CustomerHandle extends EntityHandle
{
    public CustomerHandle()
    {
        this(0, 0, null);
    }

    public CustomerHandle(int gId, int id, RootHandle parent)
    {
        super("Customer", gId, parent);
        this.CustomerId = id;
    }

    protected CustomerHandle(CustomerHandle h)
    {
        super(h);
        this.CustomerId = h.getHandleId();
    }

    protected Hashtable appendAttrList(Hashtable ht)
    {
        ZInteger zi;
        ZString zs;

        // Passing null yields a new table; a given table is filled in place, and put replaces any
        // entry already stored under the same attribute name.
        if (ht == null)
        {
            ht = new Hashtable();
        }

        zs = getType();
        ht.put(zs.getAttrName(), zs);

        zi = getGroupId();
        ht.put(zi.getAttrName(), zi);

        zi = getCustomerId();
        ht.put(zi.getAttrName(), zi);

        return ht;
    }

    public void extractSelfFromAttrList(Hashtable ht)
    {
        ZInteger zi;

        // Missing keys leave fields unchanged, so a partial table updates only what it holds.
        zi = (ZInteger) ht.get("Customer_Group");
        if (zi != null)
        {
            this.groupId = zi.getCurrentValue();
        }

        zi = (ZInteger) ht.get("Customer_Id");
        if (zi != null)
        {
            this.CustomerId = zi.getCurrentValue();
        }

    }

	public void setCustomerId(String id)
	{
	    // Parses decimal text, so "42" sets 42; non-numeric or null text throws
	    // NumberFormatException.
	    this.CustomerId = Integer.parseInt(id);
	}
    
    public void setCustomerId(int id)
    {
        this.CustomerId = id;
    }    

    
    public ZInteger getCustomerId()
    {
        // Builds a new ZInteger on each call, so changing the returned value does not alter this
        // handle.
        ZInteger z = new ZInteger("Customer_Id");
        z.setCurrentValue(CustomerId);
        return z;
    }

    public ZAnyType getId()
    {
        return getCustomerId();
    }

    public int getHandleId()
    {
        return  CustomerId;
    }

    public void setHandleId(int id)
    {
        setCustomerId(id);
    }

    public void setParentHandle(RootHandle p)
    {
        this.parent = p;
    }

    public Object clone()
    {
        return new CustomerHandle(this);
    }

    private int CustomerId = 0;
    static final long serialVersionUID = 9127689446525226742L;
}
