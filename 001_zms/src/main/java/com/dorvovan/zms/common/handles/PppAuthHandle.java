/*
 * Identifies a PPP authentication entity under a device by a group and an integer id, and moves
 * that pair in and out of a Hashtable of named attributes. appendAttrList adds type, group and id,
 * while extractSelfFromAttrList reads back only "PppAuth_Group" and "PppAuth_Id". Ids can be set
 * from an int or parsed from a string, and setHandleId, the copy constructor and clone all pass
 * through the same int field.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class PppAuthHandle extends EntityHandle
{
    // Constructor
    public PppAuthHandle()
    {
        // Defaults give no parent, group 0 and id 0.
        this(null, 0, 0);
    }

    public PppAuthHandle(DeviceHandle parentHandle, int group, int handleId)
    {
        super("PppAuth", group, parentHandle);

        this.pppAuthId = handleId;
    }

    public PppAuthHandle(PppAuthHandle handle)
    {
        super(handle);
        this.pppAuthId = handle.getHandleId();
    }

    // Appends all attributes of the class to the hashtable
    protected Hashtable appendAttrList(Hashtable ht)
    {
        // A null table is replaced by a new one; otherwise the caller's table is filled in place
        // and returned.
        if (ht == null)
            ht = new Hashtable();

        ZString attr = getType();
        ht.put(attr.getAttrName(), attr);

        ZInteger pd = getGroupId();
        ht.put(pd.getAttrName(), pd);

        pd = getPppAuthId();
        ht.put(pd.getAttrName(), pd);

        return ht;
    }

    // Sets Handle class attributes from the attribute list
    public void extractSelfFromAttrList(Hashtable ht)
    {
        // A missing key keeps the current value; a value that is not a ZInteger throws
        // ClassCastException.
        ZInteger attr = (ZInteger)ht.get("PppAuth_Group");

        if (attr != null)
            groupId = attr.getCurrentValue();

        attr = (ZInteger)ht.get("PppAuth_Id");

        if (attr != null)
            this.pppAuthId = attr.getCurrentValue();
    }

    /**
     * sets the PppAuthId
     * @param pppAuthId a string value
     */
    public void setPppAuthId(String pppAuthId)
    {
        // Integer.parseInt turns "42" into 42; null, "" or " 42" throw NumberFormatException
        // before the assignment, so the id keeps its old value.
        this.pppAuthId = Integer.parseInt(pppAuthId);
    }


    /**
     * sets the PppAuthId
     * @param pppAuthId an integer value
     */
    public void setPppAuthId(int pppAuthId)
    {
        this.pppAuthId = pppAuthId;
    }

    /**
     * Returns a ZInteger representing the PppAuthId
     * @return ZInteger representing the PppAuthId
     */
    public ZInteger getPppAuthId()
    {
        // A new ZInteger is built on every call, so editing the result does not touch this handle.
        ZInteger pppAuthIdZAnyType = new ZInteger("PppAuth_Id");
        pppAuthIdZAnyType.setCurrentValue(this.pppAuthId);

        return pppAuthIdZAnyType;
    }

    public ZAnyType getId()
    {
        return getPppAuthId();
    }

    public int getHandleId()
    {
        return this.pppAuthId;
    }

    public void setHandleId(int handleId)
    {
        setPppAuthId(handleId);
    }

    public Object clone()
    {
        return new PppAuthHandle(this);
    }

    private int pppAuthId = 0;
    static final long serialVersionUID = 4392111576423508346L;
}
