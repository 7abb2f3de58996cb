/*
 * Identifies a PPP link control entity under a device by a group and an integer id, and converts
 * that pair to and from a Hashtable of named attributes. appendAttrList writes type, group and id
 * entries; extractSelfFromAttrList restores only group and id from "PppLcp_Group" and "PppLcp_Id".
 * setHandleId, the copy constructor and clone all read or write the single int id field.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class PppLcpHandle extends EntityHandle
{
    // Constructor
    public PppLcpHandle()
    {
        // Defaults give no parent, group 0 and id 0.
        this(null, 0, 0);
    }

    public PppLcpHandle(DeviceHandle parentHandle, int group, int handleId)
    {
        super("PppLcp", group, parentHandle);

        this.pppLcpId = handleId;
    }

    public PppLcpHandle(PppLcpHandle handle)
    {
        super(handle);
        this.pppLcpId = handle.getHandleId();
    }

    // Appends all attributes of the class to the hashtable
    protected Hashtable appendAttrList(Hashtable ht)
    {
        // Passing null starts a fresh table; a non-null table is updated in place, with existing
        // keys overwritten.
        if (ht == null)
            ht = new Hashtable();

        ZString attr = getType();
        ht.put(attr.getAttrName(), attr);

        ZInteger pd = getGroupId();
        ht.put(pd.getAttrName(), pd);

        pd = getPppLcpId();
        ht.put(pd.getAttrName(), pd);

        return ht;
    }

    // Sets Handle class attributes from the attribute list
    public void extractSelfFromAttrList(Hashtable ht)
    {
        // Absent keys leave fields unchanged; a non-ZInteger value throws ClassCastException.
        ZInteger attr = (ZInteger)ht.get("PppLcp_Group");

        if (attr != null)
            groupId = attr.getCurrentValue();

        attr = (ZInteger)ht.get("PppLcp_Id");

        if (attr != null)
            this.pppLcpId = attr.getCurrentValue();
    }

    /**
     * sets the PppLcpId
     * @param pppLcpId a string value
     */
    public void setPppLcpId(String pppLcpId)
    {
        // "7" gives 7; a null, empty or non-numeric string throws NumberFormatException and the id
        // stays as it was.
        this.pppLcpId = Integer.parseInt(pppLcpId);
    }


    /**
     * sets the PppLcpId
     * @param pppLcpId an integer value
     */
    public void setPppLcpId(int pppLcpId)
    {
        this.pppLcpId = pppLcpId;
    }

    /**
     * Returns a ZInteger representing the PppLcpId
     * @return ZInteger representing the PppLcpId
     */
    public ZInteger getPppLcpId()
    {
        // Returns a fresh ZInteger each time, so changes to it are not seen by this handle.
        ZInteger pppLcpIdZAnyType = new ZInteger("PppLcp_Id");
        pppLcpIdZAnyType.setCurrentValue(this.pppLcpId);

        return pppLcpIdZAnyType;
    }

    public ZAnyType getId()
    {
        return getPppLcpId();
    }

    public int getHandleId()
    {
        return this.pppLcpId;
    }

    public void setHandleId(int handleId)
    {
        setPppLcpId(handleId);
    }

    public Object clone()
    {
        return new PppLcpHandle(this);
    }

    private int pppLcpId = 0;
    static final long serialVersionUID = -1290201785318273459L;
}
