/*
 * Names a command entity under a DeviceHandle by group and a cmdId held only in this class.
 * appendAttrList writes the type, group and id into a Hashtable, and extractSelfFromAttrList reads
 * the group and id back by key.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class XConnTdUpdateCmdHandle
    extends EntityHandle
{
    public XConnTdUpdateCmdHandle()
    {
        super("XConnTdUpdateCmd", 0, null);
    }

    public XConnTdUpdateCmdHandle(DeviceHandle parentHandle, int group)
    {
        super("XConnTdUpdateCmd", group, parentHandle);
    }

    public XConnTdUpdateCmdHandle(XConnTdUpdateCmdHandle handle)
    {
        super(handle);
        // cmdId is not copied by EntityHandle, so without this line a clone would carry id 0.
        cmdId = handle.cmdId;
    }

    public void setParentHandle(DeviceHandle handle)
    {
        parent = handle;
    }

    public void setHandleId(int id)
    {
        cmdId = id;
    }

    protected Hashtable appendAttrList(Hashtable ht)
    {
        // Passing null starts a new table, so a caller need not create one.
        if (ht == null)
        {
            ht = new Hashtable();
        }

        ZString s = getType();
        ht.put(s.getAttrName(), s);
        ZInteger i = getGroupId();
        ht.put(i.getAttrName(), i);
        // getBulkId returns getId's ZInteger named "XConnTdUpdateCmd_Id", the same key
        // extractSelfFromAttrList reads.
        i = getBulkId();
        ht.put(i.getAttrName(), i);
        return ht;
    }

    public void extractSelfFromAttrList(Hashtable ht)
    {
        ZInteger i = (ZInteger) ht.get("XConnTdUpdateCmd_Group");

        // A missing key leaves the field unchanged; a table with only the id keeps the current
        // groupId.
        if (i != null)
        {
            groupId = i.getCurrentValue();
        }

        i = (ZInteger) ht.get("XConnTdUpdateCmd_Id");

        if (i != null)
        {
            cmdId = i.getCurrentValue();
        }
    }

    public int getHandleId()
    {
        return cmdId;
    }

    public ZAnyType getId()
    {
        ZInteger z = new ZInteger("XConnTdUpdateCmd_Id");
        z.setCurrentValue(cmdId);
        return z;
    }

    public ZInteger getBulkId()
    {
        return (ZInteger) getId();
    }

    public Object clone()
    {
        return new XConnTdUpdateCmdHandle(this);
    }

    private int cmdId = 0;
}
