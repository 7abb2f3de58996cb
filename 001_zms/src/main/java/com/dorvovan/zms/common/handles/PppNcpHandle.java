/*
 * Identifies a PPP network control entity under a device by a group and an integer id, and moves
 * that pair in and out of a Hashtable of named attributes. appendAttrList writes type, group and
 * id; extractSelfFromAttrList restores group and id from "PppNcp_Group" and "PppNcp_Id". The int
 * id field is shared by setHandleId, the copy constructor and clone.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class PppNcpHandle extends EntityHandle
{
    // Constructor
    public PppNcpHandle()
    {
        // Defaults give no parent, group 0 and id 0.
        this(null, 0, 0);
    }

    public PppNcpHandle(DeviceHandle parentHandle, int group, int handleId)
    {
        super("PppNcp", group, parentHandle);

        this.pppNcpId = handleId;
    }

    public PppNcpHandle(PppNcpHandle handle)
    {
        super(handle);
        this.pppNcpId = handle.getHandleId();
    }

    // Appends all attributes of the class to the hashtable
    protected Hashtable appendAttrList(Hashtable ht)
    {
        // A null argument yields a new table; otherwise entries go into the caller's table and
        // replace any under the same keys.
        if (ht == null)
            ht = new Hashtable();

        ZString attr = getType();
        ht.put(attr.getAttrName(), attr);

        ZInteger pd = getGroupId();
        ht.put(pd.getAttrName(), pd);

        pd = getPppNcpId();
        ht.put(pd.getAttrName(), pd);

        return ht;
    }

    // Sets Handle class attributes from the attribute list
    public void extractSelfFromAttrList(Hashtable ht)
    {
        // Missing keys keep current values; a value of another type throws ClassCastException.
        ZInteger attr = (ZInteger)ht.get("PppNcp_Group");

        if (attr != null)
            groupId = attr.getCurrentValue();

        attr = (ZInteger)ht.get("PppNcp_Id");

        if (attr != null)
            this.pppNcpId = attr.getCurrentValue();
    }

    /**
     * sets the PppNcpId
     * @param pppNcpId a string value
     */
    public void setPppNcpId(String pppNcpId)
    {
        // "12" gives 12; a null, empty or non-numeric string throws NumberFormatException and
        // leaves the id unchanged.
        this.pppNcpId = Integer.parseInt(pppNcpId);
    }


    /**
     * sets the PppNcpId
     * @param pppNcpId an integer value
     */
    public void setPppNcpId(int pppNcpId)
    {
        this.pppNcpId = pppNcpId;
    }

    /**
     * Returns a ZInteger representing the PppNcpId
     * @return ZInteger representing the PppNcpId
     */
    public ZInteger getPppNcpId()
    {
        // A new ZInteger per call means the caller cannot alter this handle through the result.
        ZInteger pppNcpIdZAnyType = new ZInteger("PppNcp_Id");
        pppNcpIdZAnyType.setCurrentValue(this.pppNcpId);

        return pppNcpIdZAnyType;
    }

    public ZAnyType getId()
    {
        return getPppNcpId();
    }

    public int getHandleId()
    {
        return this.pppNcpId;
    }

    public void setHandleId(int handleId)
    {
        setPppNcpId(handleId);
    }

    public Object clone()
    {
        return new PppNcpHandle(this);
    }

    private int pppNcpId = 0;
    static final long serialVersionUID = 1966608517779683111L;
}
